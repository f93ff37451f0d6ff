/*
 * Shows and edits the signed-in user's profile, using the "user_prefs" shared preferences that
 * onCreate opens and that the background tasks, the submit handler and the password dialog read.
 * onCreate fills the form and the round avatar, starts the score fetch, and wires up navigation,
 * password change and photo picking. A captured or picked photo goes into the bitmap field. Submit
 * writes that photo, or the avatar's current bitmap, to a JPEG and passes it with the text fields
 * to HttpCaller, whose ResponseListener callbacks close the progress dialog and show a toast.
 * Password change validates in a dialog, calls the server in the background and stores the new
 * hash.
 */
package com.dormedex.quexopaapp;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dormedex.quexopaapp.app.Controller;
import com.dormedex.quexopaapp.model.User;
import com.dormedex.quexopaapp.utils.ConnectionDetector;
import com.dormedex.quexopaapp.utils.HttpCaller;
import com.dormedex.quexopaapp.utils.JSONParserone;
import com.dormedex.quexopaapp.utils.ResponseListener;
import com.squareup.picasso.Picasso;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as its own click listener for the submit button and as the ResponseListener that
 * HttpCaller reports profile edits to; all other clicks use anonymous listeners set in onCreate.
 */
public class ProfileActivity extends Activity implements ResponseListener, View.OnClickListener {

    /**
     * Names of entries in the "user_prefs" file. onCreate reads the names and email through these
     * constants, while uid, image, password and user_type are read with literal keys, of which
     * "uid" and "image" equal KEY_UID and KEY_IMAGE.
     */
    public static final String KEY_UID = "uid";
    public static final String KEY_FIRST_NAME = "first_name";
    public static final String KEY_LAST_NAME = "last_name";
    public static final String KEY_EMAIL = "email";
    public static final String KEY_ADDRESS = "address";
    public static final String KEY_GENDER = "gender";
    public static final String KEY_DOB = "dob";
    public static final String KEY_IMAGE = "image";
    public static final String KEY_ABOUT = "about";
    public static final String KEY_FOLLOWERS = "followers";
    public static final String KEY_FOLLOWING = "following";
    public static final String KEY_IS_LOGGED_IN = "is_logged_in";
    public static final String KEY_USER_PREFS = "user_prefs";
    /**
     * Set only by the OK handler of the password dialog, from ConnectionDetector, just before it
     * decides whether to start passwordchangeJson.
     */
    Boolean isInternetPresent = false;
    ConnectionDetector cd;
    EditText fname, lname, email;
    TextView address, name;
    /**
     * Progress dialog of GetresultJson. updateprofile and passwordchangeJson each create their own
     * dialog of the same name, which hides this one inside them.
     */
    ProgressDialog pd;
    SharedPreferences prefs;
    TextView changepwd;
    ImageView pp;
    /**
     * Kept as a field, unlike the other two password boxes, because passwordchangeJson reads it on
     * its worker thread and again in onPostExecute after the dialog has closed.
     */
    EditText newpwd;
    /**
     * Full-size photo from the camera or gallery, null until one is chosen; submit prefers it over
     * the avatar view's bitmap when building the upload file.
     */
    private Bitmap bitmap;
    private String picturePath;
    /**
     * Scaled copy of bitmap that getRoundedShape turns into the avatar: 200x200 after a camera
     * shot, 100x100 after a gallery pick.
     */
    private Bitmap resized;
    private Object imageFile;
    private TextView showresult;
    private User user;
    /**
     * Score text written by GetresultJson on its worker thread and read in its onPostExecute; null
     * means no score was read.
     */
    public String marks;
    /**
     * Dialog for the HttpCaller profile edit. showProgressDialog creates it lazily and the
     * listener callbacks close it; it is separate from pd.
     */
    private ProgressDialog progressDialog;
    Button submit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView adds content, or Android throws,
        // so this call has to stay ahead of the layout.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_profile);
        Controller controller = new Controller(ProfileActivity.this);
        user = controller.getUser();
        submit = (Button) findViewById(R.id.submit);
        submit.setOnClickListener(this);
        // Pan mode shifts the window instead of resizing it, so the layout keeps its size while
        // the keyboard covers the lower part.
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        // Created before GetresultJson starts further down, since that task shows and dismisses
        // this dialog.
        pd = new ProgressDialog(ProfileActivity.this);
        TextView title = (TextView) findViewById(R.id.headertitle);
        title.setText(R.string.myprofile);

