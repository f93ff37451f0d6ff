/*
 * Lists at most ten device contacts in display-name order, each with a name, mobile phone and work
 * email. onCreate starts a background task that walks the contacts table and queries the data
 * table once per contact, filling listAddress with beans. Back on the UI thread, the task binds
 * that list through AddressBookAdapter; tapping a row only logs its name. A progress dialog stays
 * up for the load.
 */
package com.dormedex.quexopaapp.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.v4.widget.SimpleCursorAdapter;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.dormedex.quexopaapp.R;
import com.dormedex.quexopaapp.apapter.AddressBookAdapter;
import com.dormedex.quexopaapp.model.AddressBook_bean;

import java.util.ArrayList;

public class AddressBook extends Activity implements AdapterView.OnItemClickListener,
		View.OnClickListener {
	ListView lstContacts;
	SimpleCursorAdapter mAdapter;
	MatrixCursor mMatrixCursor;
	/**
	 * Written only on the background thread and read only after onPostExecute, so row positions
	 * match its indexes.
	 */
	ArrayList<AddressBook_bean> listAddress;

	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.addressbook);
		listAddress = new ArrayList<AddressBook_bean>();

		// Getting reference to lstContacts List View Widget
		mMatrixCursor = new MatrixCursor(new String[] { "_id", "name", "photo",
				"details" });
		lstContacts = (ListView) findViewById(R.id.lst_contacts);

		// Capturing list view item clicks
		lstContacts.setOnItemClickListener(this);
		ListViewContactsLoader listViewContactsLoader = new ListViewContactsLoader();
		listViewContactsLoader.execute();

	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		// position indexes listAddress directly, which holds because the adapter was built from
		// this same list.
		AddressBook_bean mAddress = listAddress.get(position);
		String sName = mAddress.getmName();
		
		Log.i("Name", sName);

	}

	// An AsyncTask to load contacts into the ListView asynchronously
	// so as to prevent the freezing of user interface
	private class ListViewContactsLoader extends
			AsyncTask<Void, Void, Cursor> {
		ProgressDialog progress;

		public ListViewContactsLoader() {
			// Built in the constructor, which runs on the UI thread because onCreate creates the
			// task.
			progress = new ProgressDialog(AddressBook.this);
		}

		@Override
		protected void onPreExecute() {

			progress.setMessage("Loading ... ");
			progress.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
			// Indeterminate because the contact count isn't known; the horizontal style then shows
			// a moving bar.
			progress.setIndeterminate(true);
			progress.show();

			super.onPreExecute();
		}

		@Override
		protected Cursor doInBackground(Void... params) {

			Uri contactsUri = ContactsContract.Contacts.CONTENT_URI; // The
																		// content
																		// URI
																		// of
																		// the
																		// phone
																		// contacts

			// Query and loading Contacttable in Background
			Cursor cursor = getContentResolver().query(contactsUri, null, null,
					null, "display_name ASC ");

			// With no contacts, moveToFirst is false, the loop is skipped and an empty list is
			// shown.
			if (cursor.moveToFirst()) {
				// Caps the list at ten: with 25 contacts, i reaches 10 and the loop stops, giving
				// 10 beans.
				for (int i = 0; i < 10 && !cursor.isAfterLast(); i++) {

					long contactId = cursor.getLong(cursor
							.getColumnIndex("_ID"));

					// Query and loading Contact Details in Background
					Uri dataUri = ContactsContract.Data.CONTENT_URI;
					// Each data row is one item of the contact, such as a name, phone or email,
					// told apart by its mimetype column.
					Cursor pCur = getContentResolver().query(
							dataUri,
							null,
							ContactsContract.CommonDataKinds.StructuredName.CONTACT_ID
									+ "=" + contactId, null, null);

					String displayName = "";
					String nickname = "";
					String mobilePhone = "";
					String homePhone = "";
					String workPhone = "";
					String homeEmail = "";
					String workEmail = "";
					String companyName = "";
					String title = "";

					if (pCur.moveToFirst()) {
						// Takes this column from the first data row, whatever kind of item that
						// row is.
						displayName = pCur
								.getString(pCur
										.getColumnIndex(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME));
						// Also reads at most ten data rows per contact, so items past the tenth
						// are not seen.
						for (int j = 0; j < 10 && !pCur.isAfterLast(); j++) {

							if (pCur.getString(
									pCur.getColumnIndex("mimetype")).equals(
									"vnd.android.cursor.item/nickname")) {
								nickname = pCur.getString(pCur
										.getColumnIndex("data1"));

							}

							if (pCur.getString(
									pCur.getColumnIndex("mimetype")).equals(
									"vnd.android.cursor.item/phone_v2")) {
								// data2 holds the phone type; only mobile is kept, and a later
								// mobile row replaces an earlier one.
								switch (pCur.getInt(pCur.getColumnIndex("data2"))) {
								case ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE:
									mobilePhone = pCur.getString(pCur
											.getColumnIndex("data1"));
									break;
								}
							}

							if (pCur.getString(
									pCur.getColumnIndex("mimetype")).equals(
									"vnd.android.cursor.item/email_v2")) {
								// Same rule for email: only the work type is kept.
								switch (pCur.getInt(pCur.getColumnIndex("data2"))) {
								case ContactsContract.CommonDataKinds.Email.TYPE_WORK:
									workEmail = pCur.getString(pCur
											.getColumnIndex("data1"));
									break;
								}
							}
							pCur.moveToNext();
						}
					}
					// Closed on each pass so that a cursor per contact is not left open.
					pCur.close();

					String allDetailsStr = "";

					if (homePhone != null && !homePhone.equals("")) {
						allDetailsStr += "HomePhone : " + homePhone + "\n";
					}
					if (mobilePhone != null && !mobilePhone.equals("")) {
						allDetailsStr += "MobilePhone : " + mobilePhone + "\n";
					}
					if (workPhone != null && !workPhone.equals("")) {
						allDetailsStr += "WorkPhone : " + workPhone + "\n";
					}
					if (nickname != null && !nickname.equals("")) {
						allDetailsStr += "NickName : " + nickname + "\n";
					}
					if (homeEmail != null && !homeEmail.equals("")) {
						allDetailsStr += "HomeEmail : " + homeEmail + "\n";
					}
					if (workEmail != null && !workEmail.equals("")) {
						allDetailsStr += "WorkEmail : " + workEmail + "\n";
					}
					if (companyName != null && !companyName.equals("")) {
						allDetailsStr += "CompanyName : " + companyName + "\n";
					}
					if (title != null && !title.equals("")) {
						allDetailsStr += "Title : " + title + "\n";
					}

					// Only the name, work email and mobile phone reach the bean; an empty string
					// means none was found.
					AddressBook_bean addDetails = new AddressBook_bean();
					addDetails.setmName(displayName);
					addDetails.setmEmail(workEmail);
					addDetails.setmPhoneNo(mobilePhone);
					listAddress.add(addDetails);
					cursor.moveToNext();

				}
			}
			cursor.close();

			// onPostExecute reads listAddress, not this returned value.
			return null;
		}

		@Override
		protected void onPostExecute(Cursor cursor) {
			progress.dismiss();
			AddressBookAdapter adapter = new AddressBookAdapter(
					AddressBook.this, listAddress);
			lstContacts.setAdapter(adapter);

		}
	}

	@Override
	public void onClick(View view) {

	}
}
