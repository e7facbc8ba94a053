/*
 * String codes SYSTEM and SELF for who created a message.
 */
package com.selrovel.openapi.model;

public class MessageCreatorType {
	public static final String SYSTEM="SYSTEM";
	public static final String SELF="SELF";
}
