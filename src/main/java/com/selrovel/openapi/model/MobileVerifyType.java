/*
 * Three verification purpose codes and a check that a string is one of them.
 */
package com.selrovel.openapi.model;

import java.io.Serializable;

public class MobileVerifyType implements Serializable{

	private static final long serialVersionUID = 6395997835702763673L;

	public static String REGISTER = "register";

	public static String BINDMOBILE = "bindMobile";
	
	public static String FINDPASSWORD = "findPassword";
	
	/**
	 * Returns true only for exact, case-sensitive matches of the three codes; null matches none
	 * and yields false.
	 */
	public static boolean isValidType(String type) {
		if (  !REGISTER.equals(type) 
		   && !BINDMOBILE.equals(type) 
		   && !FINDPASSWORD.equals(type)) {
			return false;
		}
		return true;
	}
}
