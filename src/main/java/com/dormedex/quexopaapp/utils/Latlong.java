/*
 * Holds a position copied from a new GPSTracker each time getLatlong is called.
 */
package com.dormedex.quexopaapp.utils;

import android.content.Context;

import com.dormedex.quexopaapp.GPSTracker;

/**
 * The device's current position, read through GPSTracker.
 */
public class Latlong {

	/**
	 * Both are 0.0 until getLatlong runs, and 0.0 again when no last known location exists.
	 */
	public double latitude;
	public double longitude;
	private Context context;

	public Latlong(Context context) {
		this.context = context;
	}

	public void getLatlong() {
		GPSTracker gps = new GPSTracker(context);
		latitude = gps.getLatitude();
		longitude = gps.getLongitude();
	}
}
