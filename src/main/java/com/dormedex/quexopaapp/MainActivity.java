/*
 * Runs the log-in screen and sends the user on to SearchActivity by either route. A log-in tap
 * checks the e-mail and password for emptiness, then hands them to HttpCaller, which answers
 * through one of the ResponseListener callbacks below. Success clears the skip marker and opens
 * search; every other callback shows a toast and leaves the user here. Skip writes that marker to
 * the shared "user_prefs" file, where SearchActivity.openTab reads it to hold back the screens
 * that need an account.
 */
package com.dormedex.quexopaapp;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.Toast;

import com.dormedex.quexopaapp.utils.HttpCaller;
import com.dormedex.quexopaapp.utils.ResponseListener;

/**
 * Log-in screen: e-mail and password through HttpCaller, or Skip to go on without an account.
 */
public class MainActivity extends Activity implements ResponseListener {

	/**
	 * MyEventActivity and SearchActivity open the same preference file name, so the "Skip_flag"
	 * written here is the one openTab checks.
	 */
	public static final String KEY_USER_PREFS = "user_prefs";
	private EditText email, password;
	private SharedPreferences prefs;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_main);
		prefs = getSharedPreferences(KEY_USER_PREFS, MODE_PRIVATE);
		email = (EditText) findViewById(R.id.uname);
		password = (EditText) findViewById(R.id.pwd);

		findViewById(R.id.login).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Only the e-mail is trimmed; a password made of spaces passes the emptiness check
				// and is sent exactly as typed.
				String mail = email.getText().toString().trim();
				String pass = password.getText().toString();
				// The e-mail is checked first, so with both fields empty only the e-mail message
				// shows.
				if (mail.length() == 0) {
					showToast(R.string.login_message_enter_email);
				} else if (pass.length() == 0) {
					showToast(R.string.login_message_enter_password);
				} else {
					// No push registration exists, so no device token is sent.
					new HttpCaller(MainActivity.this, MainActivity.this).login(mail, pass, "");
				}
			}
		});

		findViewById(R.id.skip).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// commit writes synchronously, so the flag is stored before the search screen can
				// read it.
				prefs.edit().putString("Skip_flag", "SKIP").commit();
				openSearch();
			}
		});
	}

	private void openSearch() {
		startActivity(new Intent(MainActivity.this, SearchActivity.class));
		// finish takes the log-in screen off the back stack, so Back from search does not come
		// back here.
		finish();
	}

	private void showToast(int resId) {
		Toast.makeText(this, resId, Toast.LENGTH_LONG).show();
	}

	@Override
	public void onSuccess(int requestId, Object obj) {
		// A successful log-in drops any earlier skip, so openTab stops showing the "not
		// registered" alert.
		prefs.edit().remove("Skip_flag").commit();
		openSearch();
	}

	@Override
	public void onuserpassnomatch(int requestId, Object obj) {
		showToast(R.string.message_no_user_pass);
	}

	@Override
	public void onNetworkConnectionNotPresent(int requestId, Object obj) {
		showToast(R.string.message_no_network_connection);
	}

	@Override
	public void onFailure(int requestId, Object obj) {
		// Failure, server error and invalid answers all show this same server-error message.
		showToast(R.string.message_server_error);
	}

	@Override
	public void onServerError(int requestId, Object obj) {
		showToast(R.string.message_server_error);
	}

	@Override
	public void onInvalid(int requestId, Object obj) {
		showToast(R.string.message_server_error);
	}

	@Override
	public void onEmailformaterror(int requestId, Object obj) {
		showToast(R.string.message_invalid_email_pattern);
	}

	@Override
	public void onEmailnotfound(int requestId, Object obj) {
		showToast(R.string.message_no_email);
	}
}
