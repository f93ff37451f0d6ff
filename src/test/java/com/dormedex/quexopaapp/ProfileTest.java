/*
 * Tests the profile screen after a real login of the first stub user. The screen shows the stored
 * user and the marks fetched from the server, and it refuses blank fields. A valid submit updates
 * both the server record and the stored preferences. The tests also cover the password dialog's
 * checks in order, the block on social logins, and the two photo sources. Camera and gallery
 * results go in through receiveResult, and the tests read the bitmap then shown in the photo view.
 */
package com.dormedex.quexopaapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Profile: view, edit, change password, photo. */
public class ProfileTest extends Harness {

	private ProfileActivity profile;

	/**
	 * The login runs after the server has started and fills the preferences; the profile is built
	 * afterwards so it reads them.
	 */
	@Before
	public void anaLogsIn() {
		logIn("ana@example.com", "secret1");
		profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
	}

	private String text(int id) {
		return ((TextView) profile.findViewById(id)).getText().toString();
	}

	private void type(int id, String text) {
		((EditText) profile.findViewById(id)).setText(text);
	}

	@Test
	public void theProfileShowsTheStoredUserAndTheMarks() {
		assertEquals("Ana", text(R.id.fname));
		assertEquals("Lopez", text(R.id.lname));
		assertEquals("ana@example.com", text(R.id.email));
		assertEquals("Hi, I Am Ana Lopez", text(R.id.show_name));
		// Marks arrive asynchronously, so the test waits for the result text instead of asserting
		// it at once.
		waitFor(() -> text(R.id.show_result).equals("QLS : 20"));
	}

	@Test
	public void anEmptyFieldIsRefused() {
		// A single space counts as empty for the first name.
		type(R.id.fname, " ");
		profile.findViewById(R.id.submit).performClick();
		waitForToast(string(R.string.register_message_enter_firstname));
		type(R.id.fname, "Ana");
		type(R.id.lname, "");
		profile.findViewById(R.id.submit).performClick();
		waitForToast(string(R.string.register_message_enter_lastname));
		type(R.id.lname, "Lopez");
		type(R.id.email, "");
		profile.findViewById(R.id.submit).performClick();
		waitForToast(string(R.string.register_message_enter_email));
		// After the three refusals the server record still has its old first name.
		assertEquals("Ana", StubServer.data().users.get(0).get("first_name"));
	}

	private ImageView photo() {
		return (ImageView) profile.findViewById(R.id.profile_image);
	}

