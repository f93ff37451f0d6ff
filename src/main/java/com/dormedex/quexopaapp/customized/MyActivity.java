/*
 * Base activity that caches the vibrator and default preferences on creation and lets subclasses
 * buzz for 24 ms only when the vibration setting is on.
 */
package com.dormedex.quexopaapp.customized;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Vibrator;
import android.preference.PreferenceManager;

public class MyActivity extends Activity {
	private Vibrator vibrator;
	private boolean vibrate;
	private SharedPreferences prefs;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
		prefs = PreferenceManager.getDefaultSharedPreferences(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reread on each resume so a change made on another screen applies on return; an absent
		// key means off.
		vibrate = prefs.getBoolean("vibration", false);
	}

	protected void vibrateIfEnabled() {
		if (vibrate)
			vibrator.vibrate(24);
	}
	
	protected SharedPreferences getPreferences() {
		return prefs;
	}
}
