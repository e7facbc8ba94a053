/*
 * Three gender string codes, female, male and unknown, held as public constants.
 */
package com.selrovel.openapi.model;

public class GenderType {

	/**
	 * female
	 */
	public static final String FEMALE = "female";

	/**
	 * male
	 */
	public static final String MALE = "male";

	/**
	 * unknown
	 */
	public static final String UNKNOWN = "unknown";

}
