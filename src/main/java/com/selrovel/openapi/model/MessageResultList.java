/*
 * Page of message values with a total count and the id of the conversation they come from, built
 * on ResultList; setters return this so build can chain them.
 */
package com.selrovel.openapi.model;

import java.util.List;

public class MessageResultList<T> extends ResultList<T> {

	private static final long serialVersionUID = -3108939568432910338L;

	private String conversationId;
	
	public String getConversationId() {
		return conversationId;
	}

	public MessageResultList<T> setConversationId(String conversationId) {
		this.conversationId = conversationId;
		return this;
	}

	/**
	 * Empty instance: values and conversationId null, totalCount 0.
	 */
	public static <T> MessageResultList<T> build(final Class<T> clasz) {
		return new MessageResultList<T>();
	}

	public static <T> MessageResultList<T> build(final Class<T> clasz, final List<T> values,
			long totalCount,String conversationId) {
		// Stores the given list by reference, without copying.
		return new MessageResultList<T>().setValues(values).setTotalCount(totalCount).setConversationId(conversationId);
	}
	
	@Override
	public MessageResultList<T> setValues(final List<T> values) {
		super.setValues(values);
		return this;
	}

	@Override
	public MessageResultList<T> setTotalCount(final long totalCount) {
		super.setTotalCount(totalCount);
		return this;
	}

}
