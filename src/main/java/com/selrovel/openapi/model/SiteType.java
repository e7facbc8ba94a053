package com.selrovel.openapi.model;

/**
 * 来往账号类型
 */
public class SiteType {
	/**
	 * Plain int codes 0 to 5; nothing rejects other ints.
	 */
	public static final int TAOBAO = 0; // 淘宝
	public static final int ALIPAY = 1; // 支付宝
	public static final int YAHOO = 2; // Y!
	public static final int CBU = 3; // CBU
	public static final int ICBU = 4; // ICBU
	public static final int SELROVEL = 5; // 原生用户
}
