package com.dormedex.imageloader;

import android.content.Context;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

/**
 * Loads an image url into an ImageView through Picasso, with an optional placeholder resource
 * (0 for none).
 */
public class ImageLoader {

	private Context context;

	public ImageLoader(Context context) {
		this.context = context;
	}

	public void DisplayImage(String url, int stubId, ImageView imageView) {
		RequestCreator request = Picasso.with(context).load(url);
		// A stubId of 0 means no placeholder, so placeholder is only set for a real resource id.
		if (stubId != 0) {
			request.placeholder(stubId);
		}
		request.into(imageView);
	}
}
