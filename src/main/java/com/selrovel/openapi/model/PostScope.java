/*
 * Four visibility scope codes for a post, private, public, friends and circles, as lowercase
 * strings.
 */
package com.selrovel.openapi.model;

public class PostScope {

	/**
	 * 私有
	 */
	public static final String PRIVATE = "private";

	/**
	 * 公开
	 */
	public static final String PUBLIC = "public";

	/**
	 * 全部好友
	 */
	public static final String FRIENDS = "friends";

	/**
	 * 多个圈子
	 */
	public static final String CIRCLES = "circles";

}
