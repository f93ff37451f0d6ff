/*
 * Shows the events the signed-in user has joined. onCreate wires the footer tabs through
 * SearchActivity.openTab and starts myeventJSon only when a network is connected. That task
 * fetches the list for the "uid" preference in the background and fills two parallel lists, one of
 * ids and one of names. When it finishes, the names become the rows, and tapping a row passes the
 * id at the same position to PeekActivity.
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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.dormedex.quexopaapp.utils.ConnectionDetector;
import com.dormedex.quexopaapp.utils.JSONParserone;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Lists the events the user joined; a row shows who else joined it.
 */
public class MyEventActivity extends Activity {

	public static final String KEY_USER_PREFS = "user_prefs";
	/**
	 * Kept in step with eventnames: index i of each list comes from the same JSON event, which is
	 * how a row position finds its event id.
	 */
	ArrayList<String> eventids = new ArrayList<String>();
	ArrayList<String> eventnames = new ArrayList<String>();
	SharedPreferences prefs;
	ProgressDialog pd;
	ListView lv;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_myevent);

		TextView title = (TextView) findViewById(R.id.headertitle);
		title.setText(R.string.myevents);

		LinearLayout myevent = (LinearLayout) findViewById(R.id.myevent);
		// Highlights this screen's own footer tab.
		myevent.setBackgroundColor(getResources().getColor(R.color.orange));

		prefs = getSharedPreferences(KEY_USER_PREFS, MODE_PRIVATE);
		pd = new ProgressDialog(this);
		lv = (ListView) findViewById(R.id.myeventlist);

		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent in = new Intent(MyEventActivity.this, PeekActivity.class);
				in.putExtra("eventid", eventids.get(position));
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
				SearchActivity.openTab(MyEventActivity.this, CurrentEventActivity.class, false);
			}
		});
		findViewById(R.id.search).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				SearchActivity.openTab(MyEventActivity.this, SearchActivity.class, false);
			}
		});
		findViewById(R.id.setting).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				SearchActivity.openTab(MyEventActivity.this, SettingsActivity.class, false);
			}
		});
		findViewById(R.id.profile).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Profile needs an account, so a skipped user gets openTab's alert instead of the
				// profile screen.
				SearchActivity.openTab(MyEventActivity.this, ProfileActivity.class, true);
			}
		});

		if (new ConnectionDetector(getApplicationContext()).isConnectingToInternet()) {
			new myeventJSon().execute();
		} else {
			// Offline, no task runs and the list never gets an adapter.
			Toast.makeText(this, R.string.nonet, Toast.LENGTH_LONG).show();
		}
	}

	private class myeventJSon extends AsyncTask<Void, Void, Void> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pd.setMessage(getString(R.string.please_wait));
			pd.show();
			// Not cancelable, so the user cannot dismiss the dialog before onPostExecute does.
			pd.setCancelable(false);
		}

		@Override
		protected Void doInBackground(Void... arg0) {
			try {
				JSONParserone jParser = new JSONParserone();
				// With no stored uid, the request is sent with an empty userid.
				String searchurl = "https://www.appserver.example/arp_my_event.php?userid=" + prefs.getString("uid", "");
				// When the request or the parse fails, getJSONFromUrl returns null and this line
				// throws; the catch below absorbs it and leaves both lists empty.
				JSONArray event = jParser.getJSONFromUrl(searchurl).getJSONArray("events");
				// If an event fails partway through, the events already read stay in the lists and
				// the later ones are dropped.
				for (int i = 0; i < event.length(); i++) {
					JSONObject cc = event.getJSONObject(i);
					eventids.add(cc.getString(CurrentEventActivity.KEY_EVENTID));
					eventnames.add(cc.getString(CurrentEventActivity.KEY_EVENTNAME));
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
			// Runs on the main thread after doInBackground has returned, so the lists have stopped
			// changing; with no events the list simply shows no rows.
			lv.setAdapter(new ArrayAdapter<String>(MyEventActivity.this, R.layout.simple_row, eventnames));
		}
	}
}
