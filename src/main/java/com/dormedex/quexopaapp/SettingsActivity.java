/*
 * Settings screen that saves two numeric limits, links to other screens and keeps a banner image
 * refreshed. onCreate fills two spinners with the values 10 to 100 in steps of 10 and selects the
 * saved values. Every selection is written back to the user_prefs store under eventlimit and
 * rangelimit. The category, my-events and current-event buttons open their screens only for users
 * whose Skip_flag is not SKIP; skipped users get alert_dialog instead. When a connection is
 * present, GetresultJson fetches a banner URL, shows it with Picasso and reposts itself every ten
 * seconds until onDestroy clears bannerHandler.
 */
package com.dormedex.quexopaapp;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.ScaleAnimation;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.dormedex.quexopaapp.utils.ConnectionDetector;
import com.dormedex.quexopaapp.utils.JSONParserone;
import com.dormedex.quexopaapp.utils.Latlong;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONObject;

public class SettingsActivity extends Activity {

	ConnectionDetector cd;
	Boolean isInternetPresent = false;
	public static final String KEY_USER_PREFS  = "user_prefs";
	/**
	 * Data shown by rangelimit, whose selection and listener use rangearr instead, so the two
	 * lists must hold the same values in the same order.
	 */
	ArrayList<Integer> limitarr=new ArrayList<Integer>();
	/**
	 * Data, initial selection and saved value for searchlimit.
	 */
	ArrayList<Integer> limitarr2=new ArrayList<Integer>();
	Spinner categoryspinner;
	Spinner searchlimit;
	Spinner rangelimit;
	Latlong latlng;
	private String catname;
	public static final String KEY_CATNAME = "title";
	public static final String KEY_CATID = "id";
	/**
	 * Index twin of limitarr, used for rangelimit's initial selection and the value its listener
	 * saves.
	 */
	ArrayList<Integer> rangearr=new ArrayList<Integer>();
	ArrayList<HashMap<String, String>> CategoryList=new ArrayList<HashMap<String, String>>();
	final ArrayList<Double> lat=new ArrayList<Double>();
	final ArrayList<Double> lng=new ArrayList<Double>();
	private BitmapFactory.Options options;
	ArrayList<HashMap<String, String>> Advertiselist=new ArrayList<HashMap<String, String>>();
	public static String KEY_URL="url";
	public static String KEY_IMAGE="image";
	TextView findaddress,cat;
	SharedPreferences.Editor editor;
	SharedPreferences prefs;
	private String skip_flag;
	ProgressDialog pd;
	private TextView horizontalTextView;
	
	
	HorizontalScrollView scrollView;
	private HorizontalScrollView horizontalScrollview;
	ImageView imageView;
	private LinearLayout horizontalOuterLayout;
	private LinearLayout thumbnailsContainer;
    
    /**
     * Auto-scroll state: scrollPos is the next x offset and scrollMax the point where scrolling
     * wraps back to 0.
     */
    private int scrollPos = 0;
    private int scrollMax = 0;
    
    private Button clickedButton = null;

	private Timer scrollTimer = null;
    private TimerTask scrollerSchedule; 
	
    private Timer clickTimer = null;
    private TimerTask clickSchedule;
    public String catid;
    private Timer faceTimer = null;
    private TimerTask faceAnimationSchedule;
    
