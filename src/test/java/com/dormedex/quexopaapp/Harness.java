/*
 * Base class for the Robolectric tests. Before each test it restarts the stub server, whose
 * recorded requests and data the subclasses then inspect. Its helpers let the main looper run
 * until a condition holds, so HTTP answers and delayed runnables posted there take effect. Other
 * helpers log in through the real login screen, open whichever activity a screen started, and set
 * the app's preferences and the device location. It can also read a screen's list rows and visible
 * texts. Tests call the blocking helpers from the test thread, because each one keeps advancing
 * the main looper until it returns.
 */
package com.dormedex.quexopaapp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * Starts the stub server (state reset for each test) and waits on the main looper the way the
 * app's AsyncTasks and HTTP callbacks need.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class Harness {

	@Before
	public void server() throws Exception {
		StubServer.start();
	}

	/** Runs the main looper until the condition holds; fails after ten seconds. */
	public static void waitFor(BooleanSupplier condition) {
		// The ten-second deadline is wall-clock time, not looper time, so a condition that never
		// holds fails instead of hanging.
		long deadline = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > deadline) {
				throw new AssertionError("timed out");
			}
			// Both steps are needed. idleFor moves the paused main looper's clock 10 ms ahead and
			// runs what is due, while the real sleep gives the server and client threads time to
			// answer.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				// An interrupt becomes an assertion failure, so callers need no throws clause.
				throw new AssertionError(e);
			}
		}
	}

	/** Logs in through MainActivity, as a user would. */
	public static void logIn(String email, String password) {
		// Uses a fresh login screen, apart from any the test holds; the activity it starts is only
		// peeked at and never built.
		MainActivity login = Robolectric.buildActivity(MainActivity.class).setup().get();
		((EditText) login.findViewById(R.id.uname)).setText(email);
		((EditText) login.findViewById(R.id.pwd)).setText(password);
		login.findViewById(R.id.login).performClick();
		// peekNextStartedActivity leaves the intent queued, unlike next, which takes it.
		waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
	}

	public static int bannerRequests() {
		// Counts every request since the server started whose line contains the banner script,
		// query strings included.
		return (int) StubServer.requests.stream().filter(request -> request.contains("arp_temp_image.php")).count();
	}

	/** Destroys the screen once its first banner request is answered; no request follows. */
	public static void pollingStopsWhenDestroyed(ActivityController<?> screen) throws InterruptedException {
		waitFor(() -> bannerRequests() == 1);
		// The lifecycle steps follow Android's order; destroy alone would skip pause and stop.
		screen.pause().stop().destroy();
		// Four rounds move the looper 40 s ahead, with short real sleeps for any request already
		// in flight. A banner request rescheduled by the screen would raise the count above 1.
		for (int i = 0; i < 4; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
			Thread.sleep(100);
		}
		assertEquals(1, bannerRequests());
	}

	public static void waitForToast(String text) {
		waitFor(() -> ShadowToast.showedToast(text));
	}

	public static String string(int resId) {
		return RuntimeEnvironment.getApplication().getString(resId);
	}

	/** Starts the activity that the given one asked for, as Android would. */
	public static <T extends Activity> T next(Activity from, Class<T> expected) {
		// getNextStartedActivity removes the intent, so a second call checks the next start.
		Intent intent = shadowOf(from).getNextStartedActivity();
		// If nothing was started, the message reads "got null".
		if (intent == null || !intent.getComponent().getClassName().equals(expected.getName())) {
			throw new AssertionError("expected " + expected.getSimpleName() + ", got " + intent);
		}
		// The started intent is passed on so the new activity sees its extras.
		return Robolectric.buildActivity(expected, intent).setup().get();
	}

	public static SharedPreferences prefs() {
		// This is the same preferences file that the login test reads through the activity.
		return RuntimeEnvironment.getApplication().getSharedPreferences("user_prefs", Context.MODE_PRIVATE);
	}

	public static void deviceAt(double latitude, double longitude) {
		LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.LOCATION_SERVICE);
		Location location = new Location(LocationManager.GPS_PROVIDER);
		location.setLatitude(latitude);
		location.setLongitude(longitude);
		// Only the GPS provider's last known location is set.
		shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
	}

	public static String[] rows(ListView list) {
		// The adapter must already be set; call waitForRows first, or this throws.
		String[] rows = new String[list.getAdapter().getCount()];
		for (int i = 0; i < rows.length; i++) {
			// A null convertView makes the adapter inflate a fresh row each time. Each entry is
			// the list form of the row's texts, for example "[Music, 3]".
			rows[i] = texts(list.getAdapter().getView(i, null, list)).toString();
		}
		return rows;
	}

	public static void waitForRows(ListView list, int count) {
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == count);
	}

	public static void clickRow(ListView list, int position) {
		// The position also serves as the row id.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
	}

	/** Every text the view shows (a hint where a field is empty), in layout order. */
	public static List<String> texts(View view) {
		List<String> texts = new ArrayList<String>();
		// A view that is not visible is skipped with its whole subtree.
		if (view.getVisibility() != View.VISIBLE) {
			return texts;
		}
		if (view instanceof TextView) {
			TextView text = (TextView) view;
			// Buttons and EditTexts are TextViews too. An empty field with no hint adds nothing.
			CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
			if (shown != null) {
				texts.add(shown.toString());
			}
		}
		// Children are visited depth first, parent text before child texts, which gives the layout
		// order.
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
			}
		}
		return texts;
	}
}
