/*
 * Holds one logged-in flag for the process; it starts false and is not saved anywhere.
 */
package com.dormedex.quexopaapp.customized;

import android.app.Application;

public class MyApplication extends Application
{
	private boolean isLoggedIn;

	public MyApplication()
	{
	}

	public void setLoggedInState( boolean state )
	{
		isLoggedIn = state;
	}

	public boolean getLoggedInState()
	{
		return isLoggedIn;
	}
}
