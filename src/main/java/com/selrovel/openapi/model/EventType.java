/*
 * String codes for the event actions create, post and invite, plus the deprecated join.
 */
package com.selrovel.openapi.model;

public class EventType {

	public static String CREATE = "create";

	/**
	 * 当用户申请或接受参加活动时，有用户参加活动通知
	 */
	@Deprecated
	public static String JOIN = "join";

	/**
	 * 类型为"post"时，type type_id 必填
	 */
	public static String POST = "post";
	
	/**
	 * 邀请用户参加日历
	 */
	public static String INVITE = "invite";
}
