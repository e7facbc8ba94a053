/*
 * Serializable bean for a user as referenced by a post's publisher and sharer, holding only an id.
 */
package com.selrovel.openapi.model;

import java.io.Serializable;

public class UserVO implements Serializable {
	private static final long serialVersionUID = 710042049606518245L;

	private String id;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}
}
