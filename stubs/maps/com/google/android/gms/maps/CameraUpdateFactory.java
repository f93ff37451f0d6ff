/*
 * Stand-in for Google Maps (play-services is not served): no tiles are drawn. The map is a plain
 * row of marker views that keeps its camera; a tap on a marker calls the marker-click listener.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdateFactory {

	public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
		return new CameraUpdate(latLng, zoom);
	}

	public static CameraUpdate zoomTo(float zoom) {
		return new CameraUpdate(null, zoom);
	}
}
