/*
 * String codes for the relation between two users; the class holds only public constant strings
 * and no state.
 */
package com.selrovel.openapi.model;

public class ConnectionType {

	/**
	 * following
	 */
	public static final String FOLLOWING = "following";

	/**
	 * followers
	 */
	public static final String FOLLOWERS = "followers";

	/**
	 * bilateral
	 */
	public static final String BILATERAL = "bilateral";
	
	/**
	 * 既不是following，也不是followers
	 */
	public static final String NONCONTACT = "noncontact";

}
