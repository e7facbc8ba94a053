/*
 * Serializable bean holding an id and a list of circle ids; the event tests read members and
 * followers as lists of these and compare their ids.
 */
package com.selrovel.openapi.model;

import java.io.Serializable;
import java.util.List;

public class ConnectionVO implements Serializable {
	private static final long serialVersionUID = 2088918409891347607L;

	private String id;
	private List<String> circleId;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public List<String> getCircleId() {
		return circleId;
	}

	public void setCircleId(List<String> circleId) {
		this.circleId = circleId;
	}
}
