/*
 * Sends the app's account requests (login, social login, registration, profile edit, password
 * reset) and turns each server reply into exactly one ResponseListener callback tagged with a
 * REQUEST_* code. Each request method first checks connectivity through ConnectionDetector, then
 * builds RequestParams and hands them to HttpClient with a string-resource URL; the anonymous
 * AsyncHttpResponseHandler later parses the body and picks success, invalid, server-error or
 * failure. The login variants copy the returned user fields into the "user_prefs"
 * SharedPreferences file, and registration passes the parsed User to Controller. The handlers
 * share the instance field status, each overwriting it before testing it. Static helpers produce
 * and check salted PBKDF2 password hashes, and deprecated methods download a bitmap into an
 * ImageView or a callback.
 */
package com.dormedex.quexopaapp.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.util.Log;
import android.widget.ImageView;

import com.dormedex.quexopaapp.R;
import com.dormedex.quexopaapp.app.Controller;
import com.dormedex.quexopaapp.model.User;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.io.File;
import java.io.FileNotFoundException;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

public class HttpCaller {
	
	/**
	 * Codes handed back to the listener so one callback can tell which call finished; glogin,
	 * fblogin and the four-argument twlogin all report under REQUEST_LOGIN, while the one-argument
	 * twlogin reports under REQUEST_TW_LOGIN.
	 */
	public static final int REQUEST_LOGIN = 1;
	public static final int REQUEST_REGISTER = 2;
	public static final int REQUEST_FORGOT_PASSWORD = 3;	
	public static final int REQUEST_EDIT_PROFILE = 4;
	public static final int REQUEST_VIEW_PROFILE = 5;
	public static final int REQUEST_TOGGLE_FOLLOW_USER = 6;
	
	public static final int REQUEST_GET_CLUBS = 7;
	public static final int REQUEST_GET_RECENT_VISITORS = 8;	
	public static final int REQUEST_ADD_RECENT_VISITOR = 9;	
	public static final int REQUEST_GET_FAVORITES = 10;	
	public static final int REQUEST_TOGGLE_FAVORITE = 11;
	public static final int REQUEST_GET_COMMENTS = 12;
	public static final int REQUEST_POST_COMMENT = 13;	
	public static final int REQUEST_GET_REVIEWS = 14;	
	public static final int REQUEST_POST_REVIEW = 15;	
	public static final int REQUEST_DELETE_REVIEW = 16;	

	public static final int REQUEST_GET_EVENTS = 17;
	public static final int REQUEST_GET_EVENT_DETAILS = 18;

	public static final int REQUEST_POST_EVENT_DETAILS = 19;
	public static final int REQUEST_GET_MULTIMEDIA = 20;
	/**
	 * Still used as the code reported by the deprecated lazyLoadImage handlers on decode or
	 * download failure.
	 */
	@Deprecated
	public static final int REQUEST_LAZYLOAD_IMAGE = 21;
	public static final int REQUEST_CATEGORY = 22;
	public static final int REQUEST_TW_LOGIN = 23;
	/**
	 * One wrapper per HttpCaller; cancelAllRequests acts on the requests it has started for this
	 * context.
	 */
	private HttpClient httpClient;
	/**
	 * May be null (one-argument constructor); every callback site checks for null, so results are
	 * then silently dropped.
	 */
	private ResponseListener listener;
	private Context context;
	/**
	 * Receives the User parsed from a successful registration.
	 */
	private Controller controller;
	private ProgressDialog progressDialog;

	/**
	 * Keys inside the SharedPreferences file named by KEY_USER_PREFS; the login handlers write
	 * them and other screens can read them back.
	 */
	public static final String KEY_UID = "uid";
	public static final String KEY_IS_LOGGED_IN = "is_logged_in";
	public static final String KEY_UTYPE = "user_type";
	public static final String KEY_FIRST_NAME = "first_name";
	public static final String KEY_LAST_NAME = "last_name";
	public static final String KEY_EMAIL = "email";
	public static final String KEY_ADDRESS = "address";
	public static final String KEY_DOB = "dob";
	public static final String KEY_GENDER = "gender";
	public static final String KEY_PASSWORD = "password";
	public static final String KEY_IMAGE = "image";
	public static final String KEY_FOLLOWERS = "followers";
	public static final String KEY_FOLLOWING = "following";
	public static final String KEY_ABOUT = "about";
	public static final String KEY_USER_PREFS = "user_prefs";


