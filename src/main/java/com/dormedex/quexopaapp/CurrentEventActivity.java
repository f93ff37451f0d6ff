/*
 * Shows the events screen: a map centred on the device's position with one marker per listed
 * event, a bottom navigation bar, and a banner image that refreshes itself. onCreate wires the
 * views and, when a connection is reported, starts two independent background tasks. eventJSon
 * fills the parallel lat, lng and Eventlist collections and then places the markers. GetresultJson
 * fetches a banner URL and reschedules itself through bannerHandler. Tapping a marker uses its
 * snippet as an index into those collections to build the extras for EventJoinActivity, and
 * onDestroy clears the handler so the banner loop ends with the screen.
 */
package com.dormedex.quexopaapp;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dormedex.quexopaapp.utils.ConnectionDetector;
import com.dormedex.quexopaapp.utils.JSONParserone;
import com.dormedex.quexopaapp.utils.Latlong;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class CurrentEventActivity extends FragmentActivity {
	SharedPreferences prefs;
	
	ProgressDialog pd;
	Latlong latlng;

	ConnectionDetector cd;
	Boolean isInternetPresent = false;

	/**
	 * lat and lng hold each event's coordinates at the same index as its map in Eventlist, and
	 * marker snippets depend on that shared index.
	 */
	final ArrayList<Double> lat = new ArrayList<Double>();
	final ArrayList<Double> lng = new ArrayList<Double>();

	ArrayList<HashMap<String, String>> Advertiselist = new ArrayList<HashMap<String, String>>();

	ArrayList<HashMap<String, String>> Eventlist = new ArrayList<HashMap<String, String>>();
	HorizontalScrollView scrollView;
	/**
	 * Name of the private preferences file that supplies Skip_flag, eventlimit and uid.
	 */
	public static final String KEY_USER_PREFS = "user_prefs";
	public static String KEY_IMAGE="image";
	public static String KEY_URL="url";

	SupportMapFragment mp;
	private GoogleMap googleMap;

	private LinearLayout horizontalOuterLayout;
	private TextView horizontalTextView;
	private HorizontalScrollView horizontalScrollview;
	LinearLayout event;
	ImageView imageView;
	private String skip_flag;
	
	/**
	 * Each KEY_ constant serves both as the JSON field read from the listing and as the key in the
	 * per-event map.
	 */
	public static String KEY_EVENTID="event_id";
	public static String KEY_EVENTNAME="event_name";
	public static String KEY_EVENTDESC="description";
	public static String KEY_ADDRESS="address";
	public static String KEY_DRESSCODE="dresscode";
	public static String KEY_IMAGE1="event_image";
	public static String KEY_DATE="date";
	public static String KEY_TIME="time";
	public static String KEY_EDATE="enddate";
	public static String KEY_ETIME="endtime";
	public static String KEY_LOCATION="location";
	public static String KEY_COMMENT="comment";
	public static String KEY_EVENTLAT="lat";
	public static String KEY_EVENTLONG="long";
	/**
	 * Set only by a successful banner request and never cleared, so after a failed poll the
	 * previous image is loaded again.
	 */
	public String imageUrl;
	// polls for the banner; emptied when the screen is destroyed
	final Handler bannerHandler = new Handler();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_currentevent);
		
		TextView title = (TextView) findViewById(R.id.headertitle);
		
		 scrollView = (HorizontalScrollView) findViewById(R.id.horizonscroll);
		 // The posted scroll runs after layout, which is after the smoothScrollTo below, so the
		 // strip ends at its right edge.
		 scrollView.post(new Runnable() {
	            public void run() {
	            	scrollView.fullScroll(View.FOCUS_RIGHT);
	            }
	        });
		 scrollView.smoothScrollTo(2, 0);

		prefs = getSharedPreferences(KEY_USER_PREFS, MODE_PRIVATE);
		
	title.setText(R.string.events);
		Typeface typeFace=Typeface.createFromAsset(getAssets(),"fonts/Avenir.ttc");
	title.setTypeface(typeFace);
		
	TextView onetext=(TextView)findViewById(R.id.onetext); 
	onetext.setTypeface(typeFace);
		
	// The empty default keeps skip_flag non-null for the equals checks; the value is read once, so
	// a change made elsewhere shows only when this screen is recreated.
	skip_flag=prefs.getString("Skip_flag", "");
		
		pd = new ProgressDialog(CurrentEventActivity.this);

		latlng = new Latlong(CurrentEventActivity.this);
		// getLatlong must run before the camera calls below, which read latlng.latitude and
		// latlng.longitude.
		latlng.getLatlong();


		cd = new ConnectionDetector(getApplicationContext());

		// get internet status
		isInternetPresent = cd.isConnectingToInternet();

		mp = (SupportMapFragment) getSupportFragmentManager()
				.findFragmentById(R.id.map);
		googleMap = mp.getMap();
		// setting map type
		googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);

		// enable current location button
		googleMap.setMyLocationEnabled(true);
		
		// Highlight the events tab
		event = (LinearLayout) findViewById(R.id.event);
		event.setBackgroundColor(getResources().getColor(R.color.orange));
				
	
				// display current location
				googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(
						latlng.latitude, latlng.longitude), 15));
				// The camera jumps straight to zoom 15 on the device position, then an animation
				// to the same zoom runs over 2000 ms.
				googleMap.animateCamera(CameraUpdateFactory.zoomTo(15), 2000, null);
		
		// The listing and the banner requests are started separately, so with no connection two
		// toasts appear.
		if (isInternetPresent) {
			new eventJSon().execute();
		} else {
			Toast.makeText(this, "No internet connection", Toast.LENGTH_LONG)
					.show();
		}
		
		findViewById(R.id.myevent).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
						
						// A user who skipped registration gets the notice dialog instead of My
						// Events; Profile below is gated the same way.
						if(skip_flag.equals("SKIP")){
							alert_dialog();
						}else{
							Intent in = new Intent(CurrentEventActivity.this, MyEventActivity.class);
							// CLEAR_TOP finishes any activities above an existing instance of the
							// target in this task and brings that instance forward.
							in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
							startActivity(in);
						}
				
					}
				});
		
		findViewById(R.id.search).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
						
						Intent in =new Intent(CurrentEventActivity.this,SearchActivity.class);
						in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(in);
					
					}
				});
				
		findViewById(R.id.setting).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
				
						Intent in =new Intent(CurrentEventActivity.this,SettingsActivity.class);
						in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(in);
					}
				});
		
		findViewById(R.id.profile).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
						
						if(skip_flag.equals("SKIP")){
							alert_dialog();
						}else{
						Intent in =new Intent(CurrentEventActivity.this,ProfileActivity.class);
						in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(in);
						}
					}
				});
		
		findViewById(R.id.backlayout).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
						finish();
					}
				});

		// get references to the scroll view and its container
		horizontalScrollview = (HorizontalScrollView) findViewById(R.id.horizonscroll);
		horizontalOuterLayout = (LinearLayout) findViewById(R.id.container);
		
		horizontalScrollview.setHorizontalScrollBarEnabled(true);

		if (isInternetPresent) {
			new GetresultJson().execute();
		} else {
			Toast.makeText(this, "No internet connection", Toast.LENGTH_LONG)
					.show();
		}

	}
	
	/**
	 * Tells an unregistered user that the section is closed to them; the text is English only when
	 * the language is "en" and Spanish for any other, and OK just closes the dialog.
	 */
	public void alert_dialog(){
		
		AlertDialog alertDialog = new AlertDialog.Builder(CurrentEventActivity.this).create();
		if(Locale.getDefault().getLanguage().contentEquals("en")){
		alertDialog.setMessage("You Have Not Been Registered Yet");
		}else{
			alertDialog.setMessage("Todavia No Se Ha Registrado");
		}
		alertDialog.setIcon(R.drawable.logo);
		alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {}
		});
		alertDialog.show();
	}
	
	private class eventJSon extends AsyncTask<Void, Void, Void> {
		int status;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			if(Locale.getDefault().getLanguage().contentEquals("en")){
			pd.setMessage("Loading...");
			}else{
				pd.setMessage("Cargando...");
			}
			pd.show();
			// The user cannot cancel the dialog, so it stays until onPostExecute dismisses it.
			pd.setCancelable(false);
		}

		@Override
		protected Void doInBackground(Void... arg0) {
			try {

				JSONParserone jParser = new JSONParserone();
				// With no stored eventlimit the request ends with limit=10.
				String searchurl = "https://www.appserver.example/arp_event_listing.php?limit="+prefs.getInt("eventlimit", 10);

				System.out.println("url="+searchurl);
				JSONObject obj = jParser.getJSONFromUrl(searchurl);
				JSONArray event=obj.getJSONArray("events"); 
				for(int i = 0; i<event.length();i++){
				
					HashMap<String, String> map = new HashMap<String, String>();
					JSONObject cc=event.getJSONObject(i);

					map.put(KEY_EVENTID, cc.getString(KEY_EVENTID));
					map.put(KEY_EVENTNAME, cc.getString(KEY_EVENTNAME));
					map.put(KEY_EVENTDESC, cc.getString(KEY_EVENTDESC));
					map.put(KEY_ADDRESS, cc.getString(KEY_ADDRESS));
					map.put(KEY_IMAGE1, cc.getString(KEY_IMAGE1));
					map.put(KEY_TIME, cc.getString(KEY_TIME));
					map.put(KEY_DATE, cc.getString(KEY_DATE));
					map.put(KEY_ETIME, cc.getString(KEY_ETIME));
					map.put(KEY_EDATE, cc.getString(KEY_EDATE));
					map.put(KEY_COMMENT, cc.getString(KEY_COMMENT));
					map.put(KEY_LOCATION, cc.getString(KEY_LOCATION));
					map.put(KEY_EVENTLAT, cc.getString(KEY_EVENTLAT));
					map.put(KEY_EVENTLONG, cc.getString(KEY_EVENTLONG));
					// The coordinates are stored with the map, once every field is read, so a
					// missing field leaves lat, lng and Eventlist in step.
					lat.add(Double.parseDouble(cc.getString("lat")));
					lng.add(Double.parseDouble((cc.getString("long"))));
					Eventlist.add(map);

				}
				


			} catch (Exception e) {
				e.printStackTrace();
				// Any exception ends the loop, so the events already added stay in the lists.
				status = 1;

			}


			return null;
		}

		@Override
		protected void onPostExecute(Void result) {

			super.onPostExecute(result);
			pd.dismiss();
			// status 1: the listing failed, and the map shows only the events read before it
			if (status == 1) {
				Toast.makeText(CurrentEventActivity.this, R.string.message_server_error, Toast.LENGTH_LONG).show();
			}
			
		
		
		for (int i = 0; i < lat.size(); i++) {
			// Each marker's snippet is its index as text; the third event, for example, gets
			// snippet "2".
			MarkerOptions marker = new MarkerOptions().position(new LatLng(
					lat.get(i), lng.get(i)));
			// Changing marker icon
			marker.icon(BitmapDescriptorFactory
					.fromResource(R.drawable.pointer)).snippet(""+i);
			System.out.println("lat"+i+"="+String.valueOf(lat.get(i)));
			// adding marker
			googleMap.addMarker(marker);

			// Adding event on click 
			googleMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {

				// The listener is set again on every pass, replacing an identical one, so the last
				// one set serves every marker; returning false also lets the map run its default
				// tap handling.
				@Override
				public boolean onMarkerClick(Marker arg0) {
					// The snippet is the loop index set when the marker was added, which is also
					// the event's index in Eventlist.
					HashMap<String, String> map = Eventlist.get(Integer.parseInt(arg0.getSnippet()));
					// markerLat is only logged.
					double markerLat=arg0.getPosition().latitude;
					
					System.out.println("event name="+map.get(KEY_EVENTNAME));
					System.out.println("arg0="+String.valueOf(lat.get(Integer.parseInt(arg0.getSnippet()))));
					System.out.println("lat="+markerLat);
					Intent in=new Intent(CurrentEventActivity.this,EventJoinActivity.class);
					in.putExtra("event_lat", lat.get(Integer.parseInt(arg0.getSnippet())));
					in.putExtra("event_long", lng.get(Integer.parseInt(arg0.getSnippet())));
					in.putExtra("event_id", map.get(KEY_EVENTID));
					in.putExtra("event_name",map.get(KEY_EVENTNAME));
					in.putExtra("event_image",(map.get(KEY_IMAGE1)));
					in.putExtra("event_address",map.get(KEY_ADDRESS));
					in.putExtra("event_desc", map.get(KEY_EVENTDESC));
					in.putExtra("event_date",map.get(KEY_DATE));
					in.putExtra("event_time",map.get(KEY_TIME));
					in.putExtra("event_end_date",map.get(KEY_EDATE));
					in.putExtra("event_end_time",map.get(KEY_ETIME));
					in.putExtra("event_location_name",map.get(KEY_LOCATION));
					in.putExtra("comment",map.get(KEY_COMMENT));
					// These keys overwrite the double event_lat and event_long extras put above
					// with the String values that the receiver reads.
					in.putExtra("event_lat", map.get(KEY_EVENTLAT));
					in.putExtra("event_long", map.get(KEY_EVENTLONG));
					in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					
					startActivity(in);
					return false;
				}
			});

		}

	}
	
	}
	
	private class GetresultJson extends AsyncTask<Void, Void, Void> {
		int status;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			
		}

		@Override
		protected Void doInBackground(Void... urls) {
			try {
				JSONParserone jParser = new JSONParserone();
				// With no stored uid the URL ends with an empty userid=.
				String searchurl = "https://www.appserver.example/arp_temp_image.php?userid="+  prefs.getString("uid", "");
				Log.v("hello dolly",searchurl);
				JSONArray obj = jParser.getJSON(searchurl);
				// Only the first element's image_url is used; an empty array throws here, and the
				// catch leaves imageUrl unchanged.
				JSONObject inner_obj = obj.getJSONObject(0);
				imageUrl= inner_obj.getString("image_url");
				Log.v("hello dolly 2",imageUrl);
				

			} catch (Exception e) {
				e.printStackTrace();

			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);

			imageView = (ImageView) findViewById(R.id.img_thumb);
			// imageUrl stays null when the image request failed
			if (imageUrl != null) {
				Uri uri = Uri.parse(imageUrl);
				String stringUri=uri.toString();
				
				Picasso.with(CurrentEventActivity.this).load(stringUri).into(imageView);
			}
			
			// poll for a new image every 10 seconds
			// Each finished request schedules the next one 10 seconds later, failures included,
			// until the screen is destroyed.
			if (!isDestroyed())
			bannerHandler.postDelayed(new Runnable() {
				public void run() {
					new GetresultJson().execute();
				}

			},10000);
		}
	}

	@Override
	protected void onDestroy() {
		// Removing the pending poll here works with the isDestroyed check before rescheduling to
		// stop the banner loop; a request already running still reaches its onPostExecute.
		bannerHandler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}
	
	
	
}