        fname = (EditText) findViewById(R.id.fname);
        lname = (EditText) findViewById(R.id.lname);
        email = (EditText) findViewById(R.id.email);
        address = (TextView) findViewById(R.id.address);
        name = (TextView) findViewById(R.id.name);
        changepwd = (TextView) findViewById(R.id.changepwd);
        pp = (ImageView) findViewById(R.id.profile_image);

        // A missing entry reads as an empty string, so a user with no stored name or email sees
        // blank fields rather than an error.
        prefs = getSharedPreferences(
                ProfileActivity.KEY_USER_PREFS, MODE_PRIVATE);
        fname.setText(prefs.getString(
                ProfileActivity.KEY_FIRST_NAME, ""));
        lname.setText(prefs.getString(
                ProfileActivity.KEY_LAST_NAME, ""));
        email.setText(prefs.getString(
                ProfileActivity.KEY_EMAIL, ""));


        // With both names missing this shows a single space.
        name.setText(prefs.getString(
                ProfileActivity.KEY_FIRST_NAME, "") + " " + prefs.getString(ProfileActivity.KEY_LAST_NAME, ""));

        // Loaded from assets and applied to each text view listed here; if the font file is
        // absent, the load throws before the rest of onCreate runs.
        Typeface typeFace = Typeface.createFromAsset(getAssets(),"fonts/Avenir.ttc");
        title.setTypeface(typeFace);
        fname.setTypeface(typeFace);
        lname.setTypeface(typeFace);
        email.setTypeface(typeFace);
        address.setTypeface(typeFace);
        name.setTypeface(typeFace);
        changepwd.setTypeface(typeFace);
        // Looks up the same view as the submit field again, only to set its font.
        Button submit = (Button)findViewById(R.id.submit);
        submit.setTypeface(typeFace);

        // The stored image entry is used as a URL; parsing it and turning it back into a string
        // gives the same text.
        Uri uri = Uri.parse(prefs.getString("image", ""));
        String theurl = uri.toString();
        Log.d("theurl", prefs.getString("image", ""));
        Log.d("theurl2", SearchActivity.KEY_IMAGE);
        Log.d("theurl123", theurl);
        // An empty stored URL falls back to a fixed placeholder image. Both paths load
        // asynchronously through Picasso and pass through RoundedTransformation before landing in
        // pp.
        if (prefs.getString("image", "").equals("") ) {

            Picasso.with(getApplicationContext()).load("http://events.example/no-image.png")
                    .transform(new RoundedTransformation()).into(pp);
        } else {

            Picasso.with(getApplicationContext()).load(theurl)
                    .transform(new RoundedTransformation()).into(pp);

        }
        // The listener set near the end of onCreate replaces this cleared one, so the avatar is
        // clickable once onCreate returns.
        pp.setOnClickListener(null);

        TextView showname = (TextView) findViewById(R.id.show_name);
        showresult = (TextView) findViewById(R.id.show_result);
        Locale locale = Locale.getDefault();
        String language = locale.getLanguage();
        // Any language other than English gets the Spanish text; the same two-way check appears
        // before every localized toast in this class.
        if (language.contentEquals("en")){
            showname.setText("Hi, I Am " + prefs.getString(
                    ProfileActivity.KEY_FIRST_NAME, "") + " " + prefs.getString(
                    ProfileActivity.KEY_LAST_NAME, ""));
        } else {
            showname.setText("Hola, Yo Soy " + prefs.getString(
                    ProfileActivity.KEY_FIRST_NAME, "")+ " " + prefs.getString(
                    ProfileActivity.KEY_LAST_NAME, ""));
        }
           // Started after pd and showresult are assigned, since the task touches both in
           // onPreExecute and onPostExecute; prefs must also be set because the worker thread
           // reads the uid from it.
           new GetresultJson().execute();

        View progess = findViewById(R.id.progressBar1);
        progess.setVisibility(View.GONE);

        LinearLayout profile = (LinearLayout) findViewById(R.id.profile);
        profile.setBackgroundColor(getResources().getColor(R.color.orange));

