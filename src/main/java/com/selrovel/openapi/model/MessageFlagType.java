/*
 * Two message flag constants, general and read_burned, stored as lowercase strings.
 */
package com.selrovel.openapi.model;

public class MessageFlagType {
	
	/**
	 *  一般消息
	 */
	public static final String FLAG_GENERAL = "general";
	
	/**
	 *  阅读并烧毁 消息
	 */
	public static final String FLAG_READ_BURNED = "read_burned";
 
	
}
