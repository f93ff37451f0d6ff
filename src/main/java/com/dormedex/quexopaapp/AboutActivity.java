/*
 * Shows a static about page: onCreate sets the header title, renders an HTML-formatted string
 * resource into a text view, applies a font loaded from assets to both views, and lets the back
 * area close the screen. A nested background task fetches a JSON array over the network and copies
 * the score_added value of its first element into marks, showing the shared progress dialog pd
 * while it runs.
 */
package com.dormedex.quexopaapp;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.dormedex.quexopaapp.utils.JSONParserone;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class AboutActivity extends Activity {

	/* Json Values */
	public static final String KEY_CONTENT = "content";

	/* Json Values */

	TextView showresult;
	ProgressDialog pd;

	ArrayList<HashMap<String, String>> EventList = new ArrayList<HashMap<String, String>>();
	public String marks;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The feature request has to come before setContentView, because Android refuses window
		// features requested after content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_about);
		TextView title = (TextView) findViewById(R.id.headertitle);
		title.setText(R.string.aboutus);


		showresult = (TextView) findViewById(R.id.about);
		
		// Html.fromHtml turns the markup stored in the resource into styled text, so tags show as
		// formatting rather than as literal characters.
		showresult.setText(Html.fromHtml(getString(R.string.abouttest)));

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

	private class GetresultJson extends AsyncTask<Void, Void, Void> {
		int status;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pd.setMessage(getString(R.string.results));
			pd.show();
			// Turning off cancel keeps back presses from closing the dialog mid-request; only
			// onPostExecute dismisses it.
			pd.setCancelable(false);
		}

		@Override
		protected Void doInBackground(Void... arg0) {
			try {
				JSONParserone jParser = new JSONParserone();

				String searchurl = "https://www.backend.example/arp_getMarks.php?userid="
						+ "341";

				JSONArray jobj = jParser.getJSON(searchurl);

				// Only element 0 is read, so an empty or null result throws here; the catch logs
				// it and marks keeps its previous value, null at first.
				JSONObject inner_obj = jobj.getJSONObject(0);
				marks = inner_obj.getString("score_added");
				Log.i("tester12", "" + jobj);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			pd.dismiss();

		}

	}
}
