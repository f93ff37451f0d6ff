/*
 * Binds a list of AddressBook_bean contacts to row_address views, one row per list entry.
 */
package com.dormedex.quexopaapp.apapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dormedex.quexopaapp.R;
import com.dormedex.quexopaapp.model.AddressBook_bean;

import java.util.ArrayList;

/**
 * Lists contacts in row_address rows: name, phone and e-mail.
 */
public class AddressBookAdapter extends BaseAdapter {

	private Activity activity;
	private ArrayList<AddressBook_bean> data;

	/**
	 * The list is kept by reference, so later changes to it appear after notifyDataSetChanged.
	 */
	public AddressBookAdapter(Activity a, ArrayList<AddressBook_bean> d) {
		activity = a;
		data = d;
	}

	public int getCount() {
		return data.size();
	}

	public Object getItem(int position) {
		return data.get(position);
	}

	public long getItemId(int position) {
		// The row position doubles as the item id.
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		View vi = convertView;
		// Inflates only when no recycled view is passed in; otherwise convertView is reused.
		if (convertView == null)
			vi = LayoutInflater.from(activity).inflate(R.layout.row_address, parent, false);

		// All three texts are set on every call, so a recycled row never keeps the previous
		// contact's values.
		AddressBook_bean contact = data.get(position);
		((TextView) vi.findViewById(R.id.tv_name)).setText(contact.getmName());
		((TextView) vi.findViewById(R.id.tv_phone)).setText(contact.getmPhoneNo());
		((TextView) vi.findViewById(R.id.tv_email)).setText(contact.getmEmail());
		return vi;
	}
}
