/*
 * Serializable bean carrying just a string id, stored exactly as set, null included.
 */
package com.selrovel.openapi.model;

import java.io.Serializable;

public class BannerVO implements Serializable {
	private static final long serialVersionUID = -559002199544168629L;

	private String id;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}
}
