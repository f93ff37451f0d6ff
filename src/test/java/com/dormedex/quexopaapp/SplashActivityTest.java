/*
 * Tests where the splash screen sends the user: to login when no first name is stored, or to
 * search when one is. splashOpens pumps the looper until the delayed start happens, then compares
 * the started class name.
 */
package com.dormedex.quexopaapp;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class SplashActivityTest extends Harness {

	private void splashOpens(Class<?> screen) {
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
		assertTrue(shadowOf(splash).getNextStartedActivity().getComponent().getClassName().equals(screen.getName()));
	}

	@Test
	public void aNewUserIsAskedToLogIn() {
		splashOpens(MainActivity.class);
	}

	@Test
	public void aStoredUserGoesToSearch() {
		// A stored first name is enough to skip login.
		RuntimeEnvironment.getApplication().getSharedPreferences("user_prefs", Context.MODE_PRIVATE)
				.edit().putString("first_name", "Ana").commit();
		splashOpens(SearchActivity.class);
	}
}
