/*
 * Serializable bean for an emotion left on a post, keyed by its own id, the post id and the
 * publisher id, with its kind as a free string in type. PostVO holds a list of these beside a
 * separate emotion count.
 */
package com.selrovel.openapi.model;

import java.io.Serializable;

public class EmotionVO implements Serializable {
	private static final long serialVersionUID = -3151461087803630835L;

	private String id;
	private String postId;
	private String publisherId;
	private String type;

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

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}
}
