/*
 * Serializable bean holding only the id of a notification for a friend, stored as given.
 */
package com.selrovel.openapi.model;

import java.io.Serializable;

public class NotificationForFriendVO implements Serializable {
	private static final long serialVersionUID = 3270997694081171982L;

	private String id;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}
}
