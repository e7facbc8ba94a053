/*
 * Serializable bean for a person reduced to one string id, with no other fields or checks.
 */
package com.selrovel.openapi.model;

import java.io.Serializable;

public class PersonVO implements Serializable {
	private static final long serialVersionUID = 691062681755039294L;

	private String id;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}
}
