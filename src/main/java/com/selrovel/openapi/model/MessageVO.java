/*
 * Serializable bean for one message: its id, the id of the conversation it belongs to, the text
 * and a flag string. No set of flag values is fixed here; any string, or null, is stored as given.
 */
package com.selrovel.openapi.model;

import java.io.Serializable;

public class MessageVO implements Serializable {
	private static final long serialVersionUID = -334413751246030326L;

	private String id;
	private String conversationId;
	private String content;
	private String flag;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getConversationId() {
		return conversationId;
	}

	public void setConversationId(String conversationId) {
		this.conversationId = conversationId;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getFlag() {
		return flag;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}
}
