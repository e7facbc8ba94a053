/*
 * Holds unread reminder totals by kind, as notification, friend, message, feed and event counts,
 * alongside a list of RemindVO entries. All counts are primitive ints that start at 0, and the
 * setters accept any value, negative included, without checks.
 */
package com.selrovel.openapi.model;

import java.io.Serializable;
import java.util.List;

/**
 * 各个类型的未读提醒 
 */
public class UnreadRemindVO implements Serializable {

	/**
	 * Serialization version id; changing the field set without changing this value can break
	 * reading instances serialized before the change.
	 */
	private static final long serialVersionUID = 8497536454951793783L;

	/**
	 * 各个未读提醒
	 */
	private List<RemindVO> reminds;
	
	/**
	 * 通知
	 */
	private int notification;
	
	/**
	 * 好友请求
	 */
	private int friend;

	/**
	 * 私信
	 */
	private int message;
	
	/**
	 * 私有或公开对象的微博
	 */
	private int feed;
	
	/**
	 * 日历回复
	 */
	private int event;

	
	/**
	 * Plain int getter, so an unset count reads 0 rather than null.
	 */
	public int getNotification() {
		return notification;
	}

	public void setNotification(int notification) {
		this.notification = notification;
	}

	public int getFriend() {
		return friend;
	}

	public void setFriend(int friend) {
		this.friend = friend;
	}

	public int getMessage() {
		return message;
	}

	public void setMessage(int message) {
		this.message = message;
	}

	public int getFeed() {
		return feed;
	}

	public void setFeed(int feed) {
		this.feed = feed;
	}

	public int getEvent() {
		return event;
	}

	public void setEvent(int event) {
		this.event = event;
	}

	/**
	 * Returns the stored list itself, so changes made through it show in this object; null until
	 * setReminds is called.
	 */
	public List<RemindVO> getReminds() {
		return reminds;
	}

	/**
	 * Stores the reference without copying.
	 */
	public void setReminds(List<RemindVO> reminds) {
		this.reminds = reminds;
	}

	/**
	 * Prints the list and the notification, friend, message and feed counts.
	 */
	@Override
	public String toString() {
		return "UnreadRemindVO [reminds=" + reminds + ", notification="
				+ notification + ", friend=" + friend + ", message=" + message
				+ ", feed=" + feed + "]";
	}
}
