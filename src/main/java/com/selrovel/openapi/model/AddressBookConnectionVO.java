/*
 * Serializable bean holding a single string id, read and written through one getter and setter.
 */
package com.selrovel.openapi.model;

import java.io.Serializable;

public class AddressBookConnectionVO implements Serializable {
	private static final long serialVersionUID = 4486244808863418446L;

	private String id;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}
}