        findViewById(R.id.myevent).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent in = new Intent(ProfileActivity.this,
                        MyEventActivity.class);
                // If the target activity is already in the task, CLEAR_TOP finishes the activities
                // above it, including this one, and brings it forward instead of stacking a new
                // copy; the other tabs use the same flag.
                in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(in);
            }
        });
        findViewById(R.id.search).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent in = new Intent(ProfileActivity.this,
                        SearchActivity.class);
                in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(in);
            }
        });
        findViewById(R.id.event).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent in = new Intent(ProfileActivity.this,
                        CurrentEventActivity.class);
                in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(in);
            }
        });
        findViewById(R.id.setting).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent in = new Intent(ProfileActivity.this,
                        SettingsActivity.class);
                in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(in);
            }
        });
        findViewById(R.id.backlayout).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });

        findViewById(R.id.changepwd).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showalertdialog();
            }
        });

        pp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only accounts whose user_type is "Normal" may change the photo; any other value,
                // including a missing entry, gets the social-login toast.
                if (prefs.getString("user_type", "").equals("Normal")) {
                    selectImage();
                } else {
                    Locale locale = Locale.getDefault();
                    String language = locale.getLanguage();
                    if (language.contentEquals("en")){
                        Toast.makeText(ProfileActivity.this, "Can't edit with Social Login Credentials", Toast.LENGTH_LONG)
                                .show();
                    }else {
                        Toast.makeText(ProfileActivity.this, "No se puede editar con Social Identidad de conexi\ufffdn", Toast.LENGTH_LONG)
                                .show();
                    }
                }
            }
        });

    }


    /**
     * Builds the change-password dialog, which checks its boxes on OK in a fixed order: old empty,
     * new empty, confirm empty, old not matching the stored hash, then new differing from confirm.
     * The first failing check shows a toast and stops. passwordchangeJson starts only when all
     * checks pass, the device is online and the account is "Normal".
     */
    protected void showalertdialog() {
        LayoutInflater li = LayoutInflater.from(this);
        View promptsView = li.inflate(R.layout.changepwddialog, null);
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

        // use the password dialog layout
        alertDialogBuilder.setView(promptsView);

        final EditText oldpwd = (EditText) promptsView
                .findViewById(R.id.oldpwd);
        // Assigned to the field rather than a final local, so the password task can read it after
        // this method returns.
        newpwd = (EditText) promptsView
                .findViewById(R.id.newpwd);
        final EditText conpwd = (EditText) promptsView
                .findViewById(R.id.conpwd);

        // set dialog buttons
        alertDialogBuilder
                .setCancelable(false)
                .setPositiveButton("OK",
                        new DialogInterface.OnClickListener() {
                            // AlertDialog closes the dialog after this listener returns, whatever
                            // the outcome, so a failed check leaves only a toast and the user
                            // reopens the dialog from changepwd.
                            public void onClick(DialogInterface dialog, int id) {
                                if (oldpwd.getText().toString().equals("")) {
                                    Locale locale = Locale.getDefault();
                                    String language = locale.getLanguage();
                                    if (language.contentEquals("en")){
                                        Toast.makeText(ProfileActivity.this, "Enter Old Password", Toast.LENGTH_LONG).show();
                                    }else {
                                        Toast.makeText(ProfileActivity.this, "Introduzca la contrase\ufffda antigua", Toast.LENGTH_LONG).show();
                                    }
                                } else if (newpwd.getText().toString().equals("")) {
                                    Locale locale = Locale.getDefault();
                                    String language = locale.getLanguage();
                                    if (language.contentEquals("en")){
                                        Toast.makeText(ProfileActivity.this, "Enter New Password", Toast.LENGTH_LONG).show();
                                    }else {
                                        Toast.makeText(ProfileActivity.this, "Introduzca nueva contrase\ufffda", Toast.LENGTH_LONG).show();
                                    }
                                } else if (conpwd.getText().toString().equals("")) {
                                    Locale locale = Locale.getDefault();
                                    String language = locale.getLanguage();
                                    if (language.contentEquals("en")){
                                        Toast.makeText(ProfileActivity.this, "Enter Confirm Password", Toast.LENGTH_LONG).show();
                                    }else {
                                        Toast.makeText(ProfileActivity.this, "Entrar Permite confirmar la contrase\ufffda", Toast.LENGTH_LONG).show();
                                    }
                                } else if (!HttpCaller.isKeptPassword(oldpwd.getText().toString(), prefs.getString("password", ""))) {

                                    Locale locale = Locale.getDefault();
                                    String language = locale.getLanguage();
                                    if (language.contentEquals("en")){
                                        Toast.makeText(ProfileActivity.this, "Old Password doesn't match", Toast.LENGTH_LONG).show();
                                    }else {
                                        Toast.makeText(ProfileActivity.this, "contrase\ufffda anterior no coincide", Toast.LENGTH_LONG).show();
                                    }

                                } else if (!newpwd.getText().toString().equals(conpwd.getText().toString())) {
                                    Locale locale = Locale.getDefault();
                                    String language = locale.getLanguage();
                                    if (language.contentEquals("en")){
                                        Toast.makeText(ProfileActivity.this, "Confirm Password doesn't match", Toast.LENGTH_LONG).show();
                                    }else {
                                        Toast.makeText(ProfileActivity.this, "contrase\ufffda no coincide", Toast.LENGTH_LONG).show();
                                    }

                                } else {
                                    cd = new ConnectionDetector(
                                            getApplicationContext());
                                    isInternetPresent = cd.isConnectingToInternet();
                                    if (isInternetPresent) {
                                        // Same user_type gate as the avatar click handler; this
                                        // branch's toast is English-only.
                                        if (prefs.getString("user_type", "").equals("Normal")) {
                                            new passwordchangeJson().execute();
                                        } else {
                                            Toast.makeText(ProfileActivity.this, "Can't edit with Social Login Credentials", Toast.LENGTH_LONG)
                                                    .show();
                                        }

                                    } else {
                                        Toast.makeText(
                                                ProfileActivity.this,
                                                "No internet connection",
                                                Toast.LENGTH_LONG).show();
                                    }
                                }
                            }
                        })
                .setNegativeButton("Cancel",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();

                            }
                        });

        // create alert dialog
        AlertDialog alertDialog = alertDialogBuilder.create();

        // show it
        alertDialog.show();
    }

    /**
     * Posts the profile as a URL-encoded form with uid, names, email and, when a photo is set, the
     * path of a JPEG written by createImageFile. The image value is the file's path text, not its
     * bytes. The server reply is only read and printed.
     */
    public class updateprofile extends AsyncTask<Void, Void, Void> {
        String status;
        ProgressDialog pd = new ProgressDialog(ProfileActivity.this);
        Boolean flag = true;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            Locale locale = Locale.getDefault();
            String language = locale.getLanguage();
            if (language.contentEquals("en")){
                pd.setMessage("Update Account..");
            } else {
                pd.setMessage("Actualizar cuenta..");
            }
            pd.show();
            pd.setCancelable(false);

        }

        @Override
        protected Void doInBackground(Void... params) {
            File imageFile = null;
            // With no photo chosen, imageFile stays null and the image parameter is left out
            // below.
            if (bitmap != null) {
                 imageFile = createImageFile(bitmap);
            }
            DefaultHttpClient httpclient = new DefaultHttpClient();
            HttpPost httppost = new HttpPost(
                    "http://203.0.113.10/~appuser/event/app/arp_edit_profile.php");

            // Post data
            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(2);
            nameValuePairs.add(new BasicNameValuePair("uid",
                    prefs.getString("uid", "")));

            // The second half is true for any non-null string, because equals(null) returns false,
            // so first_name is added even when the box is empty; the same holds for last_name and
            // email below.
            if (fname.getText().toString() != ""
                    || !fname.getText().toString().equals(null)) {
                nameValuePairs
                        .add(new BasicNameValuePair("first_name", fname
                                .getText().toString()));
            }
            if (lname.getText().toString() != ""
                    || !lname.getText().toString().equals(null)) {
                nameValuePairs
                        .add(new BasicNameValuePair("last_name", lname
                                .getText().toString()));
            }
            if (email.getText().toString() != ""
                    || !email.getText().toString().equals(null)) {
                nameValuePairs
                        .add(new BasicNameValuePair("email", email.getText()
                                .toString()));
            }

            if (imageFile != null) {
                System.out.println("imagefile=" + imageFile.toString());
                nameValuePairs.add(new BasicNameValuePair("image",
                        imageFile.toString()));
            }

            // UTF-8 keeps accented names intact in the form body; every Java platform must support
            // this charset, so the catch is not reached in practice.
            UrlEncodedFormEntity en = null;
            try {
                en = new UrlEncodedFormEntity(nameValuePairs,
                        "UTF-8");
            } catch (UnsupportedEncodingException e1) {

                e1.printStackTrace();
            }
            httppost.setEntity(en);
            // Execute HTTP Post Request
            HttpResponse response = null;
            try {
                response = httpclient.execute(httppost);
                System.out.println("respo="
                        + String.valueOf(response.getStatusLine()));
            } catch (ClientProtocolException e1) {

                System.out.println("ClientProtocolException=" + e1);

                e1.printStackTrace();
            } catch (IOException e1) {

                System.out.println("IOException=" + e1);
                e1.printStackTrace();
            }
            InputStream inputStream = null;
            String result = "";
            try {
                inputStream = response.getEntity().getContent();
            } catch (IllegalStateException e) {

                e.printStackTrace();
            } catch (IOException e) {

                e.printStackTrace();
            }
            Log.v("TAG", "Another Off= " + inputStream);
            System.out.println("InputStream.." + inputStream);
            // A missing body leaves the marker text "Did not work" in result; either way, result
            // is only printed.
            if (inputStream != null) {
                try {
                    result = convertInputStreamToString(inputStream);
                } catch (IOException e) {

                    e.printStackTrace();
                }
                Log.v("TAG", "Json Object Value Returns= " + result);
            } else
                result = "Did not work";
            System.out.println("Result....." + result);

            return null;

        }
    }

    /**
     * Sends the new password as a GET query with the uid and the URL-encoded password, reads the
     * reply's status, and on "true" saves the new hash so later old-password checks compare
     * against it.
     */
    public class passwordchangeJson extends AsyncTask<Void, Void, Void> {
        String status;
        ProgressDialog pd = new ProgressDialog(ProfileActivity.this);
        Boolean flag = true;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pd.setMessage("Changing Password");
            pd.show();
            pd.setCancelable(false);

        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                JSONParserone jParser = new JSONParserone();
                // URLEncoder escapes characters such as &, = and spaces, so a password like a&b=c
                // is sent as a%26b%3Dc and stays one query value instead of splitting into extra
                // parameters.
                String changepwdurl = "https://events.example/arp_edit_password.php?uid="
                        + prefs.getString("uid", "")
                        + "&password="
                        + URLEncoder.encode(newpwd.getText().toString(), "UTF-8");

                JSONObject jobj = jParser.getJSONFromUrl(changepwdurl);
                // getString throws when the reply has no status, and a null reply throws on the
                // call itself; the catch turns both into flag false, so when flag is still true,
                // status is non-null.
                status = jobj.getString("status");

                System.out.println("changepwdurjobjl=" + jobj);
            } catch (Exception e) {
                // Any failure, from building the URL to a malformed reply, ends here and leads to
                // the server-error toast.
                flag = false;
            }

            return null;

        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            pd.dismiss();
            if (flag) {
                // Only the exact string "true" counts as success; any other status, such as
                // "false", gives the not-changed toast.
                if (status.equals("true")) {
                    // Stores the hash, not the password, to match how the OK handler compares
                    // through isKeptPassword; newpwd still references the dialog's box, so its
                    // text is still available here.
                    prefs.edit().putString("password", HttpCaller.hashPassword(newpwd.getText().toString())).commit();
                    Locale locale = Locale.getDefault();
                    String language = locale.getLanguage();
                    if (language.contentEquals("en")){
                        Toast.makeText(ProfileActivity.this, "Password changed", Toast.LENGTH_LONG).show();
                    }else {
                        Toast.makeText(ProfileActivity.this, "contrase\ufffda Cambiada", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Locale locale = Locale.getDefault();
                    String language = locale.getLanguage();
                    if (language.contentEquals("en")){
                        Toast.makeText(ProfileActivity.this, "Password not changed", Toast.LENGTH_LONG).show();
                    }else {
                        Toast.makeText(ProfileActivity.this, "La contrase\ufffda no ha cambiado", Toast.LENGTH_LONG).show();
                    }
                }
            } else {
                Locale locale = Locale.getDefault();
                String language = locale.getLanguage();
                if (language.contentEquals("en")){
                    Toast.makeText(ProfileActivity.this, "Server Error", Toast.LENGTH_LONG).show();
                }else {
                    Toast.makeText(ProfileActivity.this, "Error del Servidor", Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    /**
     * Reads the whole stream as UTF-8, line by line, and joins the lines without separators, so a
     * reply split as {"a": and 1} comes back as {"a":1}. The stream is closed after reading, and
     * the joined text is returned.
     */
    private static String convertInputStreamToString(InputStream inputStream)
            throws IOException {
        // 8192 is the reader's buffer size in characters, not a limit on reply length.
        BufferedReader bufferedReader = new BufferedReader(
                new InputStreamReader(inputStream, "UTF-8"), 8192);
        String line = "";
        String result = "";
        while ((line = bufferedReader.readLine()) != null) {
            result += line;
        }
        System.out.println("bufferdresult..." + result);
        // only logs a parse failure; the raw text is returned either way
        try {
            JSONObject json = new JSONObject(result);
            json.getString("message");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        inputStream.close();

        Log.v("TAG", "Value= " + result);

        return result;

    }

    /**
     * Writes the bitmap as a quality-100 JPEG into a new temporary file and returns it, or null on
     * an IOException; callers treat null as no photo. The prefix is JPEG_, a yyyyMMdd_HHmmss stamp
     * and an underscore. createTempFile then adds unique digits before .jpg, so two saves in the
     * same second still get separate files.
     */
    private File createImageFile(Bitmap bitmap){
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";

        // getExternalCacheDir can return null when shared storage is unavailable; createTempFile
        // then falls back to the system's default temporary directory.
        File storageDir = getExternalCacheDir();
        File image = null;
        FileOutputStream fos = null;
        try {
            image = File.createTempFile(
                    imageFileName,  /* prefix */
                    ".jpg",         /* suffix */
                    storageDir      /* directory */
            );
            fos = new FileOutputStream(image);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
            // Resetting to null makes a failed write count as no image for the caller, which then
            // sends the profile without one.
            image = null;
        }

        return image;
    }

    /**
     * Offers camera, gallery or cancel. The tapped label is matched against the same string
     * resources, so the three resources need distinct text. Request code 1 marks a camera shot and
     * 2 a gallery pick for onActivityResult.
     */
    private void selectImage() {
        final CharSequence[] options = {getString(R.string.TP),
                getString(R.string.CFL), getString(R.string.CANCEL)};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.addphoto);
        builder.setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                if (options[item].equals(getString(R.string.TP))) {
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

                    // The camera app writes its full-size result to temp.jpg at the root of
                    // external storage instead of returning a thumbnail, and onActivityResult
                    // looks for that exact name.
                    intent.putExtra(
                            MediaStore.EXTRA_OUTPUT,
                            Uri.fromFile(new File(Environment
                                    .getExternalStorageDirectory(), "temp.jpg")));
                    startActivityForResult(intent, 1);

                } else if (options[item].equals(getString(R.string.CFL))) {
                    Intent intent = new Intent(
                            Intent.ACTION_PICK,
                            android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

                    startActivityForResult(intent, 2);
                } else if (options[item].equals(getString(R.string.CANCEL))) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled requests are ignored, leaving bitmap and the avatar unchanged.
        if (resultCode == RESULT_OK) {
            // 1: camera capture into temp.jpg, 2: gallery pick
            if (requestCode == 1) {
                // Starts from the storage root and switches to temp.jpg when the listing contains
                // it. If it is absent, f stays the directory, decoding yields null, scaling
                // throws, and the outer catch leaves the avatar as it was.
                File f = new File(Environment.getExternalStorageDirectory()
                        .toString());
                for (File temp : f.listFiles()) {
                    if (temp.getName().equals("temp.jpg")) {
                        f = temp;
                        break;
                    }
                }
                try {
                    BitmapFactory.Options btmapOptions = new BitmapFactory.Options();
                    bitmap = BitmapFactory.decodeFile(f.getAbsolutePath(),
                            btmapOptions);
                    // 200x200 here, and getRoundedShape then draws it into its 100x100 circle,
                    // halving each side; the unscaled bitmap stays in the field for upload.
                    resized = Bitmap.createScaledBitmap(bitmap, 200, 200, true);
                    Bitmap conv_bm = getRoundedShape(resized, 100);
                    pp.setImageBitmap(conv_bm);

                    // Keeps a quality-85 JPEG copy under Phoenix/default in external storage,
                    // named by the current time in milliseconds. The folder is not created here,
                    // so if it is missing, FileOutputStream throws and only the copy is skipped.
                    String path = Environment.getExternalStorageDirectory()
                            + File.separator + "Phoenix" + File.separator
                            + "default";
                    // temp.jpg is deleted after decoding, since the decoded bitmap is already in
                    // memory.
                    f.delete();
                    OutputStream outFile = null;
                    File file = new File(path, String.valueOf(System
                            .currentTimeMillis()) + ".jpg");
                    try {
                        outFile = new FileOutputStream(file);
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 85, outFile);
                        outFile.flush();
                        outFile.close();
                    } catch (FileNotFoundException e) {

                        e.printStackTrace();
                    } catch (IOException e) {

                        e.printStackTrace();
                    } catch (Exception e) {

                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (requestCode == 2) {

                // Resolves the picked item to a file path through the MediaStore DATA column,
                // reading the cursor's first row, then decodes that file.
                Uri selectedImage = data.getData();
                String[] filePath = {MediaStore.Images.Media.DATA};
                Cursor c = getContentResolver().query(selectedImage, filePath,
                        null, null, null);
                c.moveToFirst();
                int columnIndex = c.getColumnIndex(filePath[0]);
                picturePath = c.getString(columnIndex);
                c.close();
                bitmap = BitmapFactory.decodeFile(picturePath);
                // Gallery picks are scaled straight to 100x100, the avatar size, so
                // getRoundedShape draws them without further scaling.
                resized = Bitmap.createScaledBitmap(bitmap, 100, 100, true);
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                resized.compress(Bitmap.CompressFormat.PNG, 50, stream);
                stream.toByteArray();
                System.out.print("picturePath=" + picturePath);
                Bitmap conv_bm = getRoundedShape(resized, 100);
                pp.setImageBitmap(conv_bm);
            }
        }
    }

    /**
     * Draws the source into a new 100x100 bitmap clipped to a circle. It first paints an opaque
     * disc of radius 50 centred at (50,50), then draws the source scaled over the whole square
     * with SRC_IN, which keeps source pixels only where the disc is, leaving the corners
     * transparent. A 200x200 source is halved on each side. An out-of-memory error while creating
     * the bitmap returns null; a null source returns the bare grey disc.
     */
    public Bitmap getRoundedShape(Bitmap scaleBitmapImage, int pixels) {
        Bitmap targetBitmap = null;
        try {
            int targetWidth = 100;
            int targetHeight = 100;
            targetBitmap = Bitmap.createBitmap(targetWidth, targetHeight,
                    Bitmap.Config.ARGB_8888);

            Canvas canvas = new Canvas(targetBitmap);
            // Only the colour's alpha matters: SRC_IN keeps the source where the destination is
            // opaque, and this colour is fully opaque.
            int color = 0xff424242;
            Paint paint = new Paint();
            Rect rect = new Rect(0, 0, targetWidth, targetHeight);

            paint.setAntiAlias(true);
            // Clears to fully transparent, so everything outside the disc has alpha 0 and SRC_IN
            // drops the source there.
            canvas.drawARGB(0, 0, 0, 0);
            paint.setColor(color);
            canvas.drawCircle(50, 50, 50, paint);

            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            canvas.drawBitmap(scaleBitmapImage, new Rect(0, 0, scaleBitmapImage.getWidth(),
                    scaleBitmapImage.getHeight()), rect, paint);


        } catch (NullPointerException e) {

        } catch (OutOfMemoryError o) {

        }
        return targetBitmap;
    }

    /**
     * Both branches make the same calls, so an exception while dismissing or toasting triggers one
     * more attempt; other request ids are ignored.
     */
    @Override
    public void onSuccess(int requestId, Object response) {
        if (requestId == HttpCaller.REQUEST_EDIT_PROFILE) {
            try {
                dismissProgressDialog();
                showToast(R.string.edit_profile_success);
            } catch (Exception e) {
                dismissProgressDialog();
                showToast(R.string.edit_profile_success);
            }
        }
    }


    /**
     * Failures and server errors are reported the same way as invalid replies.
     */
    @Override
    public void onFailure(int requestId, Object result) {
        onInvalid(requestId, result);
    }
    /**
     * This and the next two ResponseListener callbacks have empty bodies.
     */
    @Override
    public void onEmailnotfound(int requestId, Object result) {

    }
    @Override
    public void onuserpassnomatch(int requestId, Object result) {

    }
    @Override
    public void onEmailformaterror(int requestId, Object result) {

    }

    /**
     * Handles only the profile-edit request id: closes the dialog and shows the failure message.
     */
    @Override
    public void onInvalid(int requestId, Object response) {
        if (requestId == HttpCaller.REQUEST_EDIT_PROFILE) {
            dismissProgressDialog();
            showToast(R.string.edit_profile_failed);
        }
    }

    @Override
    public void onServerError(int requestId, Object result) {
        onInvalid(requestId, result);
    }

    @Override
    public void onNetworkConnectionNotPresent(int requestId, Object result) {
        if (requestId == HttpCaller.REQUEST_EDIT_PROFILE) {
            dismissProgressDialog();
            showToast(R.string.edit_profile_failed);
        }
    }

    /**
     * Validates the trimmed first name, last name and email in that order and shows a toast for
     * the first empty one, so a name of only spaces counts as empty. Only when all three are
     * present does it build the upload and call HttpCaller.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submit:
                String firstname = fname.getText().toString().trim();
                String uid = prefs.getString("uid","");
                if (firstname.length() == 0) {
                    showToast(R.string.register_message_enter_firstname);
                } else {
                    String lastname = lname.getText().toString().trim();
                    if (lastname.length() == 0) {
                        showToast(R.string.register_message_enter_lastname);
                    } else {
                        String emaill = email.getText().toString().trim();
                        if (emaill.length() == 0) {
                            showToast(R.string.register_message_enter_email);
                        } else {
                            // A photo picked or captured in this session wins. Otherwise, the
                            // avatar's current bitmap is uploaded if the view holds a
                            // BitmapDrawable, which setImageBitmap produces; otherwise no file is
                            // sent.
                            File imageFile = null;
                            if (bitmap != null) {
                               imageFile = createImageFile(bitmap);
                            } else if (pp.getDrawable() instanceof BitmapDrawable) {
                                imageFile = createImageFile(((BitmapDrawable) pp.getDrawable()).getBitmap());
                            }
                            HttpCaller caller = new HttpCaller(this, this);
                            // A null file, from having no bitmap or from a failed write, selects
                            // editProfile2, which takes no image argument.
                            if (imageFile == null) {
                                caller.editProfile2(uid, firstname, lastname, emaill);
                            } else {
                                caller.editProfile(uid, firstname, lastname, emaill, imageFile);
                            }
                            // Shown after the request is issued; the REQUEST_EDIT_PROFILE
                            // callbacks close it.
                            showProgressDialog("Updating....");
                        }
                    }
                }
                break;
        }
    }

    private void showToast(int resId) {
        Toast.makeText(this, resId, Toast.LENGTH_SHORT).show();
    }

    private void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * The message is set only when the dialog is first created, so later calls show the first text
     * again.
     */
    private void showProgressDialog(String message) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage(message);
        }
        progressDialog.show();
    }

    /**
     * Does nothing when showProgressDialog was never called.
     */
    private void dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }


    // /////////////// Async task to get json from server///////////////////////
    private class GetresultJson extends AsyncTask<Void, Void, Void> {
        /**
         * Fetches the user's score by uid, expecting a JSON array whose first object has
         * score_added, and shows it in showresult while the activity's pd dialog is up.
         */
        int status;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pd.setMessage(getString(R.string.results));
            pd.show();
            pd.setCancelable(false);
        }

        @Override
        protected Void doInBackground(Void... args) {

            try {
                JSONParserone jParser = new JSONParserone();
                String searchurl="https://www.events.example/arp_getMarks.php?userid="+prefs.getString("uid","");
                JSONArray jobj = jParser.getJSON(searchurl);
                // An empty array, a missing score_added or a null reply throws into the catch
                // below, leaving marks null.
                JSONObject inner_obj = jobj.getJSONObject(0);
                marks = inner_obj.getString("score_added");

                Log.i("devlog12",""+jobj);
            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            pd.dismiss();
            // marks stays null when the score could not be read
            if (marks != null) {
                // The score text is shown exactly as the server sent it; a score_added of 42 reads
                // QLS : 42.
                showresult.setText("QLS : " + marks);
            } else {
                showToast(R.string.message_server_error);
            }
        }
    }
}
