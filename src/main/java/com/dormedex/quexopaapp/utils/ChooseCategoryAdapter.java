/*
 * List adapter for categories; each row shows title for English locales or S_Title otherwise, plus
 * a checkbox image marking whether the category is a favourite. Tapping the image builds an add or
 * remove url from the row's id and the stored uid, then runs Favourite_CategoryJson. When that
 * finishes, it starts CategoryJson, which refetches all categories and favourites, replaces the
 * shared ChooseCategoryActivity.CategoryList and installs a new adapter on
 * ChooseCategoryActivity.listView. A separate myChecked map backs the toggle and checked queries,
 * which getView does not draw.
 */
package com.dormedex.quexopaapp.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dormedex.quexopaapp.ChooseCategoryActivity;
import com.dormedex.quexopaapp.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class ChooseCategoryAdapter extends BaseAdapter
{
	private Activity activity;
	/**
	 * Row maps with the keys id, title or S_Title, and false; the last holds "true" when the
	 * category is a favourite.
	 */
	private ArrayList<HashMap<String, String>> data,favdata;
	/**
	 * Static, so each new adapter replaces it and all instances share the latest one.
	 */
	private static LayoutInflater inflater = null;
	ImageView imagebg;
	RelativeLayout rl;
	ProgressDialog pd;
	public static final String KEY_USER_PREFS = "user_prefs";
	SharedPreferences prefs;
	private Context context;
	public String url;
	/**
	 * Maps a position to its checked state, where an absent entry means unchecked; it is kept
	 * apart from the favourite flag in data.
	 */
	private HashMap<Integer, Boolean> myChecked = new HashMap<Integer, Boolean>();

	public ChooseCategoryAdapter(Activity a, ArrayList<HashMap<String, String>> d)
	{
		pd = new ProgressDialog(a);
		activity = a;
		data = d;
		inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		prefs = activity.getSharedPreferences(KEY_USER_PREFS, Context.MODE_PRIVATE);
	}
	public int getCount()
	{
		return data.size();
	}

	public Object getItem(int position)
	{
		// Returns the position itself rather than the row map.
		return position;
	}

	public long getItemId(int position)
	{
		return position;
	}

	public void toggleChecked(int position) {
		// A missing entry counts as false, so the first toggle sets true.
		if (Boolean.TRUE.equals(myChecked.get(position))) {
			myChecked.put(position, false);
		} else {
			myChecked.put(position, true);
		}

		notifyDataSetChanged();
	}

	public List<Integer> getCheckedItemPositions() {
		List<Integer> checkedItemPositions = new ArrayList<Integer>();

		// Scans positions 0 to size-1, so results come out in list order and entries past the data
		// size are left out.
		for (int i = 0; i < data.size(); i++) {
			if (Boolean.TRUE.equals(myChecked.get(i))) {
				checkedItemPositions.add(i);
			}
		}

		return checkedItemPositions;
	}


	public List<String> getCheckedItems()
	{
		List<String> checkedItems = new ArrayList<String>();
		for (int i = 0; i < data.size(); i++) {
			if (Boolean.TRUE.equals(myChecked.get(i))) {
				checkedItems.add(data.get(i).get("id"));
			}
		}
		return checkedItems;
	}


	
	public List<String> getCheckedItemsName() {
		List<String> checkedItems = new ArrayList<String>();
		
		for (int i = 0; i < data.size(); i++) {
			if (Boolean.TRUE.equals(myChecked.get(i))) {
				
				Log.v("Device language", Locale.getDefault().getDisplayLanguage()); 
				// Picks title for English and S_Title otherwise; rows loaded under the other
				// locale lack that key and add null.
				if (Locale.getDefault().getLanguage().contentEquals("en")) {
					
					checkedItems.add(data.get(i).get("title"));
				}else{checkedItems.add(data.get(i).get("S_Title"));}
			}
		}
		
		return checkedItems;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent)
	{
		View vi = convertView;
		// Reuses a recycled row when given; every view below is rebound, so nothing carries over
		// from the old row.
		if (convertView == null)
			vi = inflater.inflate(R.layout.choosecategoryview, null);

		TextView catname=(TextView) vi.findViewById(R.id.catname);
		ImageView im=(ImageView) vi.findViewById(R.id.im);

		HashMap<String, String> retrievedata = data.get(position);


		// If favorite_cat is empty, the load loop never puts "false", so the key is absent and the
		// row draws as deselected.
		if(retrievedata.get("false")!=null){

			if(retrievedata.get("false").equals("true")){
				im.setBackgroundResource(R.drawable.checkbox_select);
			}else{
				im.setBackgroundResource(R.drawable.checkbox_deselect);
			}
		}
		else{

			im.setBackgroundResource(R.drawable.checkbox_deselect);

		}
		Log.v("Device language", Locale.getDefault().getDisplayLanguage()); 
		if (Locale.getDefault().getLanguage().contentEquals("en")) {
			catname.setText(retrievedata.get("title"));
		}else{catname.setText(retrievedata.get("S_Title"));}


		im.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{

				HashMap<String, String> retrievedata = data.get(position);

				System.out.println(retrievedata.get("id"));

				// A current favourite ("true") sends the delete url; anything else, including an
				// absent flag, sends the add url.
				if(retrievedata.get("false")!=null){
					if(retrievedata.get("false").equals("true"))
					{	
						// Written to the field; the task copies it when constructed.
						url = "https://app-server.example/arp_deletet_favorite_category.php?mode=category&cat_id="
								+retrievedata.get("id")+"&userid="+
								prefs.getString("uid", "");

					}
					else{	url = "https://app-server.example/arp_favorite_category_and_dresscode.php?mode=category&cat_id="
							+retrievedata.get("id")+"&userid="+
							prefs.getString("uid", "");
					}
					new Favourite_CategoryJson().execute();
				}
				else{
					url = "https://app-server.example/arp_favorite_category_and_dresscode.php?mode=category&cat_id="
							+retrievedata.get("id")+"&userid="+
							prefs.getString("uid", "");
					new Favourite_CategoryJson().execute();
				}
			}

		});

		return vi;
	}

	public void addItemsonAdapter() { 

		// Swaps in a new adapter over the shared list instead of notifying this one, so this
		// instance's myChecked state is dropped.
		ChooseCategoryAdapter category_adapter;
		// Instantiating the class Adapter 
		category_adapter = new ChooseCategoryAdapter(activity, ChooseCategoryActivity.CategoryList);

		// Setting the adapter to ListView control
		ChooseCategoryActivity.listView.setAdapter(category_adapter);
	} 
	/**************************** Load categories and mark favourites ************************/
	private class CategoryJson extends AsyncTask<Void, Void, Void> {
		// read off the UI thread, then put in the shown list on it
		ArrayList<HashMap<String, String>> categories = new ArrayList<HashMap<String, String>>();
		/**
		 * Set on any exception so that onPostExecute keeps the current list.
		 */
		boolean failed;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Showing progress dialog before making http request
			if (Locale.getDefault().getLanguage().contentEquals("en")) {
				pd.setMessage("Loading...");
			}else{pd.setMessage("Cargando...");}
			pd.show();
			// Not cancelable, so the dialog can't be dismissed while the request runs.
			pd.setCancelable(false);
		}

		protected Void doInBackground(Void... args) {
			try {
				HashMap<String, String> map = null;

				JSONParserone jParser = new JSONParserone();
				JSONObject jobj = jParser
						.getJSONFromUrl("https://app-server.example/arp_category_and_dresscode.php?mode=category&userid="
								+prefs.getString("uid", ""));

				// Both arrays must be present; a missing key throws and marks the load as failed.
				JSONArray jarr = jobj.getJSONArray("category");

				JSONArray favcatjarr = jobj.getJSONArray("favorite_cat");

				for(int i=0;i<jarr.length();i++){

					map = new HashMap<String,String>();

					JSONObject c = jarr.getJSONObject(i);
					map.put("id", c.getString("id"));
					Log.v("Device language", Locale.getDefault().getDisplayLanguage()); 
					if (Locale.getDefault().getLanguage().contentEquals("en")) {
						map.put("title", c.getString("title"));
					}else{map.put("S_Title", c.getString("S_Title"));}



					// Linear scan per category: a favourite id equal to this id puts "true" and
					// stops, while each miss puts "false". For example, with favourites [3,7] and
					// id 7, j=0 puts false and j=1 puts true and breaks.
					for(int j=0;j<favcatjarr.length();j++)	{
						if(favcatjarr.getJSONObject(j).getString("category_id").equals(c.getString("id"))){

							map.put("false", "true");
							break;

						}
						else{
							map.put("false", "false");

						}
					}
					// Added to this task's own list; a failure partway through leaves the list
					// unapplied because failed is set.
					categories.add(map);
				}
			}

			catch (Exception e) {
				e.printStackTrace();
				failed = true;
			}
			return null;
		}


		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			// dismiss the dialog after loading the categories
			pd.dismiss();
			// a failed reload keeps the categories shown
			if (failed) {
				Toast.makeText(activity, R.string.message_server_error, Toast.LENGTH_LONG).show();
			} else {
				// Replaced in place on the UI thread, so the list object that other code holds
				// stays the same.
				ChooseCategoryActivity.CategoryList.clear();
				ChooseCategoryActivity.CategoryList.addAll(categories);
			}
			// Runs even on failure, rebinding the unchanged list.
			addItemsonAdapter();

		}
	}

	/************************** Toggle a favourite category ****************************/

	private class Favourite_CategoryJson extends AsyncTask<Void, Void, Void> {
		// the url of the tap that made this task, whatever a later tap sets
		private final String url = ChooseCategoryAdapter.this.url;
		private String json;
		private JSONObject Status;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		protected Void doInBackground(Void... args) {
			try {
				System.out.println(url);
				JSONParserone jParser = new JSONParserone();
				JSONObject jobj = jParser.getJSONFromUrl(url);

				System.out.println(jobj);
			}

			catch (Exception e) {
				// Errors are only printed; onPostExecute still reloads, so the flags shown come
				// from the server either way.
				e.printStackTrace();
			}
			return null;
		}


		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			// reload the categories
			new CategoryJson().execute();
		}
	}
}