	/**
	 * Leaves listener null, so every outcome of a request made through this instance goes
	 * unreported.
	 */
	public HttpCaller(Context context) {
		this(context, null);
	}
	
	/**
	 * The context is cast to Activity for Controller, so passing a non-Activity Context throws
	 * ClassCastException here.
	 */
	public HttpCaller(Context context, ResponseListener listener) {
		this.httpClient = new HttpClient(context);
		this.listener = listener;
		this.context = context;
		this.controller= new Controller((Activity) context);
	}
	
	/** What is kept for a password: a random salt and the password's PBKDF2 hash with it, in Base64. */
	public static String hashPassword(String password) {
		// A fresh 16-byte salt per call, so hashing the same password twice gives two different
		// strings; only isKeptPassword can compare them.
		byte[] salt = new byte[16];
		new SecureRandom().nextBytes(salt);
		return hashPassword(password, salt);
	}

	/** Whether the password is the one whose hashPassword value was kept. */
	public static boolean isKeptPassword(String password, String kept) {
		// The kept value has the form "salt:hash"; colon > 0 demands a non-empty salt part, and a
		// string with no colon returns false without hashing. The salt is decoded, the candidate
		// is hashed with it and the whole "salt:hash" string is compared.
		int colon = kept.indexOf(':');
		return colon > 0 && hashPassword(password, Base64.decode(kept.substring(0, colon), Base64.NO_WRAP)).equals(kept);
	}

	private static String hashPassword(String password, byte[] salt) {
		try {
			// PBKDF2 with HMAC-SHA1, 10000 iterations and a 256-bit key gives 32 bytes; with
			// NO_WRAP the 16-byte salt encodes to 24 characters and the hash to 44, so a stored
			// value is 24 + 1 + 44 = 69 characters.
			byte[] hash = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1")
					.generateSecret(new PBEKeySpec(password.toCharArray(), salt, 10000, 256)).getEncoded();
			return Base64.encodeToString(salt, Base64.NO_WRAP) + ":" + Base64.encodeToString(hash, Base64.NO_WRAP);
		} catch (GeneralSecurityException e) {
			// GeneralSecurityException only arises if the platform lacks the algorithm; it is
			// rethrown unchecked so callers need no try block.
			throw new IllegalStateException(e);
		}
	}

	/**
	 * A new ConnectionDetector is built on every check, so the answer reflects the network state
	 * at the moment the request starts.
	 */
	private boolean isNetworkConnected() {
		return new ConnectionDetector(context).isConnectingToInternet();
	}
	
	public void cancelAllRequests() {
		// Passes true to the wrapper together with this context, the same context every request
		// method here posts with.
		httpClient.cancelRequests(context, true);
	}
	
