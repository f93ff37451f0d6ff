/*
 * Wraps AsyncHttpClient so callers give only a path, as text or as a string resource id, and each
 * request goes to the base URL from R.string.url_base with that path appended. The constructor
 * fixes the base and resources once and installs a PersistentCookieStore, so cookies the server
 * sets are kept and sent on later requests. Resource-id overloads resolve the text, then reach
 * either the path-taking overrides or the superclass context methods with the base already
 * prefixed, so the base is joined once.
 */
package com.dormedex.quexopaapp.utils;

import android.content.Context;
import android.content.res.Resources;

import com.dormedex.quexopaapp.R;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.PersistentCookieStore;
import com.loopj.android.http.RequestHandle;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;

public class HttpClient extends AsyncHttpClient {
    private final String baseUrl;
    private Context context;
    private Resources res;

    /**
     * Package-private, so only code in this package creates instances. The cookie store gets the
     * application context, while the given context is kept for tagging requests.
     */
    HttpClient(Context context) {
        baseUrl = context.getResources().getString(R.string.url_base);
        this.context = context;
        res = context.getResources();
        setCookieStore(new PersistentCookieStore(context.getApplicationContext()));

    }

    @Override
    public RequestHandle post(String url, RequestParams params, ResponseHandlerInterface responseHandler) {
        // The path is appended as is, with no separator added, so the base or the path must carry
        // the slash between them.
        return super.post(context, baseUrl + url, params, responseHandler);
    }

    public RequestHandle post(int resId, RequestParams params, ResponseHandlerInterface responseHandler) {
        String url = res.getString(resId);
        return post(url, params, responseHandler);
    }

    /**
     * Passes the resource text to the three-argument post above, with no params, which prefixes
     * the base.
     */
    public RequestHandle post(int resId, ResponseHandlerInterface responseHandler) {
        String url = res.getString(resId);
        return post(url, null, responseHandler);
    }

    /**
     * Uses the caller's context instead of the stored one, and prefixes the base itself because it
     * calls the superclass directly.
     */
    public RequestHandle post(Context context, int resId, RequestParams params, ResponseHandlerInterface responseHandler) {
        String url = res.getString(resId);
        return super.post(context, baseUrl + url, params, responseHandler);
    }

    @Override
    public RequestHandle get(String url, RequestParams params, ResponseHandlerInterface responseHandler) {
        return super.get(context, baseUrl + url, params, responseHandler);
    }

    @Override
    public RequestHandle get(String url, ResponseHandlerInterface responseHandler) {
        return super.get(context, baseUrl + url, responseHandler);
    }


    public RequestHandle get(int resId, RequestParams params, ResponseHandlerInterface responseHandler) {
        String url = res.getString(resId);
        return get(url, params, responseHandler);
    }

    public RequestHandle get(int resId, ResponseHandlerInterface responseHandler) {
        String url = res.getString(resId);
        return get(url, responseHandler);
    }

    public RequestHandle get(Context context, int resId, RequestParams params, ResponseHandlerInterface responseHandler) {
        String url = res.getString(resId);
        return get(context, baseUrl + url, params, responseHandler);
    }

    public RequestHandle get(Context context, int resId, ResponseHandlerInterface responseHandler) {
        String url = res.getString(resId);
        return get(context, baseUrl + url, responseHandler);
    }

}
