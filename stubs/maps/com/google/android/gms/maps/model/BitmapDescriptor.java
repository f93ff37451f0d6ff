/*
 * Stand-in for Google Maps (play-services is not served): no tiles are drawn. The map is a plain
 * row of marker views that keeps its camera; a tap on a marker calls the marker-click listener.
 */
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {

	public final int resourceId;

	BitmapDescriptor(int resourceId) {
		this.resourceId = resourceId;
	}
}
