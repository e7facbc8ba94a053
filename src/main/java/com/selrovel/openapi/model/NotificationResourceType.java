/*
 * String codes for the resource a notification refers to: post, event or user.
 */
package com.selrovel.openapi.model;

public class NotificationResourceType {

	/**
	 * post
	 */
	public static final String POST = "post";

	/**
	 * event
	 */
	public static final String EVENT = "event";

	/**
	 * user
	 */
	public static final String USER = "user";

}
