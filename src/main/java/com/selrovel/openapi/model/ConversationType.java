package com.selrovel.openapi.model;

/**
 * The values are upper case and equals is case-sensitive, so match them exactly.
 */
public class ConversationType {

	/**
	 * One To One
	 */
	public static final String OTO = "OTO";
	
	/**
	 * Many To Many 多人会话
	 */
	public static final String MTM = "MTM";

}
