package com.dormedex.quexopaapp;

import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches the body of a GET request as text.
 */
public class JSONParser {

	/**
	 * @return the response body, or null when the request fails
	 */
	public static String getJSONString(String url) {
		HttpURLConnection connection = null;
		try {
			connection = (HttpURLConnection) new URL(url).openConnection();
			BufferedReader reader = new BufferedReader(new InputStreamReader(
					connection.getInputStream(), "UTF-8"));
			StringBuilder body = new StringBuilder();
			String line;
			while ((line = reader.readLine()) != null) {
				// readLine drops line breaks, so each line gets '\n' back. A non-empty body
				// therefore always ends with one.
				body.append(line).append('\n');
			}
			reader.close();
			return body.toString();
		} catch (Exception e) {
			// Any failure, including an HTTP error status that makes getInputStream throw, is
			// logged and becomes null.
			Log.e("JSONParser", "GET " + url + " failed: " + e);
			return null;
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
		}
	}
}
