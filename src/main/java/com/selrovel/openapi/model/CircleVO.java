/*
 * Serializable bean with only an id; CircleDetailVO carries the same kind of id with a name beside
 * it.
 */
package com.selrovel.openapi.model;

import java.io.Serializable;

public class CircleVO implements Serializable {
	private static final long serialVersionUID = 2313691616150274434L;

	private String id;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}
}
