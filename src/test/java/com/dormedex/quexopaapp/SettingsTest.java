/*
 * Tests the settings screen, the favourite-category chooser, and the about and policy screens.
 * setup stores a uid and first name directly, so no login request is made. Spinner choices go into
 * the preferences, and the event map's request then carries the chosen limit. The category list's
 * checkboxes mirror the server's favourites; a tap sends a change and rebuilds the adapter.
 */
package com.dormedex.quexopaapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.telephony.TelephonyManager;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.dormedex.quexopaapp.utils.ChooseCategoryAdapter;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import stubserver.StubServer;

/** Settings, favourite categories, about and policy. */
public class SettingsTest extends Harness {

	@Before
	public void signedInAsAna() {
		// Storing the user directly makes the screens treat it as registered.
		prefs().edit().putString("uid", "1").putString("first_name", "Ana").commit();
	}

	private SettingsActivity settings() {
		return Robolectric.buildActivity(SettingsActivity.class).setup().get();
	}

	@Test
	public void theSpinnersStoreTheLimitsThatTheMapThenAsksFor() {
		SettingsActivity settings = settings();
		((Spinner) settings.findViewById(R.id.searchlimit)).setSelection(2);
		((Spinner) settings.findViewById(R.id.eventrange)).setSelection(4);
		// The selection listeners run on the looper. Index 2 stores 30 as the event limit and
		// index 4 stores 50 as the range.
		waitFor(() -> prefs().getInt("eventlimit", 0) == 30 && prefs().getInt("rangelimit", 0) == 50);
		// Opens the event map after the limits are stored; its listing request must then ask for
		// 30.
		EventsTest.markers(Robolectric.buildActivity(CurrentEventActivity.class).setup().get(), 3);
		assertTrue(StubServer.requests.toString().contains("arp_event_listing.php?limit=30"));
	}

	@Test
	public void theSavedLimitsAreShownAndKept() {
		prefs().edit().putInt("eventlimit", 30).putInt("rangelimit", 50).commit();
		SettingsActivity settings = settings();
		// Selected items compare equal to boxed ints, so the spinners hold Integers.
		assertEquals(30, ((Spinner) settings.findViewById(R.id.searchlimit)).getSelectedItem());
		assertEquals(50, ((Spinner) settings.findViewById(R.id.eventrange)).getSelectedItem());
		// Building the screen does not overwrite the saved limits.
		assertEquals(30, prefs().getInt("eventlimit", 0));
		assertEquals(50, prefs().getInt("rangelimit", 0));
	}

	@Test
	public void theRowsOpenCategoriesAboutAndPolicy() {
		SettingsActivity settings = settings();
		settings.findViewById(R.id.choosecat).performClick();
		// next takes each started intent, so every later click is checked on its own.
		next(settings, ChooseCategoryActivity.class);
		settings.findViewById(R.id.about).performClick();
		next(settings, AboutActivity.class);
		settings.findViewById(R.id.policy).performClick();
		next(settings, Contentpolicy.class);
	}

