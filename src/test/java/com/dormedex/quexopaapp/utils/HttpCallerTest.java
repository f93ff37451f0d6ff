/*
 * Robolectric tests that drive HttpCaller against the in-memory StubServer. Before each test a
 * fresh MainActivity, Recorder and HttpCaller are built. Each test fires one or more requests,
 * waits for the Recorder to see a ResponseListener callback, and asserts on its name and the
 * object it carried. Some tests also check what was stored in preferences or the Controller's
 * user, the stub's data after a change, or the request log. A few tests use HttpClient,
 * JsonResponseParser or lazyLoadImage directly instead of a listener.
 */
package com.dormedex.quexopaapp.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import com.dormedex.quexopaapp.Harness;
import com.dormedex.quexopaapp.MainActivity;
import com.dormedex.quexopaapp.R;
import com.dormedex.quexopaapp.app.Controller;
import com.dormedex.quexopaapp.model.User;
import com.loopj.android.http.TextHttpResponseHandler;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import stubserver.StubServer;

public class HttpCallerTest extends Harness {

	/** Records each callback by name, with the object it carried. */
	static class Recorder implements ResponseListener {
		/**
		 * Callback names are kept in arrival order, and nothing clears them except the tests
		 * themselves.
		 */
		final List<String> calls = new ArrayList<String>();
		/**
		 * Holds only the object of the most recent callback.
		 */
		Object last;

		private void record(String name, Object obj) {
			calls.add(name);
			last = obj;
		}

		public void onSuccess(int requestId, Object obj) { record("onSuccess", obj); }
		public void onFailure(int requestId, Object obj) { record("onFailure", obj); }
		public void onNetworkConnectionNotPresent(int requestId, Object obj) { record("onNetworkConnectionNotPresent", obj); }
		public void onEmailformaterror(int requestId, Object obj) { record("onEmailformaterror", obj); }
		public void onEmailnotfound(int requestId, Object obj) { record("onEmailnotfound", obj); }
		public void onuserpassnomatch(int requestId, Object obj) { record("onuserpassnomatch", obj); }
		public void onServerError(int requestId, Object obj) { record("onServerError", obj); }
		public void onInvalid(int requestId, Object obj) { record("onInvalid", obj); }

		/**
		 * Returns the first recorded call, not the newest. Tests that send a second request
		 * therefore clear calls first, or wait on the list's size instead.
		 */
		String await() {
			waitFor(() -> !calls.isEmpty());
			return calls.get(0);
		}
	}

	private MainActivity activity;
	private Recorder recorder;
	private HttpCaller caller;

	/**
	 * Runs before every test, so no recorder, caller or activity is shared between tests.
	 */
	@Before
	public void caller() {
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		recorder = new Recorder();
		caller = new HttpCaller(activity, recorder);
	}

	@Test
	public void registerKeepsTheNewUser() throws Exception {
		// Three bytes are enough for the photo: the stub server reads file parts only as text and
		// stores none of them.
		File photo = File.createTempFile("photo", ".jpg");
		Files.write(photo.toPath(), new byte[] { 1, 2, 3 });
		caller.register("f", "Dora", "Ruiz", "dora@example.com", "pw", "Calle 1", "2000-01-01", photo, "");
		assertEquals("onSuccess", recorder.await());
		assertEquals("dora@example.com", ((User) recorder.last).email);
		assertEquals("Dora", new Controller(activity).getUser().first_name);
		assertEquals("Ruiz", StubServer.data().users.get(3).get("last_name"));
	}

	@Test
	public void aTakenEmailIsInvalid() {
		caller.register("Ana", "Lopez", "ana@example.com", "pw", "Calle 1", "2000-01-01", "");
		assertEquals("onInvalid", recorder.await());
		assertEquals(null, new Controller(activity).getUser());
	}

	@Test
	public void editProfileWithoutAPhotoUpdatesTheUserOrIsInvalid() {
		// This sends "uid", so the stub answers in register's form. User "2" is found, so the
		// answer has status true and the user. The unknown id "99" gets status false, which
		// becomes onInvalid.
		caller.editProfile2("2", "Benito", "Ortiz", "benito@example.com");
		assertEquals("onSuccess", recorder.await());
		assertEquals("Benito", ((User) recorder.last).first_name);
		assertEquals("benito@example.com", StubServer.data().users.get(1).get("email"));
		recorder.calls.clear();
		caller.editProfile2("99", "No", "One", "no@example.com");
		assertEquals("onInvalid", recorder.await());
	}

