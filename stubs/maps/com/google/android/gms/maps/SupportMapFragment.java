/*
 * Stand-in for Google Maps (play-services is not served): no tiles are drawn. The map is a plain
 * row of marker views that keeps its camera; a tap on a marker calls the marker-click listener.
 */
package com.google.android.gms.maps;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class SupportMapFragment extends Fragment {

	private GoogleMap map;

	/**
	 * Never null here; the real one is null before its view exists.
	 */
	public final GoogleMap getMap() {
		if (map == null) {
			map = new GoogleMap((LinearLayout) getActivity().findViewById(getId()));
		}
		return map;
	}

	/**
	 * The map's place in a layout. Support library r7 cannot inflate a fragment tag on current
	 * Android, so this view adds the fragment under its own id and the map draws into it.
	 */
	public static class Frame extends LinearLayout {

		public Frame(Context context, AttributeSet attrs) {
			super(context, attrs);
			FragmentManager manager = ((FragmentActivity) context).getSupportFragmentManager();
			manager.beginTransaction().add(getId(), new SupportMapFragment()).commit();
			manager.executePendingTransactions();
		}
	}
}
