/*
 * Robolectric test that registers a read-only fake contacts provider under the
 * "com.android.contacts" authority and launches AddressBook against it. It waits for ten list
 * rows, then checks the text of the first and tenth. It then taps the fourth row and expects
 * "Person 04" as the first message logged under the "Name" tag. The provider answers two kinds of
 * query: one lists contacts, and the other returns one contact's data rows.
 */
package com.dormedex.quexopaapp.utils;

import static org.junit.Assert.assertEquals;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.widget.ListView;

import com.dormedex.quexopaapp.Harness;
import com.dormedex.quexopaapp.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

/** The device's contacts. */
public class AddressBookTest extends Harness {

	/** The phone's contacts: twelve people, each with a name, a mobile phone and a work e-mail. */
	public static class Contacts extends ContentProvider {
		/**
		 * Twelve contacts are served, but the test reads only the first ten rows.
		 */
		static final int PEOPLE = 12;

		public boolean onCreate() { return true; }

		public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
			// A path starting with /contacts lists ids 1 to 12 with names padded by %02d, such as
			// "Person 07". Any other URI is treated as a data query for a single contact.
			if (uri.getPath().startsWith("/contacts")) {
				MatrixCursor contacts = new MatrixCursor(new String[] { "_id", "display_name" });
				for (int i = 1; i <= PEOPLE; i++) {
					contacts.addRow(new Object[] { i, String.format("Person %02d", i) });
				}
				return contacts;
			}
			// The id is everything after the first '=' in the selection, so "contact_id=4" gives
			// 4. The id must be written inline with no space: "contact_id = 4" or "contact_id=?"
			// throws NumberFormatException.
			int id = Integer.parseInt(selection.substring(selection.indexOf('=') + 1));
			MatrixCursor data = new MatrixCursor(new String[] { "contact_id", "mimetype", "data1", "data2" });
			data.addRow(new Object[] { id, "vnd.android.cursor.item/name", String.format("Person %02d", id), null });
			// The id is appended as text, so id 1 gives "+507 6000-001" and id 10 gives "+507
			// 6000-0010", as the assertions expect; data2 = 2 is the type column, which
			// ContactsContract reads as mobile for phones and work for e-mails.
			data.addRow(new Object[] { id, "vnd.android.cursor.item/phone_v2", "+507 6000-00" + id, 2 });
			data.addRow(new Object[] { id, "vnd.android.cursor.item/email_v2", "person" + id + "@work.example", 2 });
			return data;
		}

		/**
		 * The provider is read-only: it reports no MIME type, and every write throws.
		 */
		public String getType(Uri uri) { return null; }
		public Uri insert(Uri uri, ContentValues values) { throw new UnsupportedOperationException(); }
		public int delete(Uri uri, String selection, String[] args) { throw new UnsupportedOperationException(); }
		public int update(Uri uri, ContentValues values, String selection, String[] args) { throw new UnsupportedOperationException(); }
	}

	@Test
	public void listsTenContactsWithPhoneAndWorkEmailAndATapLogsTheName() {
		Robolectric.setupContentProvider(Contacts.class, "com.android.contacts");
		AddressBook book = Robolectric.buildActivity(AddressBook.class).setup().get();
		ListView list = (ListView) book.findViewById(R.id.lst_contacts);
		waitForRows(list, 10);
		String[] rows = rows(list);
		assertEquals("[Person 01, +507 6000-001, person1@work.example]", rows[0]);
		assertEquals("[Person 10, +507 6000-0010, person10@work.example]", rows[9]);
		// Row indexes start at zero, so index 3 is the fourth contact, Person 04.
		clickRow(list, 3);
		assertEquals("Person 04", ShadowLog.getLogsForTag("Name").get(0).msg);
	}
}
