/*
 * Runs the event screens end to end under Robolectric against StubServer: search, my events, the
 * map markers, event details and joining, the invitation's sharing and adverts, a single event's
 * buttons, directions and the list of who joined. Each test starts as user "3" through the shared
 * preferences, opens screens with Robolectric.buildActivity and waits for background loads through
 * the Harness helpers before asserting. The static helpers chain screens the way a user does, such
 * as a map marker to EventJoinActivity or a search row to EventClickonActivity. Network failures
 * are staged by pointing proxy properties at port 1, and the properties are restored afterwards.
 */
package com.dormedex.quexopaapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Arrays;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Search, my events, the map, details and join, share, one event, directions, who joined. */
public class EventsTest extends Harness {

	/**
	 * Runs before every test; a test that needs another user overwrites uid itself, as the
	 * my-events test does with "1".
	 */
	@Before
	public void signedInAsCarla() {
		prefs().edit().putString("uid", "3").putString("first_name", "Carla").commit();
	}

	/** The map of CurrentEventActivity, once its markers are on it. */
	static ViewGroup markers(CurrentEventActivity map, int count) {
		ViewGroup markers = (ViewGroup) map.findViewById(R.id.map);
		// Markers arrive after a background load, so the count is waited for instead of read at
		// once.
		waitFor(() -> markers.getChildCount() == count);
		return markers;
	}

	/** EventJoinActivity for the n-th event, opened by its marker on the map. */
	static EventJoinActivity joinScreen(int n) {
		CurrentEventActivity map = Robolectric.buildActivity(CurrentEventActivity.class).setup().get();
		// Relies on the stub's three events; n picks a marker in list order, so 1 opens event 11.
		markers(map, 3).getChildAt(n).performClick();
		return next(map, EventJoinActivity.class);
	}

