/*
 * Serializable bean tying a score to an event: its own id, the event id and an int score. The
 * event tests read back the value 5 they send through addScore.
 */
package com.selrovel.openapi.model;

import java.io.Serializable;

public class ScoreSummaryVO implements Serializable {
	private static final long serialVersionUID = 1312632530823588549L;

	private String id;
	private String eventId;
	private int score;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getEventId() {
		return eventId;
	}

	public void setEventId(String eventId) {
		this.eventId = eventId;
	}

	public int getScore() {
		return score;
	}

	public void setScore(int score) {
		this.score = score;
	}
}
