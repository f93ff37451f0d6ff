/*
 * Shows one event's details, passed in through Intent extras, together with a rounded header
 * image, reformatted start and end dates, share buttons and a horizontal strip of advertisement
 * banners. onCreate copies each extra into its field, reformats the two dates, applies one font,
 * starts advertiseJSon, loads the image and wires the navigation and share buttons. advertiseJSon
 * fills the shared Advertiselist field off the UI thread in doInBackground. Its onPostExecute then
 * turns each entry into a clickable ImageView inside the scroller. All three share buttons send
 * the same plain-text intent built from the event_id and event_name extras.
 */
package com.dormedex.quexopaapp;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dormedex.imageloader.ImageLoader;
import com.dormedex.quexopaapp.utils.ConnectionDetector;
import com.dormedex.quexopaapp.utils.JSONParserone;
import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class EventJoinDescActivity extends Activity {
	ProgressDialog pd;
	public static final String KEY_USER_PREFS = "user_prefs";
	SharedPreferences prefs;
	Boolean isInternetPresent = false;
	ConnectionDetector cd;
	/**
	 * Written by advertiseJSon.doInBackground and read later by onPostExecute and the banner click
	 * handlers; each map holds exactly the KEY_IMAGE and KEY_URL entries.
	 */
	ArrayList<HashMap<String, String>> Advertiselist = new ArrayList<HashMap<String, String>>();
	/**
	 * These keys double as the JSON field names read from each advertise element, so renaming them
	 * changes what is parsed.
	 */
	public static String KEY_IMAGE ="image";
	public static String KEY_URL ="url";
	/**
	 * Receives a single freshly built LinearLayout of banners once the advertisement task
	 * finishes.
	 */
	HorizontalScrollView scrollView;
	
	 private Button shareButton;
	 private Button shareButton1;
	 private Button shareButton2;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Must run before setContentView, since window features cannot be requested once content
		// is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.activity_eventdescnext);
		pd = new ProgressDialog(this);
		cd = new ConnectionDetector(this);
		prefs = getSharedPreferences(KEY_USER_PREFS, MODE_PRIVATE);
		
		// The three share buttons get identical listeners below, so any of them shares the same
		// link.
		shareButton =(Button)findViewById(R.id.takemebtn);
		shareButton1 =(Button)findViewById(R.id.takemebtn1);
		shareButton2 =(Button)findViewById(R.id.takemebtn2);
		scrollView=(HorizontalScrollView) findViewById(R.id.horizonscroll);
		
		TextView title =(TextView) findViewById(R.id.headertitle);
		title.setText(R.string.invited);
		
		final LinearLayout event =(LinearLayout) findViewById(R.id.event);
		event.setBackgroundColor(getResources().getColor(R.color.orange));
		
		
		EditText eventdesc =(EditText) findViewById(R.id.eventdesc);
		EditText eventdesc2 =(EditText) findViewById(R.id.eventdesc2);
		EditText date =(EditText) findViewById(R.id.date);
		EditText time =(EditText) findViewById(R.id.time);
		EditText enddate =(EditText) findViewById(R.id.enddate);
		EditText endtime =(EditText) findViewById(R.id.endtime);
		EditText address =(EditText) findViewById(R.id.addresss);
		EditText location =(EditText) findViewById(R.id.locations);
		EditText eventcom =(EditText) findViewById(R.id.eventcom);
		
		 ImageView img=(ImageView) findViewById(R.id.title2);
		 
		 
		 // These extras are shown as received; only the two dates further down are reformatted.
		 address.setText(getIntent().getStringExtra("event_address"));
			
			location.setText(getIntent().getStringExtra("event_location_name"));
			
			eventdesc2.setText(getIntent().getStringExtra("event_name"));
			
			eventdesc.setText(getIntent().getStringExtra("event_desc"));
			
			eventcom.setText(getIntent().getStringExtra("comment"));
			
			System.out.println("Today my date : "+getIntent().getStringExtra("event_date"));
			
			// Converts event_date and event_end_date from day/month/year with slashes into a short
			// weekday name, day, short month name and year, using the device's default locale for
			// the names.
			try {
				 
                String _Date =  getIntent().getStringExtra("event_date");
                 String _Date2 = getIntent().getStringExtra("event_end_date");
                 System.out.println("Today my date : "+getIntent().getStringExtra("event_date"));
                 SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
                 // Both strings are parsed before either field is set, so a ParseException from
                 // either one leaves both date fields untouched.
                 Date curDate = format.parse(_Date);
                    Date curDate1 = format.parse(_Date2);
                    System.out.println("Today my date2 : "+getIntent().getStringExtra("event_date"));
                 SimpleDateFormat dateFormat = new SimpleDateFormat("EEE dd MMM yyyy");
                 System.out.println("Today my date 3 : "+getIntent().getStringExtra("event_date"));
                 String strDates = dateFormat.format(curDate);
                 String strDates1 = dateFormat.format(curDate1);
                 System.out.println("Today : " + strDates);
                 date.setText(strDates);
            	enddate.setText(strDates1);

             } catch ( ParseException e1) {
                 e1.printStackTrace();
                 System.out.println("Today : s");
             }
		
			
			time.setText(getIntent().getStringExtra("event_time"));
			endtime.setText(getIntent().getStringExtra("event_end_time"));
			
			// One typeface loaded from the assets folder is shared by the header title and every
			// detail field.
			Typeface typeFace =Typeface.createFromAsset(getAssets(),"fonts/Avenir.ttc");
			title.setTypeface(typeFace);
			eventdesc2.setTypeface(typeFace);
			eventdesc.setTypeface(typeFace);
			date.setTypeface(typeFace);
			time.setTypeface(typeFace);
			enddate.setTypeface(typeFace);
			endtime.setTypeface(typeFace);
			location.setTypeface(typeFace);
			address.setTypeface(typeFace);
			eventcom.setTypeface(typeFace);
			
			TextView share2 =(TextView) findViewById(R.id.share2);
			share2.setTypeface(typeFace);

			// The banners arrive asynchronously and are inserted into the scroller only after
			// onCreate has returned.
			new advertiseJSon().execute();
		
		// The event_image extra is dereferenced here and in the check below, so callers must
		// always supply it, using an empty string when there is no image.
		String url =Uri.parse(getIntent().getStringExtra("event_image")).toString();
		// An empty image extra falls back to a fixed placeholder picture; both paths are cropped
		// by RoundedTransformation.
		if(getIntent().getStringExtra("event_image").equals(""))
		Picasso.with(this).load("http://eventhub.example/no-image.png").transform(new RoundedTransformation()).into(img);
		else
			Picasso.with(this).load(url).transform(new RoundedTransformation()).into(img);
		
		
	 	// FLAG_ACTIVITY_CLEAR_TOP makes an existing instance of the target come to the front, with
	 	// the activities above it in the task finished, instead of stacking a new copy; the other
	 	// tab handlers below work the same way.
	 	findViewById(R.id.event).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent in = new Intent(EventJoinDescActivity.this,CurrentEventActivity.class);
				in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(in);
			}
		});
	 	
	 	findViewById(R.id.myevent).setOnClickListener(new View.OnClickListener() {
	 		@Override
			public void onClick(View v) {
				Intent in = new Intent(EventJoinDescActivity.this,MyEventActivity.class);
				in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(in);
			}
		});
	 	
	 	findViewById(R.id.setting).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				Intent in = new Intent(EventJoinDescActivity.this,SettingsActivity.class);
				in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(in);
			}
		});

	 	
	 	findViewById(R.id.profile).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent in = new Intent(EventJoinDescActivity.this,ProfileActivity.class);
					in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(in);
				}
			});
	 	
	 	findViewById(R.id.search).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				Intent in = new Intent(EventJoinDescActivity.this,SearchActivity.class);
				in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(in);
			}
		});
	 	
		// Back simply finishes this screen and returns to whatever started it.
		findViewById(R.id.backlayout).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// Builds a text share whose body is the event page link ending in the event_id extra and
		// whose subject carries the event_name extra.
		shareButton.setOnClickListener(new View.OnClickListener() {
	        @Override
	        public void onClick(View v) {

				Uri uri =Uri.parse(getIntent().getStringExtra("event_image"));
	             Intent shareIntent = new Intent();
	             shareIntent.setAction(Intent.ACTION_SEND);
	             shareIntent.setType("text/plain");
	             shareIntent.putExtra(Intent.EXTRA_TEXT,"https://www.eventhub.example/wallpost.php?id="+getIntent().getStringExtra("event_id"));
	             shareIntent.putExtra(Intent.EXTRA_SUBJECT,"Event Name :"+ getIntent().getStringExtra("event_name"));
	            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
	          // Wrapping the intent in a chooser shows the app picker every time instead of
	          // reusing a default handler.
	          startActivity(Intent.createChooser(shareIntent, "send"));     
	        }
	      });
		
		shareButton1.setOnClickListener(new View.OnClickListener() {
	        @Override
	        public void onClick(View v) {

				Uri uri =Uri.parse(getIntent().getStringExtra("event_image"));
	             Intent shareIntent = new Intent();
	             shareIntent.setAction(Intent.ACTION_SEND);
	             shareIntent.setType("text/plain");
	             shareIntent.putExtra(Intent.EXTRA_TEXT,"https://www.eventhub.example/wallpost.php?id="+getIntent().getStringExtra("event_id"));
	             shareIntent.putExtra(Intent.EXTRA_SUBJECT,"Event Name :"+ getIntent().getStringExtra("event_name"));
	            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
	            startActivity(Intent.createChooser(shareIntent, "send"));    
	            
	      
	        }
	      });
		
		shareButton2.setOnClickListener(new View.OnClickListener() {
	        @Override
	        public void onClick(View v) {

				Uri uri =Uri.parse(getIntent().getStringExtra("event_image"));
	             Intent shareIntent = new Intent();
	             shareIntent.setAction(Intent.ACTION_SEND);
	             shareIntent.setType("text/plain");
	             shareIntent.putExtra(Intent.EXTRA_TEXT,"https://www.eventhub.example/wallpost.php?id="+getIntent().getStringExtra("event_id"));
	             shareIntent.putExtra(Intent.EXTRA_SUBJECT,"Event Name :"+ getIntent().getStringExtra("event_name"));
	            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
	             startActivity(Intent.createChooser(shareIntent, "send"));     
	        }
	      });
	}

	  // Loads advertisement banners and shows them in the horizontal scroller.
	  private class advertiseJSon extends AsyncTask<Void, Void, Void>
	  	{
	  		 /**
	  		  * Reassigned for every banner in onPostExecute; the click handlers locate their entry
	  		  * by index, not through this field.
	  		  */
	  		 private ImageView imageView; 

			@Override
			protected Void doInBackground(Void... arg0) {
				
				try
				{
					JSONParserone json =new JSONParserone();
					// Any failure here, including a null result, is caught below, leaving
					// Advertiselist empty.
					JSONObject jsonObj = json.getJSONFromUrl("http://203.0.113.10/~eventsite/event/app/arp_event_advertise.php");
					// Expects a top-level "advertise" array; getString throws if an element lacks
					// image or url, ending the loop with only the earlier entries kept.
					JSONArray advertise =jsonObj.getJSONArray("advertise");
					
					for(int i=0;i<advertise.length();i++)
					{
						HashMap<String, String> map = new HashMap<String, String>();
						
						JSONObject cc = advertise.getJSONObject(i);
						map.put(KEY_IMAGE, cc.getString(KEY_IMAGE));
						map.put(KEY_URL, cc.getString(KEY_URL));
						// Appends to the activity field rather than a local list, so the task is
						// started exactly once, from onCreate, to avoid duplicate banners.
						Advertiselist.add(map);
					}
				}
				catch(Exception e)
				{
					// Errors are only logged; onPostExecute still runs and shows whatever was
					// collected, possibly nothing.
					e.printStackTrace();
				}
				return null;
			}
			
			@Override
			protected void onPostExecute(Void result) {
				super.onPostExecute(result);
				 // onPostExecute runs on the UI thread, which is why the banner views are created
				 // here rather than in doInBackground.
				 LinearLayout topLinearLayout =new LinearLayout(EventJoinDescActivity.this);
			        topLinearLayout.setOrientation(LinearLayout.HORIZONTAL);

			        ImageLoader im =new ImageLoader(EventJoinDescActivity.this);
		       
		        for(int i=0 ;i<Advertiselist.size();i++) {
		        	// The anonymous listener needs an effectively final copy of the loop index;
		        	// with three banners, the listeners hold 0, 1 and 2 respectively.
		        	final int j =i;

			        imageView =new ImageView(EventJoinDescActivity.this);
			        HashMap<String, String> retrievedata = Advertiselist.get(i);
			        		
			        // Image loading is handed to ImageLoader, so each view may show its picture
			        // after the strip is already on screen.
			        im.DisplayImage(retrievedata.get(KEY_IMAGE), 0, imageView);
			        
			        topLinearLayout.addView(imageView);
			        
			        imageView.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							// ACTION_VIEW with the banner's url lets the system pick the app that
							// handles that link.
							Intent i = new Intent(Intent.ACTION_VIEW);
				            i.setData(Uri.parse(Advertiselist.get(j).get(KEY_URL)));
				            startActivity(i);
							 System.out.println("scrol=" +Advertiselist.get(j).get(KEY_URL));
							 
							 
						}
					});

			       
			      
			        
			    }
		        // A HorizontalScrollView accepts only one direct child, so the old child is
		        // removed first; adding a second one would throw IllegalStateException.
		        scrollView.removeAllViews();
			        scrollView.addView(topLinearLayout);

		        
			}
			
	  	}

}
