/*
 * Shows one event's details, passed in through the launching Intent's extras, and lets the user
 * join it, get directions to it, or move to the app's other screens. onCreate fills the fields
 * from the extras, reformats the start and end dates, loads the event picture with Picasso, reads
 * the device position from GPSTracker and wires the click handlers. Joining chains two background
 * tasks: EventJoin sends the join request, and only a status of "1" starts SendmarksJson, whose
 * completion opens EventJoinDescActivity with the same event extras. Both tasks share the single
 * ProgressDialog pd and read the user id from the "user_prefs" preferences, so onCreate must set
 * pd and prefs before any join click.
 */
package com.dormedex.quexopaapp;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dormedex.quexopaapp.utils.ConnectionDetector;
import com.dormedex.quexopaapp.utils.JSONParserone;
import com.dormedex.quexopaapp.utils.Latlong;
import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONObject;

public class EventJoinActivity extends Activity {

	/**
	 * Name of the private SharedPreferences file that holds the "uid" and "Skip_flag" entries read
	 * by this screen.
	 */
	public static final String KEY_USER_PREFS = "user_prefs";
	public static String KEY_IMAGE = "image";
	public static String KEY_URL = "url";
	SharedPreferences prefs;
	Latlong latlng;
	/**
	 * Event coordinates are kept as the raw strings from the "event_lat" and "event_long" extras,
	 * and directions_dialog puts them into the map query unchanged.
	 */
	private String pointlat;
	private String pointlong;
	private GPSTracker gps;
	/**
	 * The device position is captured once in onCreate, and only when GPSTracker can locate;
	 * otherwise both values stay 0.0, and the directions map gets a start point of 0.0,0.0.
	 */
	private double longitude;
	private double latitude;
	Boolean isInternetPresent = false;
	ConnectionDetector cd;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_eventdesc);


		TextView title =  (TextView) findViewById(R.id.headertitle);
		title.setText(R.string.welcome3);

		pd = new ProgressDialog(this);
		cd = new ConnectionDetector(this);

		scrollView = (HorizontalScrollView) findViewById(R.id.horizonscroll);

		prefs = getSharedPreferences(KEY_USER_PREFS, Context.MODE_PRIVATE);

		// Read once here. A value of "SKIP" makes the join button show the not-registered dialog
		// instead of contacting the server; a missing key gives "", which allows joining.
		skip_flag=prefs.getString("Skip_flag", "");

		EditText Eventdesc = (EditText) findViewById(R.id.eventdesc);
		EditText Eventdesc2 = (EditText) findViewById(R.id.eventdesc2);
		EditText Date = (EditText) findViewById(R.id.date);
		EditText Time = (EditText) findViewById(R.id.time);

		EditText endDate = (EditText) findViewById(R.id.enddate);
		EditText endTime = (EditText) findViewById(R.id.endtime);
		EditText Eventcom = (EditText) findViewById(R.id.eventcom);
		EditText Addresss = (EditText) findViewById(R.id.addresss);
		EditText Location = (EditText) findViewById(R.id.locations);
		ImageView samplepic = (ImageView)findViewById(R.id.title2);

		LinearLayout event= (LinearLayout)findViewById(R.id.event);
		event.setBackgroundColor(getResources().getColor(R.color.orange));

		Addresss.setText(getIntent().getStringExtra("event_address"));
		Location.setText(getIntent().getStringExtra("event_location_name"));
		Eventdesc2.setText(getIntent().getStringExtra("event_name"));
		Eventdesc.setText(getIntent().getStringExtra("event_desc"));
		Eventcom.setText(getIntent().getStringExtra("comment"));

		pointlat=getIntent().getStringExtra("event_lat");
		pointlong=getIntent().getStringExtra("event_long");


		// latlng is read only for the two log lines in directions_dialog; the route itself uses
		// latitude and longitude from gps.
		latlng = new Latlong(this);

		gps = new GPSTracker(this);

		if(gps.canGetLocation()){

			latitude = gps.getLatitude();
			longitude = gps.getLongitude();

		}

		else
		{
			gps.showSettingsAlert();
		}

		System.out.println("Today my date : "+ getIntent().getStringExtra("event_date"));

		SimpleDateFormat dateformat;
		try {
			
				String	_Date= getIntent().getStringExtra("event_date");
			System.out.println("Today : string date"+_Date);

			String	E_Date= getIntent().getStringExtra("event_end_date");
			System.out.println("Today my date : "+ getIntent().getStringExtra("event_date"));
 // Both extras must use two-digit day, two-digit month and four-digit year separated by slashes.
 // They are then rewritten as abbreviated weekday, day, abbreviated month name and year, with
 // names from the device's default locale.
 dateformat = new SimpleDateFormat("dd/MM/yyyy");
			// If either date fails to parse, neither date field is filled, because both setText
			// calls come after both parses.
			Date curDate=dateformat.parse(_Date);
			Date Endate=dateformat.parse(E_Date);
			System.out.println("Today my date2 : "+ getIntent().getStringExtra("event_date"));
			SimpleDateFormat dateFormat= new SimpleDateFormat("EEE dd MMM yyyy");
			System.out.println("Today my date 3 : "+ getIntent().getStringExtra("event_date"));

			String strDates=dateFormat.format(curDate);
			String endDates=dateFormat.format(Endate);
			System.out.println("Today : "+strDates);
			Date.setText(strDates);
			endDate.setText(endDates);
		}
		catch (ParseException e1) {
			e1.printStackTrace();
			System.out.println("Today : "+ "s");
		}
		
			// Start and end times are shown exactly as they were passed, with no reformatting.
			Time.setText(getIntent().getStringExtra("event_time"));
			endTime.setText(getIntent().getStringExtra("event_end_time"));


			Typeface typeFace= Typeface.createFromAsset(getAssets(), "fonts/Avenir.ttc");

			title.setTypeface(typeFace);
			Eventdesc2.setTypeface(typeFace);
			Eventdesc.setTypeface(typeFace);
			Date.setTypeface(typeFace);
			Time.setTypeface(typeFace);
			endDate.setTypeface(typeFace);
			endTime.setTypeface(typeFace);
			Location.setTypeface(typeFace);
			Addresss.setTypeface(typeFace);
			Eventcom.setTypeface(typeFace);

			Button joineventbtn=(Button) findViewById(R.id.joineventbtn);
			joineventbtn.setTypeface(typeFace);

			Button login=(Button) findViewById(R.id.loginwithtweet);
			login.setTypeface(typeFace);

			String ImageLatest=Uri.parse(getIntent().getStringExtra("event_image")).toString();
			
			Log.d("theurl", getIntent().getStringExtra("event_image"));
			Log.d("theurl2", SearchActivity.KEY_IMAGE);
			Log.d("theurl123", ImageLatest);

			// An empty "event_image" extra selects a fixed placeholder picture, and any other
			// value is loaded as the image address. Both paths apply RoundedTransformation before
			// drawing into samplepic.
			if(getIntent().getStringExtra("event_image").equals("")){

				Picasso.with(this)
				.load("http://events.example/no-image.png")
				.transform(new RoundedTransformation())
				.into(samplepic);

			}
			else{


				Picasso.with(this)
				.load(ImageLatest)
				.transform(new RoundedTransformation())
				.into(samplepic);


			}

			// The join button's outcome depends only on skip_flag as read in onCreate, so a change
			// to the preference while this screen is open is not seen.
			findViewById(R.id.joineventbtn).setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(final View v) {

					if(!skip_flag.equals("SKIP"))
					{
						// The invitation opens once the join is known and the marks are saved (SendmarksJson).
						new EventJoin().execute();



					}else{

						alert_dialog();

					}


				}
			});
			findViewById(R.id.backlayout).setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(final View v) {
					// Back only finishes this screen and returns to whatever started it.
					finish();

				}
			});
			findViewById(R.id.event).setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(final View v) {

					// Each bottom-bar button starts its screen with FLAG_ACTIVITY_CLEAR_TOP. If
					// that screen already exists in the task, the activities above it, this one
					// included, are closed and it is brought forward.
					Intent in = new Intent(EventJoinActivity.this, CurrentEventActivity.class);
					in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(in);

				}
			});
			findViewById(R.id.myevent).setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(final View v) {

					Intent in = new Intent(EventJoinActivity.this, MyEventActivity.class);
					in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(in);
				}
			});
			findViewById(R.id.setting).setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(final View v) {

					Intent in = new Intent(EventJoinActivity.this, SettingsActivity.class);
					in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(in);

				}
			});
			findViewById(R.id.profile).setOnClickListener(new View.OnClickListener() {



				@Override
				public void onClick(final View v) {



					Intent in = new Intent(EventJoinActivity.this, ProfileActivity.class);
					in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(in);

				}
			});
			findViewById(R.id.search).setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(final View v) {

					Intent in = new Intent(EventJoinActivity.this, SearchActivity.class);
					in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(in);

				}
			});

			findViewById(R.id.loginwithtweet).setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(final View v) {

					 // Directions open inside a dialog on this screen rather than in a separate
					 // activity.
					 directions_dialog();
					
				
				}
			});
		
}
	/**
	 * The message language is chosen by comparing the default locale's language code with "en", so
	 * every other language gets the Spanish text. The OK button adds no action beyond closing the
	 * dialog.
	 */
	public void alert_dialog(){

		AlertDialog alertDialog = new AlertDialog.Builder(this).create();

		if(Locale.getDefault().getLanguage().contentEquals( "en"))
		{
			alertDialog.setMessage("You Have Not Been Registered Yet");
		}

		else
		{
			alertDialog.setMessage("Todavia No Se Ha Registrado");
		}

		alertDialog.setIcon(R.drawable.logo);
		alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {

			}
		});

		alertDialog.show();

	}
	/**
	 * Builds an alert whose body is a WebView map. It is rebuilt on every tap, using the position
	 * saved in onCreate and the event's coordinate strings.
	 */
	public void directions_dialog(){
		AlertDialog.Builder alert = new AlertDialog.Builder(this);


		alert.setTitle(R.string.directions); 

		System.out.println("lat="+latlng.latitude);
		System.out.println("lng="+latlng.longitude);

		WebView wv = new WebView(this);

		// The map view is given a fixed height of 600 pixels, so the dialog does not collapse
		// around a page that has not loaded yet.
		wv.setLayoutParams(new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, 600));

		// Cache and history are cleared on this new view before the map page is requested.
		wv.clearCache(true);
		wv.clearHistory();
		wv.getSettings().setJavaScriptEnabled(true); 
		wv.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		// Map page showing the route from the current position to the event
		wv.loadUrl( "https://www.events.example/web/mapview.php?mylat="+Double.toString(latitude)+"&mylong="+Double.toString(longitude)+"&eventlat="+pointlat+"&eventlong="+pointlong);

		// Returning true after loading the url in the same view keeps any link the map page
		// follows inside the dialog instead of handing it to an outside browser.
		wv.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				view.loadUrl(url);
				return true;
			}
		});
		alert.setView(wv);
		alert.setNegativeButton(R.string.Close, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {

				dialog.dismiss();
			}
		});
		alert.show();

	}

	private String skip_flag;
	HorizontalScrollView scrollView;
	ArrayList<HashMap<String,String>> Advertiselist=new ArrayList<HashMap<String, String>>();

	ProgressDialog pd;

	/**
	 * Sends the join request for the "event_id" extra and the stored "uid". Its status selects one
	 * of three outcomes: "1" gives the joined toast and starts SendmarksJson; any other non-null
	 * value gives the ajoined message; null gives the server-error message.
	 */
	private class EventJoin extends AsyncTask<Void, Void, Void> {
		String status;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

			if(Locale.getDefault().getLanguage().contentEquals( "en"))
			{
				pd.setMessage("Loading...");
			}

			else
			{
				pd.setMessage("Cargando...");
			}

			pd.show();
			// Making the dialog non-cancelable stops the back key from hiding it while the request
			// runs; it is set right after show.
			pd.setCancelable(false);
		}
		@Override
		protected Void doInBackground(Void... arg0) {

			JSONParserone jParser = new JSONParserone();

			// If no "uid" preference is stored, the request is sent with an empty user_id.
			String url="https://www.events.example/ios/android/acceprusereventandroid/?user_id="+prefs.getString("uid","")+"&event_id="+getIntent().getStringExtra("event_id");

			JSONObject json = jParser.getJSONFromUrl(url);

			try {

				// A missing "status" key also throws and lands in the catch, which leaves status
				// null. A numeric status is turned into its string form by getString, so 1 still
				// matches "1".
				status=json.getString("status");

			} catch (Exception e) {
				// json is null when the request failed; status then stays null
				e.printStackTrace();
			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			pd.dismiss();

			// Putting the literal first keeps the comparison valid when status is null after a
			// failed request.
			if("1".equals(status)){

				Toast.makeText(EventJoinActivity.this, "You have joined this event", Toast.LENGTH_LONG).show();
				new SendmarksJson().execute();

			}

			else if(status != null)
			{
				Toast.makeText(EventJoinActivity.this,getString(R.string.ajoined), Toast.LENGTH_LONG).show();

			}

			else
			{
				Toast.makeText(EventJoinActivity.this, R.string.message_server_error, Toast.LENGTH_LONG).show();
			}



		}
	}


	/**
	 * Records a fixed 10 marks for the stored user and ignores the response. Any exception is
	 * printed and the flow goes on, so the details screen opens whether or not the marks were
	 * saved.
	 */
	private class SendmarksJson extends AsyncTask<Void, Void, Void> {
		int status;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

			// Reuses the same pd that EventJoin dismissed just before starting this task, so the
			// user sees one continuous wait with a new message.
			pd.setMessage(getString(R.string.sresult));
			pd.show();
			pd.setCancelable(false);
		}
		@Override
		protected Void doInBackground(Void... arg0) {

			try {
				JSONParserone jParser = new JSONParserone();

				String searchurl="http://203.0.113.10/~events/event/app/arp_saveMarks.php?userid="+prefs.getString("uid","")+"&marks=10";
				jParser.getJSONFromUrl(searchurl);


			} catch (Exception e) {
				e.printStackTrace();
			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);

			pd.dismiss();

			// Opens EventJoinDescActivity with CLEAR_TOP and forwards the same fourteen event
			// extras that this screen received, from event_id through event_long.
			Intent viewDetail = new Intent(EventJoinActivity.this, EventJoinDescActivity.class);
			Bundle extras = getIntent().getExtras();


			String newString;
			if (extras == null) {
				newString= null;
				Log.d("check d key pass hoche", newString);

				viewDetail.putExtra("event_id", extras.getString("event_id"));
				viewDetail.putExtra("event_name", extras.getString("event_name"));
				viewDetail.putExtra("event_desc", extras.getString("event_desc"));
				viewDetail.putExtra("event_address", extras.getString("event_address"));
				viewDetail.putExtra("event_location_name", extras.getString("event_location_name"));
				viewDetail.putExtra("event_category", extras.getString("event_category"));
				viewDetail.putExtra("event_image", extras.getString("event_image"));
				viewDetail.putExtra("event_date",extras.getString("event_date"));
				viewDetail.putExtra("event_time", extras.getString("event_time"));
				viewDetail.putExtra("comment", extras.getString("comment"));
				viewDetail.putExtra("event_end_date", extras.getString("event_end_date"));
				viewDetail.putExtra("event_end_time", extras.getString("event_end_time"));
				viewDetail.putExtra("event_lat", extras.getString("event_lat"));
				viewDetail.putExtra("event_long", extras.getString("event_long"));
				viewDetail.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(viewDetail);

			} else {

				// The forwarded image extra is logged before the copy begins; its value is not
				// changed before it is passed on.
				newString= extras.getString("event_image");
				Log.d("check d key pass hoche", newString);

				viewDetail.putExtra("event_id", extras.getString("event_id"));
				viewDetail.putExtra("event_name", extras.getString("event_name"));
				viewDetail.putExtra("event_desc", extras.getString("event_desc"));
				viewDetail.putExtra("event_address", extras.getString("event_address"));
				viewDetail.putExtra("event_location_name", extras.getString("event_location_name"));
				viewDetail.putExtra("event_category", extras.getString("event_category"));
				viewDetail.putExtra("event_image", extras.getString("event_image"));
				viewDetail.putExtra("event_date",extras.getString("event_date"));
				viewDetail.putExtra("event_time", extras.getString("event_time"));
				viewDetail.putExtra("comment", extras.getString("comment"));
				viewDetail.putExtra("event_end_date", extras.getString("event_end_date"));
				viewDetail.putExtra("event_end_time", extras.getString("event_end_time"));
				viewDetail.putExtra("event_lat", extras.getString("event_lat"));
				viewDetail.putExtra("event_long", extras.getString("event_long"));

				viewDetail.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(viewDetail);
			}

		}

	}
}
