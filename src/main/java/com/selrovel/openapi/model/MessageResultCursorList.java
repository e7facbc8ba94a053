/*
 * Extends ResultCursorList with the id and title of the conversation that a page of messages
 * belongs to. The parent setters are re-declared to return this subclass, so build can chain all
 * six setters in one expression.
 */
package com.selrovel.openapi.model;

import java.util.List;

public class MessageResultCursorList<T> extends ResultCursorList<T> {

	private static final long serialVersionUID = 1456521968620417755L;

	private String conversationId;
	
	private String conversationTitle;
	
	
	public String getConversationTitle() {
		return conversationTitle;
	}

	public MessageResultCursorList<T> setConversationTitle(
			String conversationTitle) {
		this.conversationTitle = conversationTitle;
		return this;
	}

	public String getConversationId() {
		return conversationId;
	}

	public MessageResultCursorList<T> setConversationId(String conversationId) {
		this.conversationId = conversationId;
		return this;
	}

	/**
	 * Sets all six fields in one chain. Unlike the five-argument ResultCursorList.build, an empty
	 * or null values list does not reset the counts and cursors to 0 here.
	 */
	public static <T> MessageResultCursorList<T> build(final Class<T> clasz, final List<T> values,
			long totalCount,Long previousCursor, Long nextCursor,String conversationId,String conversationTitle) {
		return new MessageResultCursorList<T>().setValues(values).setTotalCount(totalCount).setPreviousCursor(previousCursor)
				.setNextCursor(nextCursor).setConversationId(conversationId).setConversationTitle(conversationTitle);
	}

	@Override
	public MessageResultCursorList<T> setValues(final List<T> values) {
		super.setValues(values);
		return this;
	}

	/**
	 * Takes a primitive long, so it overloads rather than overrides the parent's Long setter. The
	 * value is boxed when passed up, and a call with null resolves to the parent method, which
	 * returns ResultCursorList.
	 */
	public MessageResultCursorList<T> setTotalCount(final long totalCount) {
		super.setTotalCount(totalCount);
		return this;
	}

	@Override
	public MessageResultCursorList<T> setPreviousCursor(final Long previousCursor) {
		super.setPreviousCursor(previousCursor);
		return this;
	}

	@Override
	public MessageResultCursorList<T> setNextCursor(final Long nextCursor) {
		super.setNextCursor(nextCursor);
		return this;
	}

}
