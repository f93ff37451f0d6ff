/*
 * Writes a debug-level message to the Android log under the given tag.
 */
package com.dormedex.quexopaapp.utils;

import android.util.Log;

public class AlertUtility {

	public static void printStatement(String tag, String message) {
		Log.d(tag, message);
	}
}
