/*
 * Lists turn-by-turn directions from the device's current position to the coordinates passed in
 * the double extras lat and lng. onCreate starts directionJSon only when a connection is reported.
 * That task queries the Google Directions web service in the background and turns each step's HTML
 * instruction into plain text. Back on the UI thread it either fills the list or reports failure
 * through the activity's flag.
 */
package com.dormedex.quexopaapp;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.dormedex.quexopaapp.utils.ConnectionDetector;
import com.dormedex.quexopaapp.utils.JSONParserone;
import com.dormedex.quexopaapp.utils.Latlong;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class DirectionActivity extends Activity {
 ListView directionlist;
 ConnectionDetector cd;
 Boolean isInternetPresent = false;
 /**
  * Set to 1 by directionJSon on any exception and never reset, which makes onPostExecute show the
  * failure toast.
  */
 int flag=0;
 /**
  * Kept so that onDestroy can cancel the request and close its dialog.
  */
 directionJSon direction;
 @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_direction);
		directionlist=(ListView)findViewById(R.id.directionlist);
		// creating connection detector class instance
		cd = new ConnectionDetector(getApplicationContext());
		// get internet status
		isInternetPresent = cd.isConnectingToInternet();
		if (isInternetPresent) {
			direction = new directionJSon();
			direction.execute();
		} else {
			Toast.makeText(this, "No internet connection", Toast.LENGTH_LONG)
					.show();
		}
		
 }
 
 private class directionJSon extends AsyncTask<Void, Void, Void> {
		int status;
	     ArrayList<String> stepslist=new ArrayList<String>();
		ProgressDialog pd = new ProgressDialog(
				DirectionActivity.this);
		private ArrayAdapter<String> listAdapter;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pd.setMessage("Getting Directions");
			pd.show();
			pd.setCancelable(false);
		}

		@Override
		protected Void doInBackground(Void... arg0) {
			try {
				System.out.println("current marker lat="+getIntent().getDoubleExtra("lat", 0));
				System.out.println("current marker lng="+getIntent().getDoubleExtra("lng", 0));
			
				// Latlong is created on the background thread, and its latitude and longitude
				// after getLatlong become the origin.
				Latlong	latlng = new Latlong(
						DirectionActivity.this);
				latlng.getLatlong();
				JSONParserone jParser = new JSONParserone();
				// Missing extras fall back to 0; an origin of 10.5,-66.9 with no extras gives
				// origin=10.5,-66.9&destination=0.0,0.0.
				String drectionurl = "https://maps.googleapis.com/maps/api/directions/json?origin="
						+ latlng.latitude
						+ ","
						+ latlng.longitude
						+ "&destination="
						+ getIntent().getDoubleExtra("lat",
								0)
						+ ","
						+ getIntent().getDoubleExtra("lng",
								0) + "&sensor=false";

				System.out.println("drectionurl=" + drectionurl);

				JSONObject jobj = jParser.getJSONFromUrl(drectionurl);
				// Only the first route's first leg is read; a response with no routes throws at
				// getJSONObject(0), which ends in the failure toast.
				JSONArray routes = jobj.getJSONArray("routes");
				   JSONObject routes0 = routes.getJSONObject(0);

				   JSONArray legs = routes0.getJSONArray("legs");
				   JSONObject legs0 = legs.getJSONObject(0);

				   JSONArray steps = legs0.getJSONArray("steps");
				   for (int i = 0; i < steps.length(); i++) {
				   JSONObject stepsobj = steps.getJSONObject(i);
				   // Html.fromHtml parses markup such as bold tags, and toString drops it, so each
				   // row is plain text.
				   stepslist.add( Html.fromHtml(stepsobj.getString("html_instructions")).toString());
				   }
				
			} catch (Exception e) {
				e.printStackTrace();
			
				flag=1;

			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			pd.dismiss();
			if(flag==1){
				 Toast.makeText(DirectionActivity.this, "No direction found", Toast.LENGTH_LONG).show();
			}else{
		       // Each step becomes one row of R.layout.simple_row, in route order.
		       listAdapter = new ArrayAdapter<String>(DirectionActivity.this,R.layout.simple_row,stepslist);
		       directionlist.setAdapter(listAdapter);
			}
		}
 }

 @Override
 protected void onDestroy() {
	 // A request still running is dropped with its dialog, which must not outlive the window.
	 if (direction != null) {
		 direction.cancel(false);
		 direction.pd.dismiss();
	 }
	 super.onDestroy();
 }
}