	/**
	 * Posts user id (under "uid"), names and email without a picture; on success the listener gets
	 * the User parsed from the reply rather than a null payload.
	 */
	public void editProfile2(String profileUserID, String firstName,
			String lastName, String email) {
		AppPreferences appPreferences =  new AppPreferences(context);
		if(!isNetworkConnected()) {
			if(listener != null) listener.onNetworkConnectionNotPresent(REQUEST_EDIT_PROFILE, null);
		} else {
			RequestParams params = new RequestParams();
			
			params.put("uid", profileUserID);			
			params.put("first_name", firstName);
			params.put("last_name", lastName);
			params.put("email", email);
			
			httpClient.post(context, R.string.url_edit_profile, params, new AsyncHttpResponseHandler() {
				@Override
				public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
					// trim() makes a whitespace-only body count as empty, which is reported as
					// onServerError rather than onInvalid.
					String response = new String(responseBody).trim();
					Log.d("edit_profile_response1", response);
					if(response.length() > 0) {
						Map<String, Object> data = JsonResponseParser.parseEditProfileResponse(response);
						if(data != null) {
							Object success = data.get("status");
							// Boolean.TRUE.equals is false for a missing, null or non-Boolean
							// status, so all of those fall through to onInvalid.
							if(Boolean.TRUE.equals(success)) {
								User user = (User) data.get("user");
								if(listener != null) listener.onSuccess(REQUEST_EDIT_PROFILE, user);
								return;
							}
						}
						if(listener != null) listener.onInvalid(REQUEST_EDIT_PROFILE, null);
					} else {
						if(listener != null) listener.onServerError(REQUEST_EDIT_PROFILE, null);
					}
				}
				
				@Override
				public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
					// The library can deliver a failure with no body, hence the null check before
					// logging.
					if(responseBody != null) {
						String response = new String(responseBody);
						Log.d("edit_profile_fail_res", response);
					}
					if(listener != null) listener.onFailure(REQUEST_EDIT_PROFILE, null);
				}
			});
		}
	}
	
	/**
	 * Holds the "status" text of the latest JSON reply seen by any handler of this instance; each
	 * handler assigns it and tests it at once.
	 */
	String status;
	
	/**
	 * Unlike editProfile2 this sends the id under "userid" and can attach a picture file; on
	 * success it rewrites the stored login fields instead of returning a User.
	 */
	public void editProfile(String profileUserID, String firstName,
			String lastName, String email, File profilePic) {
		if(!isNetworkConnected()) {
			if(listener != null) listener.onNetworkConnectionNotPresent(REQUEST_EDIT_PROFILE, null);
		} else {
			RequestParams params = new RequestParams();
			params.put("userid", profileUserID);			
			params.put("first_name", firstName);
			params.put("last_name", lastName);
			params.put("email", email);
			if(profilePic != null) {
				try {
					// If the file cannot be opened the exception is only printed and the request
					// still goes out without an image.
					params.put("image", profilePic);
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				}
			}
		   httpClient.post(context, R.string.url_edit_profile, params, new AsyncHttpResponseHandler() {
				@Override
				public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
					String response = new String(responseBody).trim();
					Log.d("edit_profile_response2", response);
					try {
						// Any JSONException, from parsing the body or from a missing key later,
						// ends in onInvalid.
						JSONObject obj = new JSONObject(response);
						
								
						status = obj.getString("status");
						
						// contains("1") accepts any status text holding the digit 1, for example
						// "1" or "10".
						if(status.contains("1")) {
							// The same body is parsed again by parseLoginResponse; only a non-null
							// "status" in its map lets the preferences be written.
							Map<String, Object> data = JsonResponseParser.parseLoginResponse(response);
							if(data != null) {
								Object success = data.get("status");
								if(success != null) {
									// getString throws for an absent key before commit() runs, so
									// a partial reply leaves the stored preferences untouched and
									// ends in onInvalid.
									SharedPreferences prefs = context.getSharedPreferences(KEY_USER_PREFS, context.MODE_PRIVATE );
									SharedPreferences.Editor editor = prefs.edit();
									editor.putBoolean(KEY_IS_LOGGED_IN, true);
									editor.putString(KEY_UID, obj.getString("user_id"));
									editor.putString(KEY_FIRST_NAME, obj.getString("first_name"));
									editor.putString(KEY_LAST_NAME, obj.getString("last_name"));
									editor.putString(KEY_EMAIL, obj.getString("email"));
									editor.putString(KEY_ADDRESS, obj.getString("address"));
									editor.putString(KEY_DOB, obj.getString("dob"));
									editor.putString(KEY_UTYPE, "Normal");
									editor.commit();
									
									// Passes no data; callers are expected to read the refreshed
									// values from the preferences.
									if(listener != null) listener.onSuccess(REQUEST_EDIT_PROFILE, null);
									return;
								}
							}
							if(listener != null) listener.onInvalid(REQUEST_EDIT_PROFILE, null);
						} else {
							if(listener != null) listener.onServerError(REQUEST_EDIT_PROFILE, null);
						}
					} catch (JSONException e) {
						e.printStackTrace();
						if(listener != null) listener.onInvalid(REQUEST_EDIT_PROFILE, null);
					}						
				}
				
				@Override
				public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
					if(responseBody != null) {
						String response = new String(responseBody);
						Log.d("edit_profile_fail_res", response);
					}
					if(listener != null) listener.onFailure(REQUEST_EDIT_PROFILE, null);
				}	   
				
			});			
		}
	}

	/**
	 * Sends the reset request as a GET carrying the email and type "Normal"; the email is passed
	 * back with every callback.
	 */
	public void forgotPassword(final String email) {
		if(!isNetworkConnected()) {
			if(listener != null) listener.onNetworkConnectionNotPresent(REQUEST_FORGOT_PASSWORD, email);
		} else {
			RequestParams params = new RequestParams();
			params.put("email", email);
			params.put("type", "Normal");
			
			httpClient.get(context, R.string.url_forgot_password, params, new AsyncHttpResponseHandler() {
				@Override
				public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
					String response = new String(responseBody).trim();
					Log.d("forgot_pass_resp", response);

					Pattern p = Pattern.compile(".+@.+\\.[a-z]+");
					Matcher m = p.matcher(email);
					boolean matchFound = m.matches();

					if (matchFound) {
						// This tests the raw body text, not a parsed field, so a "1" anywhere in
						// the reply takes the success path.
						if (response.contains("1")) {
							Map<String, Object> data = JsonResponseParser.parseForgotPasswordResponse(response);
							if (data != null) {
								Object success = data.get("status");
								if (success != null) {
									if (listener != null) listener.onSuccess(REQUEST_FORGOT_PASSWORD, email);
									return;
								}
							}
							if (listener != null) listener.onInvalid(REQUEST_FORGOT_PASSWORD, email);
						} else {
							// A well-formed email with no "1" in the reply is reported as not
							// found.
							if (listener != null) listener.onEmailnotfound(REQUEST_FORGOT_PASSWORD, email);
						}
					}
						else
							{
								if (listener != null) listener.onEmailformaterror(REQUEST_FORGOT_PASSWORD, email);
							}
				}
				
				@Override
				public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
					if(responseBody != null) {
						String response = new String(responseBody);
						Log.d("forgot_pass_fail_resp", response);
					}
					if(listener != null) listener.onFailure(REQUEST_FORGOT_PASSWORD, email);
				}	   
				
			});			
		}
	}
	/**
	 * Makes no HTTP call: a well-formed email is saved under KEY_EMAIL and reported as success at
	 * once, otherwise a format error is reported.
	 */
	public void twlogin(final String email) {
		if(!isNetworkConnected()) {
			if(listener != null) listener.onNetworkConnectionNotPresent(REQUEST_TW_LOGIN, email);
		} else {
			RequestParams params = new RequestParams();
			params.put("email", email);
			params.put("type", "Normal");

			Pattern p = Pattern.compile(".+@.+\\.[a-z]+");
			Matcher m = p.matcher(email);
			boolean matchFound = m.matches();

			if (matchFound) {
				SharedPreferences prefs = context.getSharedPreferences(KEY_USER_PREFS, context.MODE_PRIVATE );
				SharedPreferences.Editor editor = prefs.edit();
				editor.putString(KEY_EMAIL, email);
				// commit() writes synchronously, so the email is stored before the listener runs.
				editor.commit();
				if (listener != null) listener.onSuccess(REQUEST_TW_LOGIN, email);


				}
				else
				{
					if (listener != null) listener.onEmailformaterror(REQUEST_TW_LOGIN, email);
				}

			}
		}


	/**
	 * Password login with type "Normal"; the device token travels with the credentials, and a
	 * non-"1" status means the email/password pair was refused.
	 */
	public void login(String email, String password, String regid) {
		if(!isNetworkConnected()) {
			if(listener != null) listener.onNetworkConnectionNotPresent(REQUEST_LOGIN, null);
		} else {
			RequestParams params = new RequestParams();
			params.put("email", email);
			params.put("password", password);
			params.put("device_token", regid);
			params.put("type", "Normal");
			httpClient.post(context, R.string.url_login, params, new AsyncHttpResponseHandler() {
				@Override
				public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
					String response = new String(responseBody).trim();
					Log.d("login_success_response", response);
					try {
						JSONObject obj = new JSONObject(response);
					status = obj.getString("status");

					if(status.contains("1")) {
						Map<String, Object> data = JsonResponseParser.parseLoginResponse(response);
						if(data != null) {
							Object success = data.get("status");
							if(success != null) {
	                            SharedPreferences prefs = context.getSharedPreferences(KEY_USER_PREFS,context.MODE_PRIVATE);
								SharedPreferences.Editor editor = prefs.edit();
								editor.putBoolean(KEY_IS_LOGGED_IN, true);
								editor.putString(KEY_UID, obj.getString("user_id"));
								editor.putString(KEY_FIRST_NAME, obj.getString("first_name"));
								editor.putString(KEY_LAST_NAME, obj.getString("last_name"));
								editor.putString(KEY_EMAIL, obj.getString("email"));
								editor.putString(KEY_ADDRESS, obj.getString("address"));
								editor.putString(KEY_DOB, obj.getString("dob"));							
								editor.putString(KEY_IMAGE, obj.getString("image"));		
								// Stores the salted hash, not the entered password; a later entry
								// can be checked with isKeptPassword against this value.
								editor.putString(KEY_PASSWORD, hashPassword(password));
								editor.putString(KEY_UTYPE, "Normal");		
								editor.commit();							
								if(listener != null) listener.onSuccess(REQUEST_LOGIN, null);
								return;
							}
						}
						if(listener != null) listener.onInvalid(REQUEST_LOGIN, null);
					} else {
						// Any status without a "1" is treated as a credential mismatch, not as a
						// server error.
						if(listener != null) listener.onuserpassnomatch(REQUEST_LOGIN, null);
					}
				} catch (JSONException e) {
					e.printStackTrace();
					if(listener != null) listener.onInvalid(REQUEST_LOGIN, null);
				}
				}
				
				@Override
				public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
					if(responseBody != null) {
						String response = new String(responseBody);
						Log.d("login_failure_response", response);
					}
					if(listener != null) listener.onFailure(REQUEST_LOGIN, null);
				}	   
				
			});			
		}
	}
	/**
	 * Google Plus login
	 * @param email
	 * @param regid
	 */
	public void glogin(String email, String regid, String Imageurl, String socialid) {
		// Google sign-in sends no password, only the social user id and type "GPlus"; the picture
		// stored afterwards is the URL given by the caller, not one from the reply.
		if(!isNetworkConnected()) {
			if(listener != null) listener.onNetworkConnectionNotPresent(REQUEST_LOGIN, null);
		} else {
			RequestParams params = new RequestParams();
			params.put("email", email);
			params.put("device_token", regid);
			params.put("type", "GPlus");
			params.put("socialuserid", socialid);
			// Copied into a final local so the anonymous handler can read it when the reply
			// arrives.
			final String myimage = Imageurl;
			httpClient.post(context, R.string.url_login, params, new AsyncHttpResponseHandler() {
				@Override
				public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
					String response = new String(responseBody).trim();
					Log.d("login_success_response", response);
					try {
						JSONObject obj = new JSONObject(response);
						status = obj.getString("status");

						if(status.contains("1")) {
							Map<String, Object> data = JsonResponseParser.parseLoginResponse(response);
							if(data != null) {
								Object success = data.get("status");
								if(success != null) {
									SharedPreferences prefs = context.getSharedPreferences(KEY_USER_PREFS,context.MODE_PRIVATE);
									SharedPreferences.Editor editor = prefs.edit();
									editor.putBoolean(KEY_IS_LOGGED_IN, true);
									editor.putString(KEY_UID, obj.getString("user_id"));
									editor.putString(KEY_FIRST_NAME, obj.getString("first_name"));
									editor.putString(KEY_LAST_NAME, obj.getString("last_name"));
									editor.putString(KEY_EMAIL, obj.getString("email"));
									editor.putString(KEY_ADDRESS, obj.getString("address"));
									editor.putString(KEY_DOB, obj.getString("dob"));
									editor.putString(KEY_IMAGE, myimage);
									editor.putString(KEY_UTYPE, "GPlus");
									editor.commit();
									if(listener != null) listener.onSuccess(REQUEST_LOGIN, null);
									return;
								}
							}
							if(listener != null) listener.onInvalid(REQUEST_LOGIN, null);
						} else {
							if(listener != null) listener.onuserpassnomatch(REQUEST_LOGIN, null);
						}
					} catch (JSONException e) {
						e.printStackTrace();
						if(listener != null) listener.onInvalid(REQUEST_LOGIN, null);
					}
				}

				@Override
				public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
					if(responseBody != null) {
						String response = new String(responseBody);
						Log.d("login_failure_response", response);
					}
					if(listener != null) listener.onFailure(REQUEST_LOGIN, null);

				}
			});
			}
		}

	/**
	 * Twitter login
	 * @param email
	 * @param regid
	 */
	public void twlogin(String email, String regid, String Imageurl, String socialid) {
		// Same flow as glogin, but tagged type "TW" both in the request and in the stored user
		// type.
		if(!isNetworkConnected()) {
			if(listener != null) listener.onNetworkConnectionNotPresent(REQUEST_LOGIN, null);
		} else {
			RequestParams params = new RequestParams();
			params.put("email", email);
			params.put("device_token", regid);
			params.put("type", "TW");
			params.put("socialuserid", socialid);
			final String myimage = Imageurl;
			httpClient.post(context, R.string.url_login, params, new AsyncHttpResponseHandler() {
				@Override
				public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
					String response = new String(responseBody).trim();
					Log.d("login_success_response", response);
					try {
						JSONObject obj = new JSONObject(response);
						status = obj.getString("status");

						if(status.contains("1")) {
							Map<String, Object> data = JsonResponseParser.parseLoginResponse(response);
							if(data != null) {
								Object success = data.get("status");
								if(success != null) {
									SharedPreferences prefs = context.getSharedPreferences(KEY_USER_PREFS,context.MODE_PRIVATE);
									SharedPreferences.Editor editor = prefs.edit();
									editor.putBoolean(KEY_IS_LOGGED_IN, true);
									editor.putString(KEY_UID, obj.getString("user_id"));
									editor.putString(KEY_FIRST_NAME, obj.getString("first_name"));
									editor.putString(KEY_LAST_NAME, obj.getString("last_name"));
									editor.putString(KEY_EMAIL, obj.getString("email"));
									editor.putString(KEY_ADDRESS, obj.getString("address"));
									editor.putString(KEY_DOB, obj.getString("dob"));
									editor.putString(KEY_IMAGE, myimage);
									editor.putString(KEY_UTYPE, "TW");
									editor.commit();
									if(listener != null) listener.onSuccess(REQUEST_LOGIN, null);
									return;
								}
							}
							if(listener != null) listener.onInvalid(REQUEST_LOGIN, null);
						} else {
							if(listener != null) listener.onuserpassnomatch(REQUEST_LOGIN, null);
						}
					} catch (JSONException e) {
						e.printStackTrace();
						if(listener != null) listener.onInvalid(REQUEST_LOGIN, null);
					}
				}

				@Override
				public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
					if(responseBody != null) {
						String response = new String(responseBody);
						Log.d("login_failure_response", response);
					}
					if(listener != null) listener.onFailure(REQUEST_LOGIN, null);
				}
			});
		}
	}

	/**
	 * FacebookLogin
	 * @param email
	 * @param regid
	 */
	public void fblogin(String email, String regid, String imageUrl, String socialid) {
		// Same flow as glogin, but tagged type "FB" both in the request and in the stored user
		// type.
		if(!isNetworkConnected()) {
			if(listener != null) listener.onNetworkConnectionNotPresent(REQUEST_LOGIN, null);
		} else {
			RequestParams params = new RequestParams();
			params.put("email", email);
			params.put("device_token", regid);
			params.put("type", "FB");
			params.put("socialuserid", socialid);
			final String myimage = imageUrl;
			httpClient.post(context, R.string.url_login, params, new AsyncHttpResponseHandler() {
				@Override
				public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
					String response = new String(responseBody).trim();
					Log.d("login_success_response", response);
					try {
						JSONObject obj = new JSONObject(response);
						status = obj.getString("status");

						if(status.contains("1")) {
							Map<String, Object> data = JsonResponseParser.parseLoginResponse(response);
							if(data != null) {
								Object success = data.get("status");
								if(success != null) {
									SharedPreferences prefs = context.getSharedPreferences(KEY_USER_PREFS,context.MODE_PRIVATE);
									SharedPreferences.Editor editor = prefs.edit();
									editor.putBoolean(KEY_IS_LOGGED_IN, true);
									editor.putString(KEY_UID, obj.getString("user_id"));
									editor.putString(KEY_FIRST_NAME, obj.getString("first_name"));
									editor.putString(KEY_LAST_NAME, obj.getString("last_name"));
									editor.putString(KEY_EMAIL, obj.getString("email"));
									editor.putString(KEY_ADDRESS, obj.getString("address"));
									editor.putString(KEY_DOB, obj.getString("dob"));
									editor.putString(KEY_IMAGE, myimage);
									editor.putString(KEY_UTYPE, "FB");
									editor.commit();
									if(listener != null) listener.onSuccess(REQUEST_LOGIN, null);
									return;
								}
							}
							if(listener != null) listener.onInvalid(REQUEST_LOGIN, null);
						} else {
							if(listener != null) listener.onuserpassnomatch(REQUEST_LOGIN, null);
						}
					} catch (JSONException e) {
						e.printStackTrace();
						if(listener != null) listener.onInvalid(REQUEST_LOGIN, null);
					}
				}

				@Override
				public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
					if(responseBody != null) {
						String response = new String(responseBody);
						Log.d("login_failure_response", response);
					}
					if(listener != null) listener.onFailure(REQUEST_LOGIN, null);
				}
			});
		}
	}
	
	/**
	 * Forwards to the private register with an empty password; because userId arrives there as
	 * socialUserId, the request carries no social_id or image field.
	 */
	public void socialLogin(String sex, String firstName, String lastName, String email, String address,
			String dob, String userId, String profilePicUrl, String regid) {
		register(firstName, lastName, email, /*password*/ "", address, dob, /*profilePic*/ null,
				profilePicUrl, userId, regid);
	}
	

	/**
	 * Plain sign-up: socialUserId is null, so the request carries social_id "0" and an empty image
	 * field.
	 */
	public void register(String firstName, String lastName, String email, String password, String address,
			String dob, String regid) {
		register(firstName, lastName, email, password, address, dob, /*profilePic*/ null,
				/*profilePicUrl*/ null, /*userId*/ null, regid);
	}	
	
	/**
	 * The sex argument is not forwarded; a picture file, if given and readable, is uploaded as
	 * "image".
	 */
	public void register(String sex, String firstName, String lastName, String email, String password, String address,
			String dob, File profilePic, String regid) {
		register(firstName, lastName, email, password, address, dob, profilePic,
				/*profilePicUrl*/ null, /*userId*/ null, regid);
	}
	
	/**
	 * Every register overload and socialLogin end here; type is always "Normal" and the reply is
	 * parsed with parseRegistrationResponse.
	 */
	private void register(String firstName, String lastName, String email, String password, String address,
			String dob, File profilePic, String profilePicUrl, String socialUserId, String regid) {
		if(!isNetworkConnected()) {
			if(listener != null) listener.onNetworkConnectionNotPresent(REQUEST_REGISTER, null);
		} else {
			RequestParams params = new RequestParams();
			params.put("first_name", firstName);
			params.put("last_name", lastName);
			params.put("email", email);
			params.put("password", password);
			params.put("address", address);
			params.put("type", "Normal");
			params.put("device_token", regid);
			// Social sign-ups send no social_id/image fields
			if(socialUserId == null) {
				// Non-social requests always carry an image field: the file when it opens,
				// otherwise an empty string.
				params.put("social_id", "0");
				if(profilePic != null) {
					try {
						params.put("image", profilePic);
					} catch (FileNotFoundException e) {
						e.printStackTrace();
						// Falls back to an empty value so the field is still present when the file
						// cannot be opened.
						params.put("image", "");

					}
				} else {
					params.put("image", "");
				}
			}
			
			httpClient.post(context, R.string.url_register, params, new AsyncHttpResponseHandler() {
				@Override
				public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
					String response = new String(responseBody).trim();
					Log.d("register_response", response);
					if(response.length() > 0) {
						Map<String, Object> data = JsonResponseParser.parseRegistrationResponse(response);
						if(data != null) {
							Object success = data.get("status");
							if(Boolean.TRUE.equals(success)) {
								User user = (User) data.get("user");
								// The user is handed to Controller before the listener runs, so
								// the listener's code already sees it there.
								controller.setUser(user);
								
								if(listener != null) listener.onSuccess(REQUEST_REGISTER, user);
								return;
							}
						}
						if(listener != null) listener.onInvalid(REQUEST_REGISTER, null);
					} else {
						if(listener != null) listener.onServerError(REQUEST_REGISTER, null);
					}
				}
				
				@Override
				public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
					if(responseBody != null) {
						String response = new String(responseBody);
						Log.d("register_fail_resp", response);
					}
					if(listener != null) listener.onFailure(REQUEST_REGISTER, null);
				}	   
				
			});			
		}
	}
	
	/**
	 * Deprecated overloads that differ only in where the bitmap goes: straight into an ImageView
	 * or to a callback.
	 */
	@Deprecated
	public void lazyLoadImage(String url, final ImageView view) {
		lazyLoadImage(url, view, null);
	}
	
	@Deprecated
	public void lazyLoadImage(String url, final ImageDownloadListener imageDownloadListener) {
		lazyLoadImage(url, null, imageDownloadListener);
	}
	
	@Deprecated
	private void lazyLoadImage(String url, final ImageView view, 
			final ImageDownloadListener imageDownloadListener) {
		Log.d("lazyload url", url);
		// Unlike the other requests this takes a full URL string rather than a string-resource id,
		// and it skips the connectivity check.
		httpClient.get(context, url, new AsyncHttpResponseHandler() {
			
		    @Override
		    public void onStart() {
		        Log.d("lazyload", "starting download");
		    }
		    
			@Override
			public void onSuccess(int statusCode, Header[] headers,
					byte[] responseBody) {
		        Log.d("lazyload", "downloaded successfully");
		        // decodeByteArray returns null for bytes that are not an image, which is reported
		        // as onServerError; when both targets are given the callback wins, and when
		        // neither is given the bitmap is dropped.
		        Bitmap bitmap = BitmapFactory.decodeByteArray(responseBody, 0, responseBody.length);
		        if(bitmap != null) {
		        	if(imageDownloadListener != null) {
		        		imageDownloadListener.onImageDownloaded(bitmap);
		        	} else if(view != null) {
		        		view.setImageBitmap(bitmap);
		        	}
				} else {
		    		if(listener != null) listener.onServerError(REQUEST_LAZYLOAD_IMAGE, null);
		    	}		    
			}

	        @Override
	        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
	            Log.d("lazyload", "Response code: " + statusCode + " (download failed)");
	            // String.valueOf turns a null error message into the text "null" before logging.
	            Log.d("lazyload", String.valueOf(error.getMessage()));
		        if(responseBody != null) {
		        	String response = new String(responseBody);
		        	Log.d("image_dwnld_fail_resp", response);
		        }	            
	            if(listener != null) listener.onFailure(REQUEST_LAZYLOAD_IMAGE, null);
	        }	
	        
		    @Override
		    public void onFinish() {
		        Log.d("lazyload", "done");
		    }	        	        

		});
	}
	
	/**
	 * Receives the decoded bitmap; lazyLoadImage prefers this callback over an ImageView when both
	 * are supplied.
	 */
	public interface ImageDownloadListener {
		public void onImageDownloaded(Bitmap bitmap);
	}
	
}