    private Boolean isFaceDown = true;
    
    
    /**
     * Last banner URL read by GetresultJson. It is not reset between runs, so after a failed
     * request the previous banner is loaded again.
     */
    public String imageUrl;
    // polls for the banner; emptied when the screen is destroyed
    final Handler bannerHandler = new Handler();

	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_settings);

		TextView title=(TextView)findViewById(R.id.headertitle); 
		title.setText(R.string.settings);

		categoryspinner=(Spinner)findViewById(R.id.catspin);

		cd = new ConnectionDetector(getApplicationContext());
		// get Internet status
		isInternetPresent = cd.isConnectingToInternet();

		LinearLayout set=(LinearLayout)findViewById(R.id.setting); 

		latlng=new Latlong(this);
		latlng.getLatlong();

		prefs = getSharedPreferences(KEY_USER_PREFS, MODE_PRIVATE);

		// Read once here and compared to SKIP by every guarded button and by GetresultJson, so a
		// change made elsewhere shows only when this screen is recreated.
		skip_flag=prefs.getString("Skip_flag","");

		pd=new ProgressDialog(SettingsActivity.this);
		// One editor is shared by both spinner listeners; each selection commits at once, so the
		// value is stored even if the screen closes right after.
		editor = prefs.edit();

		set.setBackgroundColor(getResources().getColor(R.color.orange));

		searchlimit=(Spinner)findViewById(R.id.searchlimit);
		rangelimit=(Spinner)findViewById(R.id.eventrange);



		// Adds the ten values 10, 20, ..., 100 to limitarr and rangearr in the same order.
		for (int i = 10; i <= 100; i+=10) 
		{
			limitarr.add(i);
			rangearr.add(i);

		}

		for (int i = 10; i <= 100; i+=10) 
		{
			limitarr2.add(i);

		}

		findViewById(R.id.choosecat).setOnClickListener(new OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				// Users who skipped registration cannot open category choice; they see the
				// not-registered alert instead.
				if(!skip_flag.equals("SKIP"))
				{
					Intent in=new Intent(SettingsActivity.this,ChooseCategoryActivity.class);
					in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(in);
				}

				else
				{

					alert_dialog();

				}

			}

		});


		ArrayAdapter<Integer> spinnerArrayAdapter = new ArrayAdapter<Integer>(this,android.R.layout.simple_spinner_dropdown_item, limitarr);
		ArrayAdapter<Integer> spinnerArrayAdapter2 = new ArrayAdapter<Integer>(this,R.layout.spinner_view, limitarr2);

		// searchlimit uses the custom spinner_view layout, rangelimit the platform drop-down item
		// layout.
		searchlimit.setAdapter(spinnerArrayAdapter2);
		rangelimit.setAdapter(spinnerArrayAdapter); 
		// show the saved limits, which the first selection below then keeps
		searchlimit.setSelection(limitarr2.indexOf(prefs.getInt("eventlimit", 10)));
		// With nothing saved yet, the default 10 selects index 0.
		rangelimit.setSelection(rangearr.indexOf(prefs.getInt("rangelimit", 10)));

		searchlimit.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {

				System.out.println("eventlimti="+String.valueOf(limitarr2.get(arg2)));
				// arg2 is the selected position, mapped back to its value; for example, position 3
				// saves 40.
				editor.putInt("eventlimit", limitarr2.get(arg2));
				editor.commit();

			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}


		});

		rangelimit.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				
				System.out.println("range="+String.valueOf(rangearr.get(arg2)));
				// The position is looked up in rangearr although the spinner shows limitarr, which
				// holds only while both lists match.
				editor.putInt("rangelimit", rangearr.get(arg2));
				editor.commit();

			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}


		});


		// Loads the Avenir font from assets once and applies it to the title and the label views.
		Typeface typeFace=Typeface.createFromAsset(this.getAssets(),"fonts/Avenir.ttc");
		title.setTypeface(typeFace);
		TextView howmany = (TextView)findViewById(R.id.howmany);
		TextView range = (TextView)findViewById(R.id.range);
		TextView categoryvalue = (TextView)findViewById(R.id.categoryvalue);


		TextView policyf = (TextView)findViewById(R.id.policyf);

		howmany.setTypeface(typeFace);
		categoryvalue.setTypeface(typeFace);
		range.setTypeface(typeFace);

		policyf.setTypeface(typeFace);

		TextView aboutx = (TextView)findViewById(R.id.aboutx);
		aboutx.setTypeface(typeFace);

		findViewById(R.id.about).setOnClickListener(new OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				Intent in=new Intent(SettingsActivity.this,AboutActivity.class);
				in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(in);

			}

		});

		findViewById(R.id.myevent).setOnClickListener(new OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				// Same registration guard as category choice.
				if(!skip_flag.equals("SKIP"))

				{
					Intent in=new Intent(SettingsActivity.this,MyEventActivity.class);
					in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(in);

				}

				else
				{
					alert_dialog();
				}

			}

		});

		// Search and profile open for every user, whether skipped or not.
		findViewById(R.id.search).setOnClickListener(new OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
					Intent in=new Intent(SettingsActivity.this,SearchActivity.class);
					in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(in);
			}

		});

		findViewById(R.id.event).setOnClickListener(new OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				if(!skip_flag.equals("SKIP"))
				{
					Intent in=new Intent(SettingsActivity.this,CurrentEventActivity.class);
					in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(in);
				}

				else
				{

					alert_dialog();

				}

			}

		});

		findViewById(R.id.profile).setOnClickListener(new OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
					Intent in=new Intent(SettingsActivity.this,ProfileActivity.class);
					in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(in);

			}

		});

		findViewById(R.id.policy).setOnClickListener(new OnClickListener()
		{

			@Override
			public void onClick(View v)
			{

				Intent in=new Intent(SettingsActivity.this,Contentpolicy.class);
				in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(in);

			}

		});

		findViewById(R.id.backlayout).setOnClickListener(new OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				finish();

			}

		});

		horizontalScrollview = (HorizontalScrollView) findViewById(R.id.horizonscroll);
		horizontalOuterLayout = (LinearLayout) findViewById(R.id.container);
		horizontalScrollview.setHorizontalScrollBarEnabled(true);

		// Connectivity is checked only here; the repeated banner requests started by GetresultJson
		// do not check again.
		if (isInternetPresent) 
		{


			new GetresultJson().execute();

		}

		else 
		{
			Toast.makeText(SettingsActivity.this, R.string.nonet, Toast.LENGTH_LONG).show();
		}




	}


	/**
	 * Needs the container to be measured first; for example, a width of 1500 gives a wrap point of
	 * 988.
	 */
	public void getScrollMaxAmount(){  
		int actualWidth = (horizontalOuterLayout.getMeasuredWidth() - 512);   
		scrollMax = actualWidth;
	}


	/**
	 * Starts at most one timer: while scrollTimer is set, further calls do nothing. Timer threads
	 * cannot touch views, so each tick hands moveScrollView to the UI thread.
	 */
	public void startAutoScrolling(){

		if (scrollTimer == null) 
		{

			scrollTimer = new Timer();            
			final Runnable Timer_Tick = new Runnable() {public void run() {moveScrollView();}};       

			if (scrollerSchedule != null) {scrollerSchedule.cancel();scrollerSchedule = null;} 

			scrollerSchedule = new TimerTask() {
				@Override
				public void run() {runOnUiThread(Timer_Tick);
				}};  

				// This will scroll the container 1 pixel after every 30 millisecs
				scrollTimer.schedule(scrollerSchedule, 30, 30); 
		}
	}


	/**
	 * Steps one pixel past the view's current offset and jumps back to 0 on reaching scrollMax;
	 * with scrollMax 988, offset 987 becomes 988 and is reset to 0.
	 */
	public void moveScrollView()
	{  
		scrollPos = (horizontalScrollview.getScrollX() + 1);
		if (scrollPos >= scrollMax) {  scrollPos = 0; }

		horizontalScrollview.scrollTo(scrollPos, 0);     
	}

	/**
	 * Shrinks a view from 120% to normal size around its centre over milisecs, keeping the final
	 * size and speeding up towards the end.
	 */
	public Animation scaleFaceDownAnimation(int milisecs){
		Animation scaleFace = new ScaleAnimation(1.2f, 1f, 1.2f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		scaleFace.setDuration(milisecs); 
		scaleFace.setFillAfter(true);
		scaleFace .setInterpolator(new AccelerateInterpolator());

		AnimationListener scaleFaceAnimationListener = new AnimationListener() {
			public void onAnimationStart(Animation animation) { }
			public void onAnimationRepeat(Animation animation) { }
			public void onAnimationEnd(Animation animation) { horizontalTextView.setText(""); isFaceDown = true; }
		};
		scaleFace.setAnimationListener(scaleFaceAnimationListener);
		return scaleFace;
	}
	
	private Handler faceScaleHandler = new Handler(){
		@Override
		public void handleMessage(Message msg){
			if (clickedButton.isSelected()){
				clickedButton.startAnimation( scaleFaceDownAnimation(500) );
			}				
		}
	};

	/**
	 * Cancels the timer and clears it, so startAutoScrolling can create a new one.
	 */
	public void stopAutoScrolling() {
		if (scrollTimer != null) 
		{
			scrollTimer.cancel();
			scrollTimer = null;
		}
	}

	/**
	 * Shows a not-registered message in English when the default locale language is en and in
	 * Spanish otherwise; the OK button only closes the dialog.
	 */
	public void alert_dialog()
	{
		{
			AlertDialog alertDialog=new AlertDialog.Builder(this).create();


			if(Locale.getDefault().getLanguage().contentEquals("en")){
				alertDialog.setMessage("You Have Not Been Registered Yet");
			}

			else{
				alertDialog.setMessage("Todavia No Se Ha Registrado");
			}
			alertDialog.setIcon(R.drawable.logo);
			alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {

				}
			});
			alertDialog.show();

		}

	}

	/**
	 * Fetches the banner URL in the background, then on the main thread shows it and schedules the
	 * next fetch, so each run keeps the ten-second polling chain going.
	 */
	private class GetresultJson extends AsyncTask<Void, Void, Void> 
	{

		int status;
		@Override
		protected void onPreExecute()
		{
			super.onPreExecute();
		}

		@Override
		protected Void doInBackground(Void... arg0) {

			try

			{
				//Get IMEI Number of Mobile
				TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
				// only a skipped user, who has no uid, is asked for by the device id
				String imei_id = skip_flag.equals("SKIP") ? tm.getDeviceId() : null;
				Log.v("IMEI NO", String.valueOf(imei_id));

				JSONParserone jParser=new JSONParserone();

				String searchurl;
				// Registered users are identified by their saved uid, skipped users by the device
				// id read above.
				if(!skip_flag.equals("SKIP"))
				{


					searchurl="https://www.eventapp.example/arp_temp_image.php?userid="+prefs.getString("uid","");
				}

				else
				{
					searchurl="https://www.eventapp.example/arp_temp_image.php?userid="+imei_id;

				}

				Log.v("hello dolly",searchurl);
				
				// Only the first array element is used, and its image_url becomes the banner. An
				// empty array or a failed request throws into the catch below and leaves imageUrl
				// as it was.
				JSONArray cate=jParser.getJSON(searchurl);

					


					JSONObject inner_obj = cate.getJSONObject(0);




					imageUrl= inner_obj.getString("image_url");

					Log.v("hello dolly 2",imageUrl);
				


			}

			catch(Exception e)
			{
				e.printStackTrace();
			}

			return null;
		}
		@Override
		protected void onPostExecute(Void result)
		{
			super.onPostExecute(result);

			imageView = (ImageView) findViewById(R.id.img_thumb);
			// Null until the first fetch succeeds; until then the image view is left unchanged.
			if (imageUrl != null)
			{
				Uri uri = Uri.parse(imageUrl);
				String stringUri = uri.toString();
				Picasso.with(SettingsActivity.this).load(stringUri).into(imageView);
			}

			// Covers a task that finishes after onDestroy has already cleared bannerHandler;
			// without the check, that late run would post a new fetch that nothing removes.
			if (!isDestroyed())
			bannerHandler.postDelayed( new Runnable(){
				@Override 
				public void run() {
					new GetresultJson().execute();

				}
			}, 10000L);

		}

	}

	@Override
	protected void onDestroy() {
		// Drops the pending next fetch, so no new request starts after the screen is gone.
		bannerHandler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}
	}
