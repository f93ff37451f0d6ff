/*
 * Lists the server's categories for the signed-in user and flags which ones are favourites.
 * onCreate checks connectivity and reads the user id from the user_prefs store, then starts
 * CategoryJson only when online; otherwise it shows a toast and the list stays empty. CategoryJson
 * refills the static CategoryList on a background thread with one map per category, then on the UI
 * thread dismisses the progress dialog and binds the list through ChooseCategoryAdapter.
 * Favourite_CategoryJson sends a favourite-category request and parses its Message object, sharing
 * the same dialog.
 */
package com.dormedex.quexopaapp;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.dormedex.quexopaapp.utils.ChooseCategoryAdapter;
import com.dormedex.quexopaapp.utils.ConnectionDetector;
import com.dormedex.quexopaapp.utils.JSONParserone;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class ChooseCategoryActivity extends Activity {

	/* Json values */
	public static final String KEY_CATID = "id";
	public static final String KEY_CATNAME = "title";
	/**
	 * Read instead of KEY_CATNAME when the device language is not English, so each map holds only
	 * one of the two name keys and readers must handle both.
	 */
	public static final String KEY_CATNAME_S = "S_Title";
	/* Json values */

	/* JsonFav Values */
	public static final String KEY_FAVBOOL = "false";
	public static final String KEY_FAVCATID = "category_id";

	/* JsonFav Values */

	int jsonresult;

	JSONObject attachment;
	ProgressDialog pd;
	public static final String MyPREFERENCES = "MyPrefs";

	TextView appName;
	public static ListView listView;
	CheckBox chk;
	ChooseCategoryAdapter category_adapter;
	SharedPreferences sharedpreferences;
	SharedPreferences.Editor editor;
	public static String deviceid = " ";
	int flag = 0;
	public static List<String> catidlist = null;
	public static List<String> catnamelist = null;
	/**
	 * Static, so the list outlives any one activity instance; CategoryJson clears it before each
	 * refill to avoid duplicate rows.
	 */
	public static ArrayList<HashMap<String, String>> CategoryList = new ArrayList<HashMap<String, String>>();
	public static JSONObject jo;
	Boolean isInternetPresent = false;
	ConnectionDetector cd;

	public String[] country = new String[3];
	static public final String KEY_USER_PREFS = "user_prefs";
	private SimpleGestureFilter detector;
	private String uid;
	SharedPreferences prefs;
	ArrayList<HashMap<String, String>> FAVCategoryList = new ArrayList<HashMap<String, String>>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.choosecategory);
		TextView title = (TextView) findViewById(R.id.headertitle);
		title.setText(R.string.ChooseCat);

		

		findViewById(R.id.backlayout).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						finish();
					}
				});

		cd = new ConnectionDetector(getApplicationContext());
		isInternetPresent = cd.isConnectingToInternet();

		listView = (ListView) findViewById(R.id.choosecategory_list);
		// Multiple choice mode lets several rows be checked at the same time.
		listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);

		prefs = getSharedPreferences(KEY_USER_PREFS, MODE_PRIVATE);

		// Falls back to an empty string when no uid is saved, and the request then sends an empty
		// userid parameter.
		uid = prefs.getString("uid", "");
		// The dialog is created before any task starts because both tasks' onPreExecute use it.
		pd = new ProgressDialog(this);
		sharedpreferences = getSharedPreferences(MyPREFERENCES, MODE_PRIVATE);
		editor = sharedpreferences.edit();

		if (isInternetPresent) {
			new CategoryJson().execute();
		} else {
			Toast.makeText(getApplicationContext(), R.string.nonet,
					Toast.LENGTH_LONG).show();
		}

	}

	public void addItemsonAdapter() {
		// Each call creates a new adapter over the shared static list, replacing whichever adapter
		// the list view had before.
		category_adapter = new ChooseCategoryAdapter(this, CategoryList);
		listView.setAdapter(category_adapter);
	}

	private class Favourite_CategoryJson extends AsyncTask<Void, Void, Void> {
		private String json, url;
		private JSONObject Status;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pd.setMessage("Fetching Category");
			pd.show();
			pd.setCancelable(false);
		}

		@Override
		protected Void doInBackground(Void... arg0) {
			try {

				url = "https://backend.example/arp_favorite_category_and_dresscode.php?mode=category"
						+ "&userid="
						+ prefs.getString("uid", "") + "&cat_id=" + "3";
				String finalurl = url.replace("=", "%3D");
				Log.i("json", finalurl);
				json = JSONParser.getJSONString(url);

				Log.i("json", json);
				 // The response must contain an object under "Message"; otherwise the exception is
				 // logged and Status stays null.
				 Status = new JSONObject(json)
						.getJSONObject("Message");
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

	private class CategoryJson extends AsyncTask<Void, Void, Void> {
		boolean failed;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Only a language code of exactly "en" gets the English message; every other locale
			// gets the Spanish text.
			if(Locale.getDefault().getLanguage().contentEquals("en"))
			{
			pd.setMessage("Fetching Category...");
			}
			else
			{
				pd.setMessage("Obteniendo Categoria...");	
			}
			pd.show();
			pd.setCancelable(false);
		}

		@Override
		protected Void doInBackground(Void... arg0) {
			try {
				CategoryList.clear();

				JSONParserone jParser = new JSONParserone();

				String searchurl = "https://backend.example/arp_category_and_dresscode.php?mode=category" + "&userid="
						+ prefs.getString("uid", "");

				JSONObject jobj = jParser.getJSONFromUrl(searchurl);

				// Both arrays are required; a missing key throws, sets failed, and leaves whatever
				// rows were already added.
				JSONArray jarr = jobj.getJSONArray("category");
				JSONArray favcatjarr = jobj.getJSONArray("favorite_cat");

				for (int i = 0; i < jarr.length(); i++) {
					HashMap<String, String> map = new HashMap<String, String>();
					JSONObject c = jarr.getJSONObject(i);

					map.put(KEY_CATID, c.getString(KEY_CATID));
					Log.v("Device language", Locale.getDefault().getDisplayLanguage());
					// For example, under locale "es" the map receives S_Title and no title entry.
					if(Locale.getDefault().getLanguage().contentEquals("en"))
					{
						map.put(KEY_CATNAME, c.getString(KEY_CATNAME));
					}
					else
					{
						map.put(KEY_CATNAME_S, c.getString(KEY_CATNAME_S));	
					}
					
					// Flag the category as favourite when its id appears in the favourite list
					for (int j = 0; j < favcatjarr.length(); j++) {
						JSONObject c1 = favcatjarr.getJSONObject(j);

						// With favourite ids ["5","9"] and category "9", j=0 stores "false" and
						// j=1 overwrites it with "true" and breaks; with an empty favourites array
						// the loop never runs and no flag is stored at all.
						if (c1.getString(KEY_FAVCATID).equals(
								c.getString(KEY_CATID))) {
							map.put(KEY_FAVBOOL, "true");
							break;
						} else {
							map.put(KEY_FAVBOOL, "false");
						}

					}
					// The map is added only after the favourite lookup, so a failure partway
					// through drops the current category but keeps the earlier ones.
					CategoryList.add(map);

				}
				

			} catch (Exception e) {
				e.printStackTrace();
				// failed is read only in onPostExecute, which runs after doInBackground has
				// returned.
				failed = true;
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			pd.dismiss();
			// The adapter is built on the UI thread after the fetch, even when the list is empty;
			// a failed fetch is told.
			if (failed) {
				Toast.makeText(ChooseCategoryActivity.this, R.string.message_server_error, Toast.LENGTH_LONG).show();
			}
			addItemsonAdapter();
		}

	}
}
