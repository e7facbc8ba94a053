/*
 * Serializable bean with a single string id; the main pheromone query in the feed tests returns a
 * list of these.
 */
package com.selrovel.openapi.model;

import java.io.Serializable;

public class PheromoneVO implements Serializable {
	private static final long serialVersionUID = 2075416619684730907L;

	private String id;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}
}
