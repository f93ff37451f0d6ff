/*
 * Wraps the async HTTP client so that its two get and two post overloads prefix the given path
 * with a root url from resources and log the result. All instances share one persisted cookie
 * store, so session cookies carry across clients.
 */
package com.dormedex.quexopaapp.customized;

import android.content.Context;
import android.util.Log;

import com.dormedex.quexopaapp.R;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.PersistentCookieStore;
import com.loopj.android.http.RequestHandle;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;

import org.apache.http.client.params.ClientPNames;

/**
 * Extension to the original asynchronous HTTP client, that helps in maintaining the session cookies and the preparation of unified url.
 * 
 */
public class MyAsyncHttpClient extends AsyncHttpClient {

	private static final String TAG = "AsyncHttpClient";
	/**
	 * Static and created once from the application context, so every client sends the same cookies
	 * and none holds on to an activity.
	 */
	private static PersistentCookieStore cookieStore;
	private String urlRoot;

	public MyAsyncHttpClient(Context context) {
		super();

		if (cookieStore == null) {
			cookieStore = new PersistentCookieStore(context.getApplicationContext());
		}

		setCookieStore(cookieStore);
		urlRoot = context.getResources().getString(R.string.root_url);

		// Lets a redirect chain revisit a url, which the Apache client otherwise rejects as
		// circular.
		getHttpClient().getParams().setParameter(ClientPNames.ALLOW_CIRCULAR_REDIRECTS, true);
	}

	@Override
	public RequestHandle get(String url, RequestParams params, ResponseHandlerInterface responseHandler) {
		// Plain concatenation: a root ending 'api/' plus 'login.php' gives '…api/login.php', so
		// one of the two sides must supply the slash.
		url = urlRoot + url;
		Log.d(TAG, "GET " + url);
		return super.get(url, params, responseHandler);
	}

	@Override
	public RequestHandle get(String url, ResponseHandlerInterface responseHandler) {
		url = urlRoot + url;
		Log.d(TAG, "GET " + url);
		return super.get(url, responseHandler);
	}

	@Override
	public RequestHandle post(String url, ResponseHandlerInterface responseHandler) {
		url = urlRoot + url;
		Log.d(TAG, "POST " + url);
		return super.post(url, responseHandler);
	}

	@Override
	public RequestHandle post(String url, RequestParams params, ResponseHandlerInterface responseHandler) {
		url = urlRoot + url;
		Log.d(TAG, "POST " + url);
		return super.post(url, params, responseHandler);
	}

	public PersistentCookieStore getCookieStore() {
		return cookieStore;
	}
}
