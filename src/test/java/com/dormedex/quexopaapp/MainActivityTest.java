/*
 * Tests the login screen against the stub server. A right email and password store the user in
 * "user_prefs" and open the search screen. Wrong or missing input, an incomplete answer and a
 * missing network each show a toast and start nothing. open() builds a fresh login screen and
 * takes its preferences before each test, and submit fills both fields and taps login.
 */
package com.dormedex.quexopaapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.widget.EditText;

import com.dormedex.quexopaapp.utils.HttpCaller;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

public class MainActivityTest extends Harness {

	private MainActivity login;
	private SharedPreferences prefs;

	@Before
	public void open() {
		login = Robolectric.buildActivity(MainActivity.class).setup().get();
		prefs = login.getSharedPreferences("user_prefs", Context.MODE_PRIVATE);
	}

	private void submit(String email, String password) {
		((EditText) login.findViewById(R.id.uname)).setText(email);
		((EditText) login.findViewById(R.id.pwd)).setText(password);
		login.findViewById(R.id.login).performClick();
	}

	@Test
	public void aRegisteredUserLogsInAndGoesToSearch() {
		// The skip flag is set first so the test can show that a successful login clears it.
		prefs.edit().putString("Skip_flag", "SKIP").commit();
		submit("ana@example.com", "secret1");
		waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
		next(login, SearchActivity.class);
		assertEquals("Ana", prefs.getString("first_name", ""));
		assertEquals("1", prefs.getString("uid", ""));
		// The stored password must not contain the plain text, yet HttpCaller.isKeptPassword still
		// matches it against the typed one.
		assertFalse("no plain password is kept", prefs.getString("password", "").contains("secret1"));
		assertTrue(HttpCaller.isKeptPassword("secret1", prefs.getString("password", "")));
		assertEquals("Normal", prefs.getString("user_type", ""));
		assertEquals("", prefs.getString("Skip_flag", ""));
	}

	@Test
	public void aWrongPasswordIsTold() {
		submit("ana@example.com", "wrong");
		waitForToast(string(R.string.message_no_user_pass));
		assertEquals("", prefs.getString("first_name", ""));
	}

	@Test
	public void anAnswerMissingAFieldIsTold() {
		// Removes the image field from the first stub user, so the login answer lacks it.
		StubServer.data().users.get(0).remove("image");
		submit("ana@example.com", "secret1");
		waitForToast(string(R.string.message_server_error));
		assertEquals(null, shadowOf(login).peekNextStartedActivity());
	}

	@Test
	public void emptyFieldsAreRefusedBeforeAnyRequest() {
		// Both checks use the same screen. showedToast looks at every toast shown so far, so the
		// second wait needs the second text.
		submit("", "secret1");
		waitForToast(string(R.string.login_message_enter_email));
		submit("ana@example.com", "");
		waitForToast(string(R.string.login_message_enter_password));
		assertEquals(null, shadowOf(login).peekNextStartedActivity());
	}

	@Test
	public void withoutANetworkTheUserIsTold() {
		ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network makes the screen report no connection.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		submit("ana@example.com", "secret1");
		waitForToast(string(R.string.message_no_network_connection));
	}

	@Test
	public void skipGoesOnWithoutAnAccount() {
		// next is called without waiting, so the skip button must start search at once, within the
		// click.
		login.findViewById(R.id.skip).performClick();
		next(login, SearchActivity.class);
		assertEquals("SKIP", prefs.getString("Skip_flag", ""));
	}
}
