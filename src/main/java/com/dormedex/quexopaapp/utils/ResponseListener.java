package com.dormedex.quexopaapp.utils;

/**
 * Interface to listen to server response
 */
public interface ResponseListener {
    /**
     * On the success of request, this function is called
     */
    public void onSuccess(int requestId, Object obj);

    /**
     * On the failure of server request, this function is called.
     */
    public void onFailure(int requestId, Object obj);

    /**
     * When the network connection is not there when sending the request
     */
    public void onNetworkConnectionNotPresent(int requestId, Object obj);

    /**
     * When the email format error occurred in server request
     */
    public void onEmailformaterror(int requestId, Object obj);

    /**
     * When the requested email was not found
     */
    public void onEmailnotfound(int requestId, Object obj);

    /**
     * Called when the given username and password do not match.
     */
    public void onuserpassnomatch(int requestId, Object obj);

    /**
     * Called when the server reports an internal error.
     */
    public void onServerError(int requestId, Object obj);

    /**
     * Called when the server rejects the request as invalid.
     */
    public void onInvalid(int requestId, Object obj);
}
