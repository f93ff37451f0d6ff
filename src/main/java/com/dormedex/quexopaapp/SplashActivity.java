/*
 * Launch screen that shows a splash layout in the device's language and marks LOGIN_FIRST as true
 * in user_prefs. After three seconds it opens SearchActivity if a first name is saved, or
 * MainActivity otherwise, and closes itself either way.
 */
package com.dormedex.quexopaapp;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;

import java.util.Locale;

public class SplashActivity extends Activity {
   
    // Splash screen timer
	private static int SPLASH_TIME_OUT = 3000;
	private SharedPreferences prefs;
	public static final String KEY_USER_PREFS  = "user_prefs";
	private String firstname;
    
	@Override
    protected void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        
       
        // English devices get activity_splash; any other language gets activity_splash_es.
        if(Locale.getDefault().getLanguage().contentEquals("en")){
         	
        	setContentView(R.layout.activity_splash);
         }
         
         else{
        	 setContentView(R.layout.activity_splash_es);
         }
        
        
        prefs = getSharedPreferences(KEY_USER_PREFS, MODE_PRIVATE);
        firstname=prefs.getString("first_name", "");
        
        // Set on every launch, before the delay starts, and committed synchronously.
        prefs.edit().putBoolean("LOGIN_FIRST", true).commit();
        new Handler().postDelayed(new Runnable() {
 
            @Override
            public void run() {
                // This method will be executed once the timer is over
                // Start your app main activity
            	if (firstname != null && firstname.length() > 0) 
                {
                Intent i = new Intent(SplashActivity.this, SearchActivity.class);
                startActivity(i);
                // finish takes the splash off the back stack, so back does not return to it.
                finish();
                }
            	else
            	{
            		Intent i = new Intent(SplashActivity.this, MainActivity.class);
                    startActivity(i);
            		
            		finish();
            		
            	}
            }
        }, SPLASH_TIME_OUT);
    }
}
