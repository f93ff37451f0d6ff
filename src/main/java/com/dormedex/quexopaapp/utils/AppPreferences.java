/*
 * Typed getters and setters over a private preferences file named after the app package, with
 * every key prefixed APP_PREFERENCE_ except the first-run flag. Each setter commits at once, and
 * each call logs its value through AlertUtility. Getters return an empty string when nothing is
 * stored, and isFirst returns true.
 */
package com.dormedex.quexopaapp.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPreferences {
	private static final String CLASS_NAME = "AppPreferences";
	private SharedPreferences mPrefs;
	private SharedPreferences.Editor mPrefsEditor;
	/**
	 * Static yet set by each constructor; it is always the package name, so all instances open the
	 * same file.
	 */
	private static String APP_SHARED_PREFS; // Name of the preferences file
	private final static String KEY_PREFIX = "APP_PREFERENCE_";
	private final static String KEY_EMAIL = KEY_PREFIX + "email";
	private final static String KEY_FIRST_NAME = KEY_PREFIX + "first_name";
	private final static String KEY_LAST_NAME = KEY_PREFIX + "last_name";
	private final static String KEY_ADDRESS = KEY_PREFIX + "address";
	private final static String KEY_IMAGE = KEY_PREFIX + "image";
	private final static String KEY_DOB = KEY_PREFIX + "dob";
	/**
	 * Public, but these keys live in this class's own file, not in the default preferences.
	 */
	public final static String KEY_USERTYPE = KEY_PREFIX + "user_type";
	public final static String KEY_UID = KEY_PREFIX + "uid";
	/**
	 * Unprefixed, so it is stored under exactly this name.
	 */
	public final static String KEY_IS_LOGGED_IN = "is_logged_in";

	Boolean isFirts;

	public AppPreferences(Context context) {
		APP_SHARED_PREFS = context.getApplicationContext().getPackageName();
		mPrefs = context
				.getSharedPreferences(APP_SHARED_PREFS, Context.MODE_PRIVATE);
		// One editor kept for the life of the instance; every setter puts and commits through it.
		mPrefsEditor = mPrefs.edit();
	}

	/**
	 * Stores under KEY_EMAIL, so the user name and the email are one value.
	 */
	public void setUserName(String string) {
		mPrefsEditor.putString(KEY_EMAIL, string);
		// commit writes on the calling thread and returns only when done.
		mPrefsEditor.commit();
		AlertUtility.printStatement(CLASS_NAME, "setName = " + string);
	}

	public String getUserName() {
		String returnResult = mPrefs.getString(KEY_EMAIL, "");
		AlertUtility.printStatement(CLASS_NAME, "getName=" + returnResult);
		return returnResult;
	}

	/**
	 * Writes the flag that isFirst reads; because isFirst defaults to true, a fresh install
	 * reports a first run until false is saved.
	 */
	public void setFirst(boolean string) {
		mPrefsEditor.putBoolean(KEY_IS_LOGGED_IN, string);
		mPrefsEditor.commit();
		AlertUtility.printStatement(CLASS_NAME, "setFirst=" + string);
	}

	public boolean isFirst() {
		// An absent key means true; once setFirst(false) commits, this returns false until
		// setFirst(true) is called.
		boolean returnResult = mPrefs.getBoolean(KEY_IS_LOGGED_IN, true);
		AlertUtility.printStatement(CLASS_NAME, "isFirst=" + returnResult);
		return returnResult;
	}

	public void setUserId(String string) {
		mPrefsEditor.putString(KEY_UID, string);
		mPrefsEditor.commit();
		AlertUtility.printStatement(CLASS_NAME, "setUserId = " + string);
	}

	public String getUserId() {
		String returnResult = mPrefs.getString(KEY_UID, "");
		AlertUtility.printStatement(CLASS_NAME, "getUserId=" + returnResult);
		return returnResult;
	}

	public void setFName(String string) {
		mPrefsEditor.putString(KEY_FIRST_NAME, string);
		mPrefsEditor.commit();
		AlertUtility.printStatement(CLASS_NAME, "setFName = " + string);
	}

	public String getFName() {
		String returnResult = mPrefs.getString(KEY_FIRST_NAME, "");
		AlertUtility.printStatement(CLASS_NAME, "getFName=" + returnResult);
		return returnResult;
	}

	public void setLName(String string) {
		mPrefsEditor.putString(KEY_LAST_NAME, string);
		mPrefsEditor.commit();
		AlertUtility.printStatement(CLASS_NAME, "setLName = " + string);
	}

	public String getLName() {
		String returnResult = mPrefs.getString(KEY_LAST_NAME, "");
		AlertUtility.printStatement(CLASS_NAME, "getLName =" + returnResult);
		return returnResult;
	}

	public void setKAddress(String string) {
		mPrefsEditor.putString(KEY_ADDRESS, string);
		mPrefsEditor.commit();
		AlertUtility.printStatement(CLASS_NAME, "setKAddress = " + string);
	}

	public String getKAddress() {
		String returnResult = mPrefs.getString(KEY_ADDRESS, "");
		AlertUtility.printStatement(CLASS_NAME, "getKAddress =" + returnResult);
		return returnResult;
	}

	public void setKImage(String string) {
		mPrefsEditor.putString(KEY_IMAGE, string);
		mPrefsEditor.commit();
		AlertUtility.printStatement(CLASS_NAME, "setKImage = " + string);
	}

	public String getKImage() {
		String returnResult = mPrefs.getString(KEY_IMAGE, "");
		AlertUtility.printStatement(CLASS_NAME, "getKImage =" + returnResult);
		return returnResult;
	}

	public void setKDOB(String string) {
		mPrefsEditor.putString(KEY_DOB, string);
		mPrefsEditor.commit();
		AlertUtility.printStatement(CLASS_NAME, "setKDOB = " + string);
	}

	public String getKDOB() {
		String returnResult = mPrefs.getString(KEY_DOB, "");
		AlertUtility.printStatement(CLASS_NAME, "getKDOB =" + returnResult);
		return returnResult;
	}

	public void setKUType(String string) {
		mPrefsEditor.putString(KEY_USERTYPE, string);
		mPrefsEditor.commit();
		AlertUtility.printStatement(CLASS_NAME, "setKUType = " + string);
	}

	public String getKUType() {
		String returnResult = mPrefs.getString(KEY_USERTYPE, "");
		AlertUtility.printStatement(CLASS_NAME, "getKUType =" + returnResult);
		return returnResult;
	}

}
