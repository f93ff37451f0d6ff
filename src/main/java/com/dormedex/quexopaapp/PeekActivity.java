/*
 * Shows the list of people who joined one event, whose id arrives in the launching intent's
 * eventid extra. onCreate builds the screen and wires the bottom-bar buttons to other screens. It
 * starts searchJson only when ConnectionDetector reports a connection; otherwise it shows a toast
 * and the list stays empty. searchJson fetches the join list off the main thread and fills
 * SearchList with one map per person. Its onPostExecute then picks the outcome from the server's
 * status text and binds PeekAdapter. The progress dialog pd is created in onCreate and is shown
 * and dismissed only by that task.
 */
package com.dormedex.quexopaapp;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.dormedex.quexopaapp.utils.ConnectionDetector;
import com.dormedex.quexopaapp.utils.JSONParserone;
import com.dormedex.quexopaapp.utils.Latlong;
import com.dormedex.quexopaapp.utils.PeekAdapter;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class PeekActivity extends Activity {

	Latlong latlng;
	ListView lv;
	ProgressDialog pd;
	ConnectionDetector cd;
	Boolean isInternetPresent = false;
	/**
	 * Filled only by searchJson.doInBackground and then handed to PeekAdapter; each entry maps
	 * KEY_NAME, KEY_ADDRESS and KEY_IMG to that person's strings.
	 */
	ArrayList<HashMap<String, String>> SearchList = new ArrayList<HashMap<String,String>>();
	public static final String KEY_USER_PREFS = "user_prefs";
	/**
	 * These three keys name both the JSON fields read from each joinlist entry and the map keys
	 * stored in SearchList.
	 */
	public static String KEY_NAME="name";
	public static String KEY_ADDRESS="address";
	public static String KEY_IMG="image";
	EditText searchEt;
	SharedPreferences prefs;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_peek);
		
		TextView title=(TextView)findViewById(R.id.headertitle); 
		title.setText("Peek");
		
		LinearLayout event=(LinearLayout)findViewById(R.id.event); 
		event.setBackgroundColor(getResources().getColor(R.color.orange));
		
		prefs = getSharedPreferences(KEY_USER_PREFS, MODE_PRIVATE);
		
		searchEt=(EditText)findViewById(R.id.searchedit);
		
		// Must exist before searchJson runs, because the task's onPreExecute shows this dialog and
		// its onPostExecute dismisses it.
		pd=new ProgressDialog(PeekActivity.this);
		cd = new ConnectionDetector(getApplicationContext());
		// get Internet status
		isInternetPresent = cd.isConnectingToInternet();
		
		String uid=prefs.getString("uid", "");
		System.out.println("uid="+uid);
		
		lv=(ListView)findViewById(R.id.searchlistview);
		
		findViewById(R.id.backlayout).setOnClickListener(new OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				finish();
				
			}
			
		});
	
		if(isInternetPresent)
		{

			new searchJson().execute();

		}
		
		else
		{
			Toast.makeText(PeekActivity.this, "No internet connection", Toast.LENGTH_LONG).show();
		}
		
		findViewById(R.id.event).setOnClickListener(new OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				
				Intent in=new Intent(PeekActivity.this, CurrentEventActivity.class);
				// Clear-top brings an instance of the target already in the back stack forward,
				// closing the screens above it, instead of stacking another copy; the other bar
				// buttons use the same flag.
				in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(in);
				
			}
			
		});
		
		findViewById(R.id.myevent).setOnClickListener(new OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				
				Intent in=new Intent(PeekActivity.this, MyEventActivity.class);
				in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(in);
				
			}
			
		});
		
		findViewById(R.id.setting).setOnClickListener(new OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				
				Intent in=new Intent(PeekActivity.this, SettingsActivity.class);
				in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(in);
				
			}
			
		});
		
		findViewById(R.id.profile).setOnClickListener(new OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				
				Intent in=new Intent(PeekActivity.this, ProfileActivity.class);
				in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(in);
				
			}
			
		});
	
		findViewById(R.id.search).setOnClickListener(new OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				
				Intent in=new Intent(PeekActivity.this, SearchActivity.class);
				in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(in);
				
			}
			
		});
	}

	/**
	 * status is the only value besides SearchList that doInBackground passes on to onPostExecute.
	 */
	private class searchJson extends AsyncTask<Void, Void, Void> 
	{
		String status;
		@Override
		protected void onPreExecute()
		{
			super.onPreExecute();
			pd.setMessage("Please Wait");
			pd.show();
			// Stops the back key from dismissing the dialog, so it stays up until onPostExecute
			// dismisses it.
			pd.setCancelable(false);
		}

		@Override
		protected Void doInBackground(Void... arg0) {

			try
			{

				JSONParserone jParser=new JSONParserone();
				
				// String.valueOf turns a missing eventid extra into the text null, so a request is
				// still sent; the value is URL-encoded as UTF-8.
				String searchurl="http://203.0.113.10/~appuser/event/app/arp_event_join_list.php?event_id="+URLEncoder.encode(String.valueOf(getIntent().getStringExtra("eventid")), "UTF-8");
				System.out.println("searchurl="+searchurl);
				JSONObject jobj=jParser.getJSONFromUrl(searchurl);

				// status is read before the array, so onPostExecute still sees the server's status
				// if joinlist is missing or malformed; entries added before such a failure stay in
				// SearchList.
				status = jobj.getString("status");
				JSONArray event=jobj.getJSONArray("joinlist");
				for(int i=0;i<event.length();i++)
				{
					HashMap<String, String> map=new HashMap<String, String>();

					JSONObject cc=event.getJSONObject(i);

					map.put(KEY_NAME, cc.getString(KEY_NAME));
					map.put(KEY_ADDRESS, cc.getString(KEY_ADDRESS));
					map.put(KEY_IMG, cc.getString(KEY_IMG));

					SearchList.add(map);

				}

			}

			catch(Exception e)
			{
				// Any failure, including no response, is only logged; status then stays null
				// unless it was already read, and null leads to the server-error toast.
				e.printStackTrace();
			}

			return null;
		}
		@Override
		protected void onPostExecute(Void result)
		{
			super.onPostExecute(result);

			// Putting the literal first keeps a null status from throwing. Status true binds the
			// list and false means nobody joined; null or any other text counts as a server error.
			if("true".equals(status))
			{
				PeekAdapter peek_adapter=new PeekAdapter(PeekActivity.this, SearchList);
				lv.setAdapter(peek_adapter);

			}

			else if("false".equals(status))
			{
				Toast.makeText(PeekActivity.this, "No one has joined this event", Toast.LENGTH_LONG).show();
			}

			else
			{
				Toast.makeText(PeekActivity.this, R.string.message_server_error, Toast.LENGTH_LONG).show();
			}
			
			// Reached in every branch, after the outcome has been shown.
			pd.dismiss();

		}

	}
}
