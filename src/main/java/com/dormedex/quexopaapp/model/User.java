package com.dormedex.quexopaapp.model;

/**
 * The user as the server's "user" field carries it; Gson fills the fields by their JSON names.
 */
public class User {

	/**
	 * Renaming a field breaks both parsing and users already stored as JSON by Controller.
	 */
	public String user_id;
	public String first_name;
	public String last_name;
	public String email;
	public String address;
	public String dob;
	public String image;
}
