package com.dormedex.quexopaapp.app;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.dormedex.quexopaapp.model.User;
import com.google.gson.Gson;

/**
 * Keeps the signed-in user in the app's preferences, so that a later Controller reads it back.
 */
public class Controller {

	private static final String KEY_USER = "user";
	private final SharedPreferences prefs;

	public Controller(Activity activity) {
		// This file is named after the package, separate from the user_prefs file the screens use.
		prefs = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE);
	}

	public void setUser(User user) {
		prefs.edit().putString(KEY_USER, new Gson().toJson(user)).commit();
	}

	public User getUser() {
		// With nothing stored, Gson gets null and returns null. getUser is therefore null before
		// the first setUser.
		return new Gson().fromJson(prefs.getString(KEY_USER, null), User.class);
	}
}
