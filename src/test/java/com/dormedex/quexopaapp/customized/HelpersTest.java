/*
 * Tests the helper classes against the stub server and shadowed services. It covers the HTTP
 * client's base path and session cookie, and the key prefix and logging of AppPreferences. It also
 * checks that MyActivity vibrates only when the setting is on, and the application's class.
 */
package com.dormedex.quexopaapp.customized;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Vibrator;
import android.preference.PreferenceManager;

import com.dormedex.quexopaapp.Harness;
import com.dormedex.quexopaapp.MainActivity;
import com.dormedex.quexopaapp.utils.AppPreferences;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import org.apache.http.Header;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import stubserver.StubServer;

/** The helper classes. */
public class HelpersTest extends Harness {

	/** Collects one answer's body. */
	static class Answer extends TextHttpResponseHandler {
		/**
		 * Stays null until either callback runs, which ends the waits below.
		 */
		String body;

		public void onSuccess(int statusCode, Header[] headers, String responseString) {
			body = responseString;
		}

		public void onFailure(int statusCode, Header[] headers, String responseString, Throwable error) {
			// A failure also fills the body, so the wait ends and the later assertion fails with
			// the error text.
			body = "failed: " + error;
		}
	}

	@Test
	public void theClientSendsToTheRootUrlAndKeepsTheSessionCookie() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		RequestParams login = new RequestParams();
		login.put("email", "ana@example.com");
		login.put("password", "secret1");
		login.put("type", "Normal");
		Answer first = new Answer();
		// The relative script name is sent under /app/.
		new MyAsyncHttpClient(activity).post("arp_login.php", login, first);
		waitFor(() -> first.body != null);
		assertTrue(first.body.contains("\"user_id\":\"1\""));
		// The first request carries no cookie.
		assertTrue(StubServer.requests.get(0).startsWith("POST /app/arp_login.php cookie=null"));

		Answer second = new Answer();
		new MyAsyncHttpClient(activity).get("arp_getMarks.php?userid=1", second);
		waitFor(() -> second.body != null);
		assertEquals("[{\"score_added\":\"20\"}]", second.body);
		// A second, separate client sends the session cookie from the first answer, so the cookie
		// outlives a single client instance.
		assertTrue(StubServer.requests.get(1).matches("GET /app/arp_getMarks.php\\?userid=1 cookie=session=[-0-9a-f]+"));
	}

	@Test
	public void appPreferencesKeepTheUserInThePackagesPrefsAndLog() {
		Context app = RuntimeEnvironment.getApplication();
		new AppPreferences(app).setFName("Ana");
		// Stored in a preferences file named after the package, under a key with the
		// APP_PREFERENCE_ prefix.
		assertEquals("Ana", app.getSharedPreferences("com.dormedex.quexopaapp", Context.MODE_PRIVATE)
				.getString("APP_PREFERENCE_first_name", ""));
		assertEquals("Ana", new AppPreferences(app).getFName());
		// The setter logs "setFName = " plus the value under the AppPreferences tag.
		assertEquals("setFName = Ana", ShadowLog.getLogsForTag("AppPreferences").get(0).msg);
	}

	private boolean vibratesWith(boolean setting) {
		// The setting lives in the default shared preferences under "vibration".
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putBoolean("vibration", setting).commit();
		ActivityController<MyActivity> screen = Robolectric.buildActivity(MyActivity.class).setup();
		screen.get().vibrateIfEnabled();
		return shadowOf((Vibrator) RuntimeEnvironment.getApplication().getSystemService(Context.VIBRATOR_SERVICE))
				.isVibrating();
	}

	@Test
	public void myActivityVibratesOnlyWhenTheSettingIsOn() {
		// The false case runs first; if it ran second, vibration left over from the true case
		// could show.
		assertEquals(false, vibratesWith(false));
		assertEquals(true, vibratesWith(true));
	}

	@Test
	public void theApplicationIsMyApplication() {
		assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
	}
}