	@Test
	public void aGoodSubmitUpdatesTheServerAndTheStoredUser() {
		// A non-empty bitmap in the photo view makes the submit carry a photo.
		photo().setImageBitmap(Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888));
		type(R.id.fname, "Anna");
		type(R.id.email, "anna@example.com");
		profile.findViewById(R.id.submit).performClick();
		waitForToast(string(R.string.edit_profile_success));
		// A log line for a POST to the bare script path, with no query string, is taken as the
		// photo upload.
		assertTrue("the photo is posted", StubServer.requests.toString().contains("POST /app/arp_edit_profile.php cookie"));
		assertEquals("Anna", StubServer.data().users.get(0).get("first_name"));
		assertEquals("anna@example.com", StubServer.data().users.get(0).get("email"));
		// The address was not typed, yet the server keeps its old value.
		assertEquals("Calle 50, Panama", StubServer.data().users.get(0).get("address"));
		assertEquals("anna@example.com", prefs().getString("email", ""));
	}

	@Test
	public void aSubmitWithNoPhotoShownSendsTheFields() {
		// With no drawable there is no photo, and the fields alone must still be sent.
		photo().setImageDrawable(null);
		type(R.id.fname, "Anna");
		profile.findViewById(R.id.submit).performClick();
		waitForToast(string(R.string.edit_profile_success));
		assertEquals("Anna", StubServer.data().users.get(0).get("first_name"));
	}

	@Test
	public void anEditTheServerRefusesIsTold() {
		// Uid 99 matches no stub user, so the server refuses the edit.
		prefs().edit().putString("uid", "99").commit();
		photo().setImageBitmap(Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888));
		profile.findViewById(R.id.submit).performClick();
		waitForToast(string(R.string.edit_profile_failed));
	}

	@Test
	public void anAnswerMissingAFieldIsAFailedEdit() {
		// Removing the date of birth makes the server's answer incomplete.
		StubServer.data().users.get(0).remove("dob");
		photo().setImageBitmap(Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888));
		profile.findViewById(R.id.submit).performClick();
		waitForToast(string(R.string.edit_profile_failed));
	}

	private void changePassword(String old, String fresh, String confirm) {
		profile.findViewById(R.id.changepwd).performClick();
		// Each tap on change password opens a new dialog; the latest alert dialog is the one just
		// opened.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) dialog.findViewById(R.id.oldpwd)).setText(old);
		((EditText) dialog.findViewById(R.id.newpwd)).setText(fresh);
		((EditText) dialog.findViewById(R.id.conpwd)).setText(confirm);
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
	}

	@Test
	public void changePasswordChecksEachFieldThenChangesIt() {
		// Checks run one field at a time: empty old password, wrong old password, confirmation
		// mismatch, then success.
		changePassword("", "new1", "new1");
		waitForToast("Enter Old Password");
		changePassword("wrong", "new1", "new1");
		waitForToast("Old Password doesn't match");
		changePassword("secret1", "new1", "new2");
		waitForToast("Confirm Password doesn't match");
		changePassword("secret1", "new1", "new1");
		waitForToast("Password changed");
		assertEquals("new1", StubServer.data().users.get(0).get("password"));
	}

	@Test
	public void aSocialUserCanChangeNeitherPhotoNorPassword() {
		// The social type is written after the screen is built, so the check reads the preferences
		// when tapped.
		prefs().edit().putString("user_type", "FB").commit();
		profile.findViewById(R.id.profile_image).performClick();
		waitForToast("Can't edit with Social Login Credentials");
		// Only progress dialogs may be showing, so no photo chooser opened.
		for (Dialog shown : ShadowDialog.getShownDialogs()) {
			assertTrue("only the marks' progress", shown instanceof ProgressDialog);
		}
		// Resetting toasts keeps the earlier identical toast from satisfying the next wait.
		ShadowToast.reset();
		changePassword("secret1", "new1", "new1");
		waitForToast("Can't edit with Social Login Credentials");
		assertEquals("secret1", StubServer.data().users.get(0).get("password"));
	}

	/** A gallery that holds one picture file. */
	public static class Gallery extends ContentProvider {
		static String path;

		public boolean onCreate() { return true; }
		public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
			MatrixCursor cursor = new MatrixCursor(columns);
			cursor.addRow(new Object[] { path });
			return cursor;
		}
		public String getType(Uri uri) { return "image/png"; }
		public Uri insert(Uri uri, ContentValues values) { throw new UnsupportedOperationException(); }
		public int delete(Uri uri, String selection, String[] args) { throw new UnsupportedOperationException(); }
		public int update(Uri uri, ContentValues values, String selection, String[] args) { throw new UnsupportedOperationException(); }
	}

	@Test
	public void aPickedGalleryImageIsShownRound() throws Exception {
		File picture = File.createTempFile("picked", ".png");
		try (FileOutputStream out = new FileOutputStream(picture)) {
			Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		Gallery.path = picture.getPath();
		Robolectric.setupContentProvider(Gallery.class, "gallery");

		profile.findViewById(R.id.profile_image).performClick();
		AlertDialog choices = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertEquals("Take Photo, Choose from Library, Cancel", String.join(", ",
				shadowOf(choices).getItems()[0], shadowOf(choices).getItems()[1], shadowOf(choices).getItems()[2]));
		// Item 1 is "Choose from Library".
		shadowOf(choices).clickOnItem(1);
		Intent pick = shadowOf(profile).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		// Hands back the picked image's URI as the pick result.
		shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://gallery/1")));
		Bitmap shown = ((BitmapDrawable) ((ImageView) profile.findViewById(R.id.profile_image)).getDrawable()).getBitmap();
		// A 300 by 200 source is expected to be shown 100 pixels wide, with its corner pixel 0.
		assertEquals(100, shown.getWidth());
		assertEquals(0, shown.getPixel(0, 0));
	}

	@Test
	public void aCameraPhotoIsShownWhole() throws Exception {
		// The test image is red on its left half and blue from x = 150 to the right.
		Bitmap halves = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
		halves.eraseColor(Color.RED);
		Paint blue = new Paint();
		blue.setColor(Color.BLUE);
		new Canvas(halves).drawRect(150, 0, 300, 300, blue);
		File storage = Environment.getExternalStorageDirectory();
		storage.mkdirs();
		// Writes PNG bytes under the name temp.jpg in external storage, where the camera path
		// reads the photo from.
		try (FileOutputStream out = new FileOutputStream(new File(storage, "temp.jpg"))) {
			halves.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		photo().performClick();
		shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(0);
		Intent camera = shadowOf(profile).getNextStartedActivityForResult().intent;
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
		// The result intent is empty, so the picture can only come from that file.
		shadowOf(profile).receiveResult(camera, Activity.RESULT_OK, new Intent());
		Bitmap shown = ((BitmapDrawable) photo().getDrawable()).getBitmap();
		// A red point on the left and a blue point on the right show that both halves survive in
		// the shown bitmap.
		assertEquals(Color.RED, shown.getPixel(20, 50));
		assertEquals(Color.BLUE, shown.getPixel(80, 50));
	}
}
