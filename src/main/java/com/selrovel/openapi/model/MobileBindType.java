package com.selrovel.openapi.model;

/**
 * 手机号绑定操作步骤
 */
public class MobileBindType {
	
	/**
	 * 第一步
	 */
	public static final String STEP_ONE = "stepOne";
	
	/**
	 * 第二步
	 */
	public static final String STEP_TWO = "stepTwo";
	
	/**
	 * 第三步
	 */
	public static final String STEP_THREE = "stepThree";

}
