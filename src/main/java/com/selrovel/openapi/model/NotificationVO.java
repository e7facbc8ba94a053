/*
 * Serializable bean whose sole state is a string id, passed through its getter and setter
 * unchanged.
 */
package com.selrovel.openapi.model;

import java.io.Serializable;

public class NotificationVO implements Serializable {
	private static final long serialVersionUID = 2555837341553246069L;

	private String id;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}
}