	@Test
	public void aSkippedUserGetsTheAlertInsteadOfCategories() {
		prefs().edit().putString("Skip_flag", "SKIP").commit();
		SettingsActivity settings = settings();
		settings.findViewById(R.id.choosecat).performClick();
		assertEquals("You Have Not Been Registered Yet",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		// With the alert shown, nothing has been started.
		assertEquals(null, shadowOf(settings).getNextStartedActivity());
	}

	/** A registered user is asked for by uid, so a device that refuses the device id still shows it. */
	@Test
	public void theBannerShowsTheImageTheServerNames() {
		// Denies the phone-state permission; the request below must still carry userid=1.
		shadowOf((TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE))
				.setReadPhoneStatePermission(false);
		ImageView banner = (ImageView) settings().findViewById(R.id.img_thumb);
		// Waits until the decoded banner bitmap is 32 pixels wide.
		waitFor(() -> banner.getDrawable() instanceof BitmapDrawable
				&& ((BitmapDrawable) banner.getDrawable()).getBitmap().getWidth() == 32);
		assertTrue(StubServer.requests.toString().contains("arp_temp_image.php?userid=1"));
	}

	@Test
	public void settingsStopPollingTheBannerWhenClosed() throws InterruptedException {
		pollingStopsWhenDestroyed(Robolectric.buildActivity(SettingsActivity.class).setup());
	}

	private static String row(ListView list, int position) {
		android.view.View row = list.getAdapter().getView(position, null, list);
		ImageView box = (ImageView) row.findViewById(R.id.im);
		// A box counts as checked when its background was made from checkbox_select.
		boolean checked = shadowOf(box.getBackground()).getCreatedFromResId() == R.drawable.checkbox_select;
		// Builds a row as its name plus " [x]" or " [ ]", for example "Food [x]".
		return ((TextView) row.findViewById(R.id.catname)).getText() + (checked ? " [x]" : " [ ]");
	}

	private static ListView categories() {
		ChooseCategoryActivity choose = Robolectric.buildActivity(ChooseCategoryActivity.class).setup().get();
		ListView list = (ListView) choose.findViewById(R.id.choosecategory_list);
		// The stub serves three categories.
		waitForRows(list, 3);
		return list;
	}

	private static void tapBox(ListView list, int position) {
		// A tap replaces the adapter once the server has answered; waiting for a new instance
		// shows that round trip is done.
		ListAdapter before = list.getAdapter();
		before.getView(position, null, list).findViewById(R.id.im).performClick();
		waitFor(() -> list.getAdapter() != before && list.getAdapter().getCount() == 3);
	}

	@Test
	public void favouritesAreCheckedAndATapAddsOrRemovesOne() {
		ListView list = categories();
		// At first only Food is a favourite.
		assertEquals("Music [ ], Food [x], Sports [ ]", row(list, 0) + ", " + row(list, 1) + ", " + row(list, 2));
		tapBox(list, 2);
		assertEquals("Sports [x]", row(list, 2));
		// Sports has category id 3, so the new favourite is stored as user 1, category 3.
		assertTrue(StubServer.data().favorites.contains(Map.of("user_id", "1", "category_id", "3")));
		tapBox(list, 1);
		assertEquals("Food [ ]", row(list, 1));
		// After adding Sports and removing Food, one favourite is left.
		assertEquals(1, StubServer.data().favorites.size());
	}

	@Test
	public void theAdapterListsTheRowsToggledOn() {
		ChooseCategoryAdapter adapter = (ChooseCategoryAdapter) categories().getAdapter();
		adapter.toggleChecked(2);
		// Toggling row 0 twice cancels out, so only row 2 is checked.
		adapter.toggleChecked(0);
		adapter.toggleChecked(0);
		assertEquals(List.of(2), adapter.getCheckedItemPositions());
		assertEquals(List.of("3"), adapter.getCheckedItems());
		assertEquals(List.of("Sports"), adapter.getCheckedItemsName());
	}

	@Test
	public void otherLanguagesShowTheSpanishTitles() {
		Locale english = Locale.getDefault();
		// The default locale is set before the screen is built and restored in finally, so later
		// tests keep it.
		Locale.setDefault(new Locale("es"));
		try {
			assertEquals("Comida [x]", row(categories(), 1));
		} finally {
			Locale.setDefault(english);
		}
	}

	@Test
	public void aboutAndPolicyShowTheirTextsAndBackCloses() {
		AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
		assertTrue(((TextView) about.findViewById(R.id.about)).getText().toString().startsWith("Quexopa"));
		about.findViewById(R.id.backlayout).performClick();
		// The back layout finishes the screen.
		assertTrue(about.isFinishing());
		Contentpolicy policy = Robolectric.buildActivity(Contentpolicy.class).setup().get();
		assertTrue(((TextView) policy.findViewById(R.id.about)).getText().toString().startsWith("Content policy"));
		policy.findViewById(R.id.backlayout).performClick();
		assertTrue(policy.isFinishing());
	}
}
