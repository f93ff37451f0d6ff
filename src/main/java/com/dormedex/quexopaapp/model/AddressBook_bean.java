/*
 * Holds one contact's name, e-mail and phone as plain strings through getters and setters;
 * AddressBookAdapter reads all three. Fields never set stay null.
 */
package com.dormedex.quexopaapp.model;

/**
 * One device contact: name, e-mail and phone number.
 */
public class AddressBook_bean {

	private String mName;
	private String mEmail;
	private String mPhoneNo;

	public String getmName() {
		return mName;
	}

	public void setmName(String mName) {
		this.mName = mName;
	}

	public String getmEmail() {
		return mEmail;
	}

	public void setmEmail(String mEmail) {
		this.mEmail = mEmail;
	}

	public String getmPhoneNo() {
		return mPhoneNo;
	}

	public void setmPhoneNo(String mPhoneNo) {
		this.mPhoneNo = mPhoneNo;
	}
}
