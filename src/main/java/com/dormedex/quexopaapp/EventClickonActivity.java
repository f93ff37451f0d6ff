/*
 * Shows one event on a map and links it to the app's other screens. onCreate reads the event's
 * coordinates from the launching intent's extras, centres the map on them and drops a marker
 * there. It wires each button to start another activity, forwarding the event's coordinates or
 * fields as extras. The join and my-events buttons show a dialog instead when the stored skip flag
 * is "SKIP". A background task fetches an advertisement list and then fills a horizontal strip of
 * tappable images, each opening its own link.
 */
package com.dormedex.quexopaapp;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dormedex.imageloader.ImageLoader;
import com.dormedex.quexopaapp.utils.JSONParserone;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class EventClickonActivity extends  FragmentActivity   {

	/**
	 * Looked up in onCreate before the advertisement task starts, so it is already set when
	 * onPostExecute adds the image row to it.
	 */
	HorizontalScrollView scrollView;

	SupportMapFragment mp;
	public static final String KEY_USER_PREFS = "user_prefs";
	/**
	 * Each entry holds one advertisement under the image and url keys. doInBackground fills it on
	 * a worker thread, and onPostExecute and the image click handlers read it on the UI thread
	 * afterwards.
	 */
	ArrayList<HashMap<String, String>> Advertiselist = new ArrayList<HashMap<String, String>>();
	public static String KEY_IMAGE = "image";
	public static String KEY_URL = "url";
	private GoogleMap googleMap;
	private SharedPreferences prefs;
	/**
	 * Read once in onCreate. The value "SKIP" makes the join and my-events buttons show
	 * alert_dialog. A missing preference yields "", which lets both buttons go ahead.
	 */
	private String skip_flag;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_eventclickon);
		
		
		TextView headertitle = (TextView)findViewById(R.id.headertitle);
		headertitle.setText("Event Clicked on");
		
		
		 prefs = getSharedPreferences(KEY_USER_PREFS,
				MODE_PRIVATE);
		skip_flag =prefs.getString("Skip_flag","");
		mp = (SupportMapFragment) getSupportFragmentManager()
				.findFragmentById(R.id.map);
		
		// The map comes from the fragment declared in the layout and is configured right away.
		// Every later map call in onCreate depends on this reference.
		googleMap = mp.getMap();
		googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
	    googleMap.setMyLocationEnabled(true);
	    
	    
	    
	    
		 scrollView=(HorizontalScrollView)findViewById(R.id.horizonscroll);
		  
	    
	    // The event's position arrives as the string extras event_lat and event_long. A value that
	    // is not a valid decimal number makes the Double constructor below throw
	    // NumberFormatException.
	    Bundle extras2 = getIntent().getExtras();
	    
	    
	    String mylat2 = extras2.getString("event_lat").toString();
	    String mylong2 = extras2.getString("event_long").toString();

	    if (extras2 == null) {

	      Double latitude2 = new Double(mylat2);

	      Double longitude2 = new Double(mylong2);

	      System.out.println("current marker lat=" + extras2.getString("event_lat"));

	      System.out.println("current marker lng=" + extras2.getString("event_long"));	
		
		
		  // moveCamera jumps straight to the event at zoom 15. The following animateCamera then
		  // eases to zoom 15 over 2000 ms, so the view ends centred on the event at that zoom.
		  googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude2,longitude2), 15));
	      googleMap.animateCamera(CameraUpdateFactory.zoomTo(15), 2000, null);
	    
	    }else{
	    	 Double latitude2 = new Double(mylat2);

		     

  	       Double longitude2 = new Double(mylong2);

            System.out.println("current marker lat=" + extras2.getString("event_lat"));
  	      System.out.println("current marker lng=" + extras2.getString("event_long"));	
		
		 
  	    googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude2,longitude2), 15)); 
  	    googleMap.animateCamera(CameraUpdateFactory.zoomTo(15), 2000, null);
	    }
	    
	    
	    
		LinearLayout event = (LinearLayout)findViewById(R.id.event);
		event.setBackgroundColor(getResources().getColor(R.color.orange));

		
		// Parses the event's coordinate strings to doubles and passes them to DirectionActivity as
		// lat and lng.
		findViewById(R.id.directionsbtn).setOnClickListener(new OnClickListener() {
			
			@Override
    		public void onClick(View v) {
    			
    			Intent in =new Intent(EventClickonActivity.this,DirectionActivity.class);
    			in.putExtra("lat", Double.parseDouble(getIntent().getStringExtra("event_lat")));
    			in.putExtra("lng", Double.parseDouble(getIntent().getStringExtra("event_long")));
    			// With FLAG_ACTIVITY_CLEAR_TOP, if DirectionActivity is already in the task, the
    			// activities above it are finished instead of a new copy being stacked.
    			in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    			startActivity(in);
    			
    		}
    	});
    	
		
		// Unless the user skipped registration, forwards all twelve event extras, from event_id to
		// event_long, unchanged to EventJoinActivity.
		findViewById(R.id.joineventbtn).setOnClickListener(new OnClickListener() {
			
			 
			@Override
			public void onClick(View v) {
				if (!skip_flag.equals("SKIP")){
					

				
				Intent viewDetail=new Intent(EventClickonActivity.this,EventJoinActivity.class);

				Bundle extras = getIntent().getExtras();	 
				if (extras == null) {
					
					String newString = null;
					Log.d("check d key pass hoche", newString);
					viewDetail.putExtra("event_id", extras.getString("event_id"));
					viewDetail.putExtra("event_name", extras.getString("event_name"));
					viewDetail.putExtra("event_desc", extras.getString("event_desc"));
					viewDetail.putExtra("event_address", extras.getString("event_address"));
					viewDetail.putExtra("event_category", extras.getString("event_category"));
					viewDetail.putExtra("event_image", extras.getString("event_image"));
					viewDetail.putExtra("event_date", extras.getString("event_date"));
					viewDetail.putExtra("event_time", extras.getString("event_time"));
					viewDetail.putExtra("event_end_date", extras.getString("event_end_date"));
					viewDetail.putExtra("event_end_time", extras.getString("event_end_time"));
					viewDetail.putExtra("event_lat", extras.getString("event_lat"));
					viewDetail.putExtra("event_long", extras.getString("event_long"));
					viewDetail.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

					startActivity(viewDetail);

				
				} else {
					// Bundle.getString returns null for an absent key, so any missing event field
					// is forwarded to EventJoinActivity as null.
					String newString = extras.getString("event_image");
					Log.d("check d key pass hoche", newString);
					viewDetail.putExtra("event_id", extras.getString("event_id"));
					viewDetail.putExtra("event_name", extras.getString("event_name"));
					viewDetail.putExtra("event_desc", extras.getString("event_desc"));
					viewDetail.putExtra("event_address", extras.getString("event_address"));
					viewDetail.putExtra("event_category", extras.getString("event_category"));
					viewDetail.putExtra("event_image", extras.getString("event_image"));
					viewDetail.putExtra("event_date", extras.getString("event_date"));
					viewDetail.putExtra("event_time", extras.getString("event_time"));
					viewDetail.putExtra("event_end_date", extras.getString("event_end_date"));
					viewDetail.putExtra("event_end_time", extras.getString("event_end_time"));
					viewDetail.putExtra("event_lat", extras.getString("event_lat"));
					viewDetail.putExtra("event_long", extras.getString("event_long"));
					viewDetail.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(viewDetail);

				}
				}
				
			
				else{
					alert_dialog();
					
				}
				
			
				}
		});
		
	// Starts the advertisement download off the UI thread. The image strip appears only after
	// onPostExecute runs, while the rest of onCreate continues at once.
	new advertiseJSon().execute();
    		
		
		// Does the same as the directions button: DirectionActivity with the event's coordinates
		// as lat and lng doubles.
		findViewById(R.id.takemebtn).setOnClickListener(new OnClickListener() {
			
			
			@Override
			public void onClick(View v) {
				
				Intent in =new Intent(EventClickonActivity.this,DirectionActivity.class);
				in.putExtra("lat", Double.parseDouble(getIntent().getStringExtra("event_lat")));
    			in.putExtra("lng", Double.parseDouble(getIntent().getStringExtra("event_long")));
    			in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    			startActivity(in);
				
			}
		});
		
		// The remaining buttons form a navigation bar. Each starts its screen with CLEAR_TOP and
		// no extras.
		findViewById(R.id.event).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent in = new Intent(EventClickonActivity.this,
						CurrentEventActivity.class);

				in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

				startActivity(in);

			}
		});

		// Gated on the skip flag in the same way as the join button.
		findViewById(R.id.myevent).setOnClickListener(
				new OnClickListener() {

					@Override
					public void onClick(View v) {
						if(!skip_flag.equals("SKIP")){
							Intent in = new Intent(EventClickonActivity.this,
									MyEventActivity.class);

							in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

							startActivity(in);
							
						}else{
							alert_dialog();
							
						}
						

					}
				});

		findViewById(R.id.search).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent in = new Intent(EventClickonActivity.this,
						SearchActivity.class);

				in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

				startActivity(in);

			}
		});

		findViewById(R.id.setting).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent in = new Intent(EventClickonActivity.this,
						SettingsActivity.class);

				in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

				startActivity(in);

			}
		});
		findViewById(R.id.profile).setOnClickListener(
				new OnClickListener() {

					@Override
					public void onClick(View v) {
						Intent in = new Intent(EventClickonActivity.this,
								ProfileActivity.class);

						in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

						startActivity(in);

					}

				});

		// Closes this screen and returns to whatever activity is beneath it in the task.
		findViewById(R.id.backlayout).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();

			}
		});
		
		  // Reads the coordinates again to place a marker using the pointer drawable at the same
		  // point the camera was centred on.
		  Bundle extras = getIntent().getExtras();

	    
	    String mylat = extras.getString("event_lat").toString();
	    String mylong = extras.getString("event_long").toString();

	    if (extras == null) {

	      Double latitude = new Double(mylat);

	      Double longitude = new Double(mylong);

	      System.out.println("current marker lat=" + extras.getString("event_lat"));

	      System.out.println("current marker lng=" + extras.getString("event_long"));	

	      MarkerOptions    marker = new MarkerOptions().position(
	          new LatLng(latitude, longitude));
	    
	    marker.icon(BitmapDescriptorFactory.fromResource(R.drawable.pointer));

	      googleMap.addMarker(marker);

	    
	    }else{
	    	 Double latitude = new Double(mylat);

		     

  	       Double longitude = new Double(mylong);

            System.out.println("current marker lat=" + extras.getString("event_lat"));
  	      System.out.println("current marker lng=" + extras.getString("event_long"));	

  	      MarkerOptions    marker = new MarkerOptions().position(
  	    	          new LatLng(latitude, longitude));
  	    
  	    marker.icon(BitmapDescriptorFactory.fromResource(R.drawable.pointer));
  	    
  	    googleMap.addMarker(marker);
	    }
	  				
	}
	

	/**
	 * Shows a message telling the user to register. The OK handler is empty, so pressing it only
	 * closes the dialog, and the user stays on this screen.
	 */
	public void alert_dialog() {

		AlertDialog alertDialog = new AlertDialog.Builder(EventClickonActivity.this).create();
		alertDialog.setMessage("You are not registered user.Please register first.");
		alertDialog.setIcon(R.drawable.logo);
		alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				
				
				
			}
		});

		// Showing Alert Message
		alertDialog.show();
	}
	
	
	/**
	 * Downloads advertisements in doInBackground and then builds their image row in onPostExecute.
	 * AsyncTask runs onPostExecute on the UI thread only after doInBackground returns.
	 */
	private class advertiseJSon extends AsyncTask<Void, Void, Void> {

		
		/**
		 * Reassigned on every loop pass. The click handlers do not read it; each one finds its
		 * link through its own copied index instead.
		 */
		private ImageView imageView;
	
		               
	

		@Override
		protected Void doInBackground(Void... arg0) {

			try {
				// Expects a JSON object whose "advertise" array holds objects with string fields
				// image and url. Any exception is caught and printed, so entries added before a
				// failure stay in the list. For example, if the third element lacks url, the first
				// two ads are still shown.
				JSONParserone jparser = new JSONParserone();

				// getting JSON from URL
				JSONObject json = jparser
						.getJSONFromUrl("http://203.0.113.10/~appuser/event/app/arp_event_advertise.php");

				// Getting Array of advertisements
			
				JSONArray goals = json.getJSONArray("advertise");

				// looping through all advertisements
				for (int i = 0; i < goals.length(); i++) {

					// creating new HashMap
					HashMap<String, String> map = new HashMap<String, String>();

					JSONObject cc = goals.getJSONObject(i);

				

					// getString throws if either key is absent, which ends the loop through the
					// catch below.
					String image = cc.getString(KEY_IMAGE);
					String url = cc.getString(KEY_URL);

					// adding each child node to HashMap key => value
					map.put(KEY_IMAGE, image);
					map.put(KEY_URL, url);

				
					
					
					Advertiselist.add(map);

				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {

			super.onPostExecute(result);

			// The row is built in code, with one ImageView per advertisement loaded through
			// ImageLoader. An empty list produces an empty row.
			LinearLayout topLinearLayout = new LinearLayout(
					EventClickonActivity.this);
			topLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
			ImageLoader im = new ImageLoader(EventClickonActivity.this);
			
			for (int i = 0; i < Advertiselist.size(); i++) {

				// Each listener captures its own copy of the index. Tapping the third image uses j
				// = 2 and opens Advertiselist.get(2)'s url.
				int j=i;

				imageView = new ImageView(EventClickonActivity.this);
				
				HashMap<String, String> retrievedata = Advertiselist.get(i);

				// The image address is looked up with CurrentEventActivity's key constant, not
				// with this class's KEY_IMAGE.
				im.DisplayImage(
						retrievedata.get(CurrentEventActivity.KEY_IMAGE), 0,
						imageView );

				topLinearLayout.addView(imageView);

				imageView.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
					
						
						// ACTION_VIEW with the parsed URI lets the system choose a handler for the
						// link. startActivity throws ActivityNotFoundException if no installed app
						// can handle it.
						Intent i = new Intent(Intent.ACTION_VIEW);
						i.setData(Uri.parse(Advertiselist.get(j).get(CurrentEventActivity.KEY_URL)));
						startActivity(i);
						
						System.out.println("scrol="	+ Advertiselist.get(j).get(CurrentEventActivity.KEY_URL));

					}
				});
			}
			
			
			// The row is attached only once, after every image view has been added to it.
			scrollView.addView(topLinearLayout);	
			
		
		}
	}
}