	@Test
	public void forgotPasswordTellsEachCase() {
		// Three answers in turn: a malformed address, an e-mail the stub does not know (status
		// "0"), and a known one (status "1").
		caller.forgotPassword("not-an-email");
		assertEquals("onEmailformaterror", recorder.await());
		recorder.calls.clear();
		caller.forgotPassword("nobody@example.com");
		assertEquals("onEmailnotfound", recorder.await());
		recorder.calls.clear();
		caller.forgotPassword("ben@example.com");
		assertEquals("onSuccess", recorder.await());
	}

	@Test
	public void aSocialLoginKeepsItsTypeAndImage() {
		// Ben is user "2" in the stub, so a successful social login stores that uid together with
		// the "FB" type and the image URL it was given.
		caller.fblogin("ben@example.com", "", "http://events.example/fb/ben.png", "fb-42");
		assertEquals("onSuccess", recorder.await());
		assertEquals("FB", prefs().getString("user_type", ""));
		assertEquals("http://events.example/fb/ben.png", prefs().getString("image", ""));
		assertEquals("2", prefs().getString("uid", ""));
	}

	@Test
	public void aSocialLoginAnswerMissingAFieldIsInvalid() {
		// With dob removed, publicUser adds it as a JSON null. Gson drops null members by default,
		// so each social login answer lacks dob, and all three are judged invalid.
		StubServer.data().users.get(1).remove("dob");
		caller.glogin("ben@example.com", "", "", "g-1");
		assertEquals("onInvalid", recorder.await());
		caller.twlogin("ben@example.com", "", "", "tw-1");
		// await only ever returns the first call, so the later logins are awaited by counting
		// calls.
		waitFor(() -> recorder.calls.size() == 2);
		caller.fblogin("ben@example.com", "", "", "fb-1");
		waitFor(() -> recorder.calls.size() == 3);
		assertEquals(List.of("onInvalid", "onInvalid", "onInvalid"), recorder.calls);
	}

	@Test
	public void aPostByResourceIdGoesToTheBaseUrl() {
		String[] status = new String[1];
		new HttpClient(activity).post(R.string.url_forgot_password, new TextHttpResponseHandler() {
			public void onSuccess(int statusCode, Header[] headers, String body) { status[0] = "answered"; }
			public void onFailure(int statusCode, Header[] headers, String body, Throwable error) { status[0] = "failed"; }
		});
		waitFor(() -> status[0] != null);
		assertEquals("answered", status[0]);
		assertTrue(StubServer.requests.get(0).startsWith("POST /app/arp_forgot_password.php"));
	}

	@Test
	public void theCategoryParserKeepsEveryCategory() {
		Map<String, Object> categories = JsonResponseParser.parseCategoryResponse(
				"[{\"id\":\"1\",\"name\":\"Music\"},{\"id\":\"2\",\"name\":\"Food\"}]");
		assertEquals("[\"1\", \"2\"]", categories.get("id").toString());
		assertEquals("[\"Music\", \"Food\"]", categories.get("name").toString());
	}

	@Test
	public void aSocialLoginOfAnUnknownEmailDoesNotMatch() {
		// The stub's login answers status "0" for an unknown e-mail, which the caller reports as
		// onuserpassnomatch.
		caller.glogin("nobody@example.com", "", "", "g-1");
		assertEquals("onuserpassnomatch", recorder.await());
	}

	@Test
	public void lazyLoadImageHandsOnABitmapAndReportsANonImage() {
		Bitmap[] loaded = new Bitmap[1];
		// Any path ending in .png gets a generated 32x32 picture, whatever the host.
		caller.lazyLoadImage("https://www.events.example/events/jazz.png", bitmap -> loaded[0] = bitmap);
		waitFor(() -> loaded[0] != null);
		assertEquals(32, loaded[0].getWidth());
		// This URL returns JSON, not an image, so onServerError fires. The later width check shows
		// that the null-setting callback never ran.
		caller.lazyLoadImage("https://www.events.example/app/arp_getMarks.php?userid=1", bitmap -> loaded[0] = null);
		assertEquals("onServerError", recorder.await());
		assertEquals(32, loaded[0].getWidth());
	}

	@Test
	public void twitterEmailIsCheckedAndStored() {
		// The one-argument twlogin checks the address format; a valid address is saved under
		// "email" in preferences.
		caller.twlogin("bad");
		assertEquals("onEmailformaterror", recorder.await());
		caller.twlogin("carla@example.com");
		assertEquals("onSuccess", recorder.calls.get(1));
		assertEquals("carla@example.com", prefs().getString("email", ""));
	}
}
