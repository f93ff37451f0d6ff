/*
 * Lists events by name as the user types. When a network is connected, onCreate starts eventJSon,
 * which loads up to the "eventlimit" preference of events (10 by default) into Eventlist, one map
 * of thirteen fields per event, and then calls showMatches. showMatches rebuilds SearchList and
 * the rows from Eventlist on every text change, so a row position indexes SearchList, and a tap
 * sends that map's fields to EventClickonActivity. The static openTab is the footer navigation
 * shared with the other screens, including the account check for skipped users.
 */
package com.dormedex.quexopaapp;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.dormedex.quexopaapp.utils.ConnectionDetector;
import com.dormedex.quexopaapp.utils.JSONParserone;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Lists the events whose names match what is typed in the search box; a row opens that event.
 */
public class SearchActivity extends Activity {

	public static final String KEY_IMAGE = "image";
	public static final String KEY_USER_PREFS = "user_prefs";
	/**
	 * Every loaded event; eventJSon fills it once and showMatches only reads it.
	 */
	ArrayList<HashMap<String, String>> Eventlist = new ArrayList<HashMap<String, String>>();
	/**
	 * The events on screen now, in row order; showMatches rebuilds it.
	 */
	ArrayList<HashMap<String, String>> SearchList = new ArrayList<HashMap<String, String>>();
	SharedPreferences prefs;
	ProgressDialog pd;
	ListView lv;
	EditText searchEt;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_search);

		TextView title = (TextView) findViewById(R.id.headertitle);
		title.setText(R.string.search);

		LinearLayout search = (LinearLayout) findViewById(R.id.search);
		search.setBackgroundColor(getResources().getColor(R.color.orange));

		prefs = getSharedPreferences(KEY_USER_PREFS, MODE_PRIVATE);
		pd = new ProgressDialog(this);
		lv = (ListView) findViewById(R.id.searchlistview);
		searchEt = (EditText) findViewById(R.id.searchedit);

		searchEt.addTextChangedListener(new TextWatcher() {
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			public void afterTextChanged(Editable s) {
				// Every edit refilters; before loading ends Eventlist is empty, so no rows show.
				showMatches();
			}
		});

		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The position is valid for SearchList because showMatches adds to SearchList and
				// to the row names together.
				HashMap<String, String> map = SearchList.get(position);
				Intent in = new Intent(SearchActivity.this, EventClickonActivity.class);
				// Every value goes on as the string stored by eventJSon, including latitude and
				// longitude.
				in.putExtra("event_id", map.get(CurrentEventActivity.KEY_EVENTID));
				in.putExtra("event_name", map.get(CurrentEventActivity.KEY_EVENTNAME));
				in.putExtra("event_desc", map.get(CurrentEventActivity.KEY_EVENTDESC));
				in.putExtra("event_address", map.get(CurrentEventActivity.KEY_ADDRESS));
				in.putExtra("event_image", map.get(CurrentEventActivity.KEY_IMAGE1));
				in.putExtra("event_date", map.get(CurrentEventActivity.KEY_DATE));
				in.putExtra("event_time", map.get(CurrentEventActivity.KEY_TIME));
				in.putExtra("event_end_date", map.get(CurrentEventActivity.KEY_EDATE));
				in.putExtra("event_end_time", map.get(CurrentEventActivity.KEY_ETIME));
				in.putExtra("event_location_name", map.get(CurrentEventActivity.KEY_LOCATION));
				in.putExtra("comment", map.get(CurrentEventActivity.KEY_COMMENT));
				in.putExtra("event_lat", map.get(CurrentEventActivity.KEY_EVENTLAT));
				in.putExtra("event_long", map.get(CurrentEventActivity.KEY_EVENTLONG));
				startActivity(in);
			}
		});

		findViewById(R.id.backlayout).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		findViewById(R.id.event).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				openTab(SearchActivity.this, CurrentEventActivity.class, false);
			}
		});
		findViewById(R.id.setting).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				openTab(SearchActivity.this, SettingsActivity.class, false);
			}
		});
		findViewById(R.id.myevent).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// My events and profile need an account; events and settings open for everyone.
				openTab(SearchActivity.this, MyEventActivity.class, true);
			}
		});
		findViewById(R.id.profile).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				openTab(SearchActivity.this, ProfileActivity.class, true);
			}
		});

		if (new ConnectionDetector(getApplicationContext()).isConnectingToInternet()) {
			new eventJSon().execute();
		} else {
			Toast.makeText(this, R.string.nonet, Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Opens a footer tab; skipped users get the "not registered" alert instead of the screens
	 * that need an account.
	 */
	static void openTab(Activity from, Class<?> screen, boolean needsAccount) {
		// Any flag value except exactly "SKIP", including a missing flag read as "", lets the
		// screen open; screens with needsAccount false open even for skipped users.
		if (needsAccount && from.getSharedPreferences(KEY_USER_PREFS, MODE_PRIVATE).getString("Skip_flag", "").equals("SKIP")) {
			AlertDialog alertDialog = new AlertDialog.Builder(from).create();
			// Only the language code "en" gets the English text; every other language gets the
			// Spanish one.
			if (Locale.getDefault().getLanguage().contentEquals("en")) {
				alertDialog.setMessage("You Have Not Been Registered Yet");
			} else {
				alertDialog.setMessage("Todavia No Se Ha Registrado");
			}
			alertDialog.setIcon(R.drawable.logo);
			// With a null listener, OK only closes the dialog.
			alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "OK", (DialogInterface.OnClickListener) null);
			alertDialog.show();
		} else {
			Intent in = new Intent(from, screen);
			// With CLEAR_TOP, if the screen already runs in this task, the activities above it are
			// finished and that instance comes forward instead of a duplicate.
			in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			from.startActivity(in);
		}
	}

	private void showMatches() {
		// The query and each name are lowercased with the same default locale, so case is ignored.
		// An empty query is contained in every name, so all events show; "jazz" keeps both jazz
		// events and drops the rest.
		String typed = searchEt.getText().toString().trim().toLowerCase(Locale.getDefault());
		SearchList.clear();
		ArrayList<String> names = new ArrayList<String>();
		for (HashMap<String, String> map : Eventlist) {
			String name = map.get(CurrentEventActivity.KEY_EVENTNAME);
			if (name.toLowerCase(Locale.getDefault()).contains(typed)) {
				SearchList.add(map);
				names.add(name);
			}
		}
		// A new adapter is built each time; it holds exactly as many rows as SearchList holds
		// maps.
		lv.setAdapter(new ArrayAdapter<String>(this, R.layout.simple_row, names));
	}

	private class eventJSon extends AsyncTask<Void, Void, Void> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pd.setMessage(getString(R.string.please_wait));
			pd.show();
			pd.setCancelable(false);
		}

		@Override
		protected Void doInBackground(Void... arg0) {
			try {
				JSONParserone jParser = new JSONParserone();
				// The limit is 10 when the preference is unset.
				String searchurl = "https://www.appserver.example/arp_event_listing.php?limit=" + prefs.getInt("eventlimit", 10);
				// A null result from getJSONFromUrl throws here and is caught below, so Eventlist
				// stays empty.
				JSONArray event = jParser.getJSONFromUrl(searchurl).getJSONArray("events");
				// Each event must carry every one of these keys: getString throws on a missing
				// key, which ends the loop and leaves out that event and all later ones.
				String[] keys = { CurrentEventActivity.KEY_EVENTID, CurrentEventActivity.KEY_EVENTNAME,
						CurrentEventActivity.KEY_EVENTDESC, CurrentEventActivity.KEY_ADDRESS,
						CurrentEventActivity.KEY_IMAGE1, CurrentEventActivity.KEY_DATE, CurrentEventActivity.KEY_TIME,
						CurrentEventActivity.KEY_EDATE, CurrentEventActivity.KEY_ETIME,
						CurrentEventActivity.KEY_LOCATION, CurrentEventActivity.KEY_COMMENT,
						CurrentEventActivity.KEY_EVENTLAT, CurrentEventActivity.KEY_EVENTLONG };
				for (int i = 0; i < event.length(); i++) {
					JSONObject cc = event.getJSONObject(i);
					HashMap<String, String> map = new HashMap<String, String>();
					for (String key : keys) {
						map.put(key, cc.getString(key));
					}
					// Added only after all thirteen fields are read, so every stored map is
					// complete.
					Eventlist.add(map);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			pd.dismiss();
			// Filters by whatever was typed while the list was loading, not just the full list.
			showMatches();
		}
	}
}
