/*
 * Serializable bean pairing a circle's id with its name; the example app reads both back after
 * adding a circle.
 */
package com.selrovel.openapi.model;

import java.io.Serializable;

public class CircleDetailVO implements Serializable {
	private static final long serialVersionUID = 253769811499667964L;

	private String id;
	private String name;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
