/*
 * Serializable bean holding one string id and nothing else; no validation is done on set.
 */
package com.selrovel.openapi.model;

import java.io.Serializable;

public class RemindVO implements Serializable {
	private static final long serialVersionUID = -1715815086976867663L;

	private String id;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}
}
