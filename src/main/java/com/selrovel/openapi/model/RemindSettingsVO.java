/*
 * Holds five boolean reminder switches named message, comment, at, friend and with, each with a
 * getter and setter. Being primitive, every switch starts false until set and can never be null.
 */
package com.selrovel.openapi.model;

import java.io.Serializable;

/**
 * 提醒设置信息对象
 */
public class RemindSettingsVO implements Serializable {

	private static final long serialVersionUID = -671569008555028479L;

	private boolean message;

	private boolean comment;

	private boolean at;

	private boolean friend;

	private boolean with;

	public boolean isMessage() {
		return message;
	}

	public void setMessage(boolean message) {
		this.message = message;
	}

	public boolean isComment() {
		return comment;
	}

	public void setComment(boolean comment) {
		this.comment = comment;
	}

	public boolean isAt() {
		return at;
	}

	public void setAt(boolean at) {
		this.at = at;
	}

	public boolean isFriend() {
		return friend;
	}

	public void setFriend(boolean friend) {
		this.friend = friend;
	}

	public boolean isWith() {
		return with;
	}

	public void setWith(boolean with) {
		this.with = with;
	}

	/**
	 * Lists all five switches in declaration order, so one log line shows the whole setting.
	 */
	@Override
	public String toString() {
		return "RemindSettingsVO [message=" + message + ", comment=" + comment
				+ ", at=" + at + ", friend=" + friend + ", with=" + with + "]";
	}
}
