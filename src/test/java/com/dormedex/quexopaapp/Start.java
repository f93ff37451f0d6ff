package com.dormedex.quexopaapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The start (README): launches SplashActivity, lets its 3 s pass, opens the screen it starts and
 * prints that screen's class and texts.
 */
public class Start extends Harness {

	@Test
	public void start() throws Exception {
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		// Idling the looper lets the splash's 3 s delay pass without real waiting.
		waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
		Intent intent = shadowOf(splash).getNextStartedActivity();
		// The screen is built with the splash's own intent, so it gets whatever extras were sent.
		Activity screen = (Activity) Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class), intent).setup().get();
		System.out.println("Screen: " + screen.getClass().getName());
		// Collects from the whole window, including hints of empty fields, in layout order.
		for (String text : texts(screen.getWindow().getDecorView())) {
			System.out.println("  " + text);
		}
	}
}
