package com.selrovel.openapi.model;

import java.io.Serializable;

/**
 * A place, sent as JSON with a post or an event.
 */
public class LocationVO implements Serializable {
	private static final long serialVersionUID = 1554657777059071497L;

	private double latitude;
	private double longitude;

	public double getLatitude() {
		return latitude;
	}

	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}
}
