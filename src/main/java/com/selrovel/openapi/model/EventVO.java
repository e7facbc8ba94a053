/*
 * Serializable bean for an event as the event service sends and returns it. Beside plain strings
 * it holds two id lists, circleId and withId, and a nested LocationVO, all stored by reference.
 * The event tests set title, type, circles, with-ids, location and description when adding an
 * event, later change title, bulletin and extra through update, and read pic back after a cover
 * upload.
 */
package com.selrovel.openapi.model;

import java.io.Serializable;
import java.util.List;

public class EventVO implements Serializable {
	private static final long serialVersionUID = -2300872780213901642L;

	private String id;
	private String title;
	private String type;
	/**
	 * Null when an event is added without circles, as the Talk event in the tests is.
	 */
	private List<String> circleId;
	private List<String> withId;
	private LocationVO location;
	private String description;
	private String bulletin;
	private String extra;
	private String pic;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public List<String> getCircleId() {
		return circleId;
	}

	public void setCircleId(List<String> circleId) {
		this.circleId = circleId;
	}

	public List<String> getWithId() {
		return withId;
	}

	public void setWithId(List<String> withId) {
		this.withId = withId;
	}

	public LocationVO getLocation() {
		return location;
	}

	public void setLocation(LocationVO location) {
		this.location = location;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getBulletin() {
		return bulletin;
	}

	public void setBulletin(String bulletin) {
		this.bulletin = bulletin;
	}

	public String getExtra() {
		return extra;
	}

	public void setExtra(String extra) {
		this.extra = extra;
	}

	public String getPic() {
		return pic;
	}

	public void setPic(String pic) {
		this.pic = pic;
	}
}
