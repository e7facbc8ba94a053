/*
 * Two static string codes naming id types, with no other state.
 */
package com.selrovel.openapi.model;

public class IdType {
	/**
	 * 来往ID
	 */
	public static String SELROVEL = "SELROVEL";

	/**
	 * 我的电子名片ID
	 */
	public static String HAVANA = "HAVANA";
}