	/** PeekActivity, the list of who joined the event with the id. */
	static PeekActivity whoJoined(String eventId) {
		return Robolectric.buildActivity(PeekActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), PeekActivity.class).putExtra("eventid", eventId)).setup().get();
	}

	/** EventClickonActivity for the event whose name starts with the text, opened from search. */
	static EventClickonActivity searchedEvent(String typed) {
		SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
		ListView list = (ListView) search.findViewById(R.id.searchlistview);
		// Waits for all three events before typing, so the filter runs over the full list; row 0
		// is then the first match, and "food" leaves only the food market.
		waitForRows(list, 3);
		((EditText) search.findViewById(R.id.searchedit)).setText(typed);
		clickRow(list, 0);
		return next(search, EventClickonActivity.class);
	}

	static ViewGroup banners(Activity screen, int count) {
		HorizontalScrollView strip = (HorizontalScrollView) screen.findViewById(R.id.horizonscroll);
		// Expects the strip to hold exactly one container, whose children are the banners; count
		// is how many banners that container must reach.
		waitFor(() -> strip.getChildCount() == 1 && ((ViewGroup) strip.getChildAt(0)).getChildCount() == count);
		return (ViewGroup) strip.getChildAt(0);
	}

	@Test
	public void searchListsMatchingEventsAndARowOpensIt() {
		SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
		ListView list = (ListView) search.findViewById(R.id.searchlistview);
		waitForRows(list, 3);
		((EditText) search.findViewById(R.id.searchedit)).setText("jazz");
		// "jazz" matches two of the three names regardless of case.
		assertEquals("[[Jazz Night], [Jazz Workshop]]", Arrays.toString(rows(list)));
		// Row 1 of the filtered list is event 12, which shows the tap uses the filtered position,
		// not the position in the full list.
		clickRow(list, 1);
		Intent opened = shadowOf(search).getNextStartedActivity();
		assertEquals(EventClickonActivity.class.getName(), opened.getComponent().getClassName());
		assertEquals("12", opened.getStringExtra("event_id"));
		assertEquals("8.9830", opened.getStringExtra("event_lat"));
		assertEquals("20/05/2027", opened.getStringExtra("event_date"));
	}

	@Test
	public void offlineTheListIsNotAskedFor() {
		// A null active network makes ConnectionDetector report offline.
		shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		Robolectric.buildActivity(SearchActivity.class).setup();
		waitForToast(string(R.string.nonet));
		// The stub saw no request, because the task never started.
		assertTrue(StubServer.requests.isEmpty());
	}

	@Test
	public void aSkippedUserGetsTheAlertInsteadOfMyEvents() {
		// The same flag that MainActivity's Skip button writes.
		prefs().edit().putString("Skip_flag", "SKIP").commit();
		CurrentEventActivity map = Robolectric.buildActivity(CurrentEventActivity.class).setup().get();
		map.findViewById(R.id.myevent).performClick();
		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("You Have Not Been Registered Yet", shadowOf(alert).getMessage().toString());
		// The alert takes the place of navigation, so no activity was started.
		assertEquals(null, shadowOf(map).getNextStartedActivity());
	}

	@Test
	public void myEventsListsJoinedEventsAndARowShowsWhoJoined() {
		// The stub has user 1 joined to event 12 only.
		prefs().edit().putString("uid", "1").commit();
		MyEventActivity mine = Robolectric.buildActivity(MyEventActivity.class).setup().get();
		ListView list = (ListView) mine.findViewById(R.id.myeventlist);
		waitForRows(list, 1);
		assertEquals("[[Jazz Workshop]]", Arrays.toString(rows(list)));
		clickRow(list, 0);
		assertEquals("12", next(mine, PeekActivity.class).getIntent().getStringExtra("eventid"));
	}

	@Test
	public void theMapShowsAMarkerPerEventAndAMarkerOpensItsEvent() {
		CurrentEventActivity map = Robolectric.buildActivity(CurrentEventActivity.class).setup().get();
		markers(map, 3).getChildAt(1).performClick();
		Intent opened = next(map, EventJoinActivity.class).getIntent();
		assertEquals("11", opened.getStringExtra("event_id"));
		assertEquals("Food Market", opened.getStringExtra("event_name"));
		// Coordinates arrive as the server's strings, unchanged.
		assertEquals("8.9530", opened.getStringExtra("event_lat"));
		assertEquals("-79.5360", opened.getStringExtra("event_long"));
	}

	@Test
	public void anEventMissingAFieldGetsNoMarkerAndTheOthersStayInStep() {
		// Taking the comment field off the second event makes the parse fail at that event.
		StubServer.data().events.get(1).remove("comment");
		CurrentEventActivity map = Robolectric.buildActivity(CurrentEventActivity.class).setup().get();
		// Only the first event gets a marker, and it still opens event 10, so markers and their
		// data stay aligned after the failure; the failure also raises the server-error toast.
		markers(map, 1).getChildAt(0).performClick();
		assertEquals("10", next(map, EventJoinActivity.class).getIntent().getStringExtra("event_id"));
		waitForToast(string(R.string.message_server_error));
	}

	@Test
	public void theMapStopsPollingTheBannerWhenClosed() throws InterruptedException {
		pollingStopsWhenDestroyed(Robolectric.buildActivity(CurrentEventActivity.class).setup());
	}

	@Test
	public void theMapListsAsManyEventsAsTheLimitSays() {
		// The limit reaches the request, so the stub answers two events and two markers appear.
		prefs().edit().putInt("eventlimit", 2).commit();
		markers(Robolectric.buildActivity(CurrentEventActivity.class).setup().get(), 2);
	}

	@Test
	public void eventDetailsShowTheEventWithItsDates() {
		EventJoinActivity details = joinScreen(0);
		assertEquals("Jazz Night", ((TextView) details.findViewById(R.id.eventdesc2)).getText().toString());
		// Start and end dates are shown as weekday, day, month name and year.
		assertEquals("Fri 05 Mar 2027", ((TextView) details.findViewById(R.id.date)).getText().toString());
		assertEquals("Sat 06 Mar 2027", ((TextView) details.findViewById(R.id.enddate)).getText().toString());
		assertEquals("Cinta Costera", ((TextView) details.findViewById(R.id.locations)).getText().toString());
	}

	@Test
	public void joiningSendsTheJoinAndTheMarksAndASecondJoinIsRefused() {
		EventJoinActivity details = joinScreen(1);
		details.findViewById(R.id.joineventbtn).performClick();
		waitForToast("You have joined this event");
		// The join raises user 3's marks on the stub to 20.
		waitFor(() -> StubServer.data().marks.get("3") == 20);
		assertTrue(StubServer.data().joins.contains(Map.of("user_id", "3", "event_id", "11")));
		waitFor(() -> shadowOf(details).peekNextStartedActivity() != null);
		assertEquals(EventJoinDescActivity.class.getName(),
				shadowOf(details).getNextStartedActivity().getComponent().getClassName());
		// getNextStartedActivity consumes the intent, so a second null shows the invitation was
		// started only once.
		assertEquals("the invitation opens once", null, shadowOf(details).getNextStartedActivity());

		// A fresh details screen for the same event: the server refuses the repeat, the
		// already-joined toast shows, and the marks stay at 20.
		joinScreen(1).findViewById(R.id.joineventbtn).performClick();
		waitForToast(string(R.string.ajoined));
		assertEquals(20, (int) StubServer.data().marks.get("3"));
	}

	@Test
	public void aJoinThatCannotReachTheServerSaysSo() {
		EventJoinActivity details = joinScreen(1);
		// A proxy on port 1 makes every HTTPS connection fail; it is cleared in finally so later
		// tests reach the stub again.
		System.setProperty("https.proxyHost", "127.0.0.1");
		System.setProperty("https.proxyPort", "1");
		try {
			details.findViewById(R.id.joineventbtn).performClick();
			waitForToast(string(R.string.message_server_error));
		} finally {
			System.clearProperty("https.proxyHost");
			System.clearProperty("https.proxyPort");
		}
		// The failure must not be reported as an earlier join.
		assertFalse(ShadowToast.showedToast(string(R.string.ajoined)));
	}

	@Test
	public void theMapDialogShowsTheRouteFromHereToTheEvent() {
		// The device position appears in the route link as mylat and mylong, followed by the
		// event's own coordinates.
		deviceAt(8.95, -79.54);
		EventJoinActivity details = joinScreen(0);
		details.findViewById(R.id.loginwithtweet).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		WebView page = (WebView) shadowOf(dialog).getView();
		assertEquals("https://www.events.example/web/mapview.php?mylat=8.95&mylong=-79.54&eventlat=8.9710&eventlong=-79.5270",
				shadowOf(page).getLastLoadedUrl());
	}

	@Test
	public void theInvitationSharesTheWallPostAndShowsAdverts() {
		EventJoinActivity details = joinScreen(1);
		details.findViewById(R.id.joineventbtn).performClick();
		waitFor(() -> shadowOf(details).peekNextStartedActivity() != null);
		EventJoinDescActivity invitation = next(details, EventJoinDescActivity.class);
		assertEquals("Cash only", ((EditText) invitation.findViewById(R.id.eventcom)).getText().toString());
		// All three share buttons send the same chooser, with the wall-post link as text and the
		// event name as subject.
		for (int button : new int[] { R.id.takemebtn, R.id.takemebtn1, R.id.takemebtn2 }) {
			invitation.findViewById(button).performClick();
			Intent chooser = shadowOf(invitation).getNextStartedActivity();
			assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
			Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
			assertEquals("https://www.eventhub.example/wallpost.php?id=11", share.getStringExtra(Intent.EXTRA_TEXT));
			assertEquals("Event Name :Food Market", share.getStringExtra(Intent.EXTRA_SUBJECT));
		}
		// The second banner opens its own advert link.
		banners(invitation, 2).getChildAt(1).performClick();
		assertEquals("https://www.eventhub.example/ads/tickets", shadowOf(invitation).getNextStartedActivity().getDataString());
	}

	@Test
	public void oneEventsButtonsReachDirectionsAndJoin() {
		EventClickonActivity event = searchedEvent("food");
		// A single event's map carries one marker.
		assertEquals(1, ((ViewGroup) event.findViewById(R.id.map)).getChildCount());
		for (int button : new int[] { R.id.directionsbtn, R.id.takemebtn }) {
			event.findViewById(button).performClick();
			Intent directions = next(event, DirectionActivity.class).getIntent();
			// The coordinates travel as doubles here, so they are compared within a tolerance.
			assertEquals(8.953, directions.getDoubleExtra("lat", 0), 1e-9);
			assertEquals(-79.536, directions.getDoubleExtra("lng", 0), 1e-9);
		}
		event.findViewById(R.id.joineventbtn).performClick();
		assertEquals("11", next(event, EventJoinActivity.class).getIntent().getStringExtra("event_id"));
		banners(event, 2).getChildAt(0).performClick();
		assertEquals("https://www.eventhub.example/ads/drinks", shadowOf(event).getNextStartedActivity().getDataString());
	}

	@Test
	public void directionsListTheStepsToTheEvent() {
		deviceAt(8.95, -79.54);
		// "jazz n" narrows the list to the jazz night alone.
		EventClickonActivity event = searchedEvent("jazz n");
		event.findViewById(R.id.directionsbtn).performClick();
		DirectionActivity directions = next(event, DirectionActivity.class);
		ListView steps = (ListView) directions.findViewById(R.id.directionlist);
		waitForRows(steps, 2);
		// Each route step becomes one row.
		assertEquals("[[Head northeast for 2.7 km], [Arrive at your destination]]", Arrays.toString(rows(steps)));
	}

	@Test
	public void directionsClosedWhileLoadingLeaveNoDialogBehind() {
		// Holds AsyncTask background work until runAll, so the activity can be destroyed while its
		// load is still pending.
		PausedExecutorService background = new PausedExecutorService();
		ShadowPausedAsyncTask.overrideExecutor(background);
		Intent there = new Intent(RuntimeEnvironment.getApplication(), DirectionActivity.class)
				.putExtra("lat", 8.971).putExtra("lng", -79.527);
		ActivityController<DirectionActivity> directions = Robolectric.buildActivity(DirectionActivity.class, there).setup();
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		// Destroying the screen mid-load must dismiss the progress dialog.
		directions.pause().stop().destroy();
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		background.runAll();
		shadowOf(Looper.getMainLooper()).idle();
		// The late result, delivered after destroy, must show no toast.
		assertEquals(0, ShadowToast.shownToastCount());
	}

	@Test
	public void withNoRouteDirectionsSaySo() {
		// The device sits on the event's own coordinates, for which the stub has no route.
		deviceAt(8.971, -79.527);
		Intent there = new Intent(RuntimeEnvironment.getApplication(), DirectionActivity.class)
				.putExtra("lat", 8.971).putExtra("lng", -79.527);
		Robolectric.buildActivity(DirectionActivity.class, there).setup();
		waitForToast("No direction found");
	}

	@Test
	public void whoJoinedListsTheUsersOrSaysNoOne() {
		PeekActivity peek = whoJoined("10");
		ListView list = (ListView) peek.findViewById(R.id.searchlistview);
		waitForRows(list, 2);
		assertEquals("[[Ben Ortiz, Via Espana 12, Panama], [Carla Diaz, Avenida Balboa 7, Panama]]", Arrays.toString(rows(list)));

		whoJoined("11");
		waitForToast("No one has joined this event");
	}

	@Test
	public void aRecycledRowShowsOnlyItsOwnUser() {
		// Empties one user's address, so that user's row holds only the name text.
		StubServer.data().users.get(2).put("address", "");
		PeekActivity peek = whoJoined("10");
		ListView list = (ListView) peek.findViewById(R.id.searchlistview);
		waitForRows(list, 2);
		// A fresh row for the first user, whose picture is awaited.
		View row = list.getAdapter().getView(0, null, list);
		ImageView picture = (ImageView) row.findViewById(R.id.img);
		waitFor(() -> picture.getDrawable() != null);
		// Reusing that row for the second user must replace the text and clear the first user's
		// picture.
		list.getAdapter().getView(1, row, list);
		assertEquals("[Carla Diaz]", texts(row).toString());
		assertEquals(null, picture.getDrawable());
	}

	@Test
	public void whenTheJoinListCannotBeHadTheUserIsToldSo() {
		// Saves the http proxy port so it can be restored; port 1 makes plain HTTP requests fail.
		String port = System.getProperty("http.proxyPort");
		System.setProperty("http.proxyPort", "1");
		try {
			whoJoined("10");
			waitForToast(string(R.string.message_server_error));
			// A failed fetch must be reported as a server error, not as an empty join list.
			assertFalse(ShadowToast.showedToast("No one has joined this event"));
		} finally {
			System.setProperty("http.proxyPort", port);
		}
	}
}
