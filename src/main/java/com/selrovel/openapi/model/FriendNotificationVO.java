/*
 * Serializable bean naming a friend notification by its id and the id of whoever sent it; both are
 * unchecked strings.
 */
package com.selrovel.openapi.model;

import java.io.Serializable;

public class FriendNotificationVO implements Serializable {
	private static final long serialVersionUID = 964310335351020540L;

	private String id;
	private String senderId;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getSenderId() {
		return senderId;
	}

	public void setSenderId(String senderId) {
		this.senderId = senderId;
	}
}
