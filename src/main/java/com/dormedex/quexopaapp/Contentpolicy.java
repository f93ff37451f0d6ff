/*
 * Displays the content policy: it sets the header title, renders an HTML-formatted string resource
 * into a text view, applies the asset font to both views, and makes the back area finish the
 * activity.
 */
package com.dormedex.quexopaapp;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

public class Contentpolicy extends Activity {

	/* Json Values */
	public static final String KEY_CONTENT = "content";

	/* Json Values */


	ProgressDialog pd;

	ArrayList<HashMap<String, String>> EventList = new ArrayList<HashMap<String, String>>();
	public String marks;
	private TextView showresult;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.contentpolicy);
		TextView title = (TextView) findViewById(R.id.headertitle);
		title.setText(R.string.contentpolicys);

		TextView showresult = (TextView) findViewById(R.id.about);
		// Html.fromHtml applies the resource's markup as styling instead of showing the tags.
		showresult.setText(Html.fromHtml(getString(R.string.contentpolicy)));
		
				
		// The font is loaded from assets again on each onCreate; createFromAsset throws if the
		// file is missing.
		Typeface typeFace = Typeface.createFromAsset(getAssets(),
				"fonts/Avenir.ttc");
		title.setTypeface(typeFace);
		showresult.setTypeface(typeFace);

		findViewById(R.id.backlayout).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						finish();
					}
				});

	}
}
