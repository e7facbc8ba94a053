/*
 * String codes for the two invitation channels, email and mobile.
 */
package com.selrovel.openapi.model;

public class InviteType {

	public static final String EMAIL="email";
	public static final String MOBILE="mobile";
}
