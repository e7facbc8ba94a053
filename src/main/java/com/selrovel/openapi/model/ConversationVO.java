/*
 * Serializable bean for a conversation: id, title, content and the ids of its receivers. The
 * receiver list is stored and returned as the same object, so changes a caller makes to it after
 * setReceiverId show through getReceiverId.
 */
package com.selrovel.openapi.model;

import java.io.Serializable;
import java.util.List;

public class ConversationVO implements Serializable {
	private static final long serialVersionUID = 3237429213214088018L;

	private String id;
	private String title;
	private List<String> receiverId;
	private String content;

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

	public List<String> getReceiverId() {
		return receiverId;
	}

	public void setReceiverId(List<String> receiverId) {
		this.receiverId = receiverId;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
