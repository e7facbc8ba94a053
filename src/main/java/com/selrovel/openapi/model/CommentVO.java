/*
 * Serializable bean for one comment: its own id, the id of the post it belongs to, the publisher's
 * id and the text. All four are plain strings with no checks, so any of them may be null.
 */
package com.selrovel.openapi.model;

import java.io.Serializable;

public class CommentVO implements Serializable {
	private static final long serialVersionUID = 2708105796270522599L;

	private String id;
	private String postId;
	private String publisherId;
	private String content;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getPostId() {
		return postId;
	}

	public void setPostId(String postId) {
		this.postId = postId;
	}

	public String getPublisherId() {
		return publisherId;
	}

	public void setPublisherId(String publisherId) {
		this.publisherId = publisherId;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
