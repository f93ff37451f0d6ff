package com.dormedex.quexopaapp.utils;

import android.util.Log;

import com.dormedex.quexopaapp.JSONParser;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches a url with a GET and parses the answer as JSON.
 */
public class JSONParserone {

	/**
	 * @return the JSON object, or null when the request or the parse fails
	 */
	public JSONObject getJSONFromUrl(String url) {
		try {
			return new JSONObject(fetch(url));
		} catch (JSONException e) {
			Log.e("JSONParserone", "not a JSON object: " + url, e);
			return null;
		}
	}

	/**
	 * @return the JSON array, or null when the request or the parse fails
	 */
	public JSONArray getJSON(String url) {
		try {
			return new JSONArray(fetch(url));
		} catch (JSONException e) {
			Log.e("JSONParserone", "not a JSON array: " + url, e);
			return null;
		}
	}

	private String fetch(String url) throws JSONException {
		String body = JSONParser.getJSONString(url);
		if (body == null) {
			// A failed fetch becomes a JSONException, so both public methods fold it into their
			// own null return.
			throw new JSONException("no answer");
		}
		return body;
	}
}
