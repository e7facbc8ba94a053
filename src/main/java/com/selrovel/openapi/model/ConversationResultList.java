/*
 * Extends ResultList with an unread count, so a page of conversation values carries both a total
 * and an unread count. The setters return this, and the overrides narrow setValues and
 * setTotalCount to this type so a chain can end with setUnreadCount.
 */
package com.selrovel.openapi.model;

import java.util.List;

public class ConversationResultList<T> extends ResultList<T> {

	private static final long serialVersionUID = -3108939568432910338L;

	/**
	 * Primitive long, 0 until set.
	 */
	private long unreadCount;
	
	public long getUnreadCount() {
		return unreadCount;
	}

	public ConversationResultList<T> setUnreadCount(long unreadCount) {
		this.unreadCount = unreadCount;
		return this;
	}

	/**
	 * The class argument only fixes T; values stay null and both counts are 0.
	 */
	public static <T> ConversationResultList<T> build(final Class<T> clasz) {
		return new ConversationResultList<T>();
	}

	public static <T> ConversationResultList<T> build(final Class<T> clasz, final List<T> values,
			long totalCount,long unreadCount) {
		// setUnreadCount can end the chain only because the two overridden setters return
		// ConversationResultList.
		return new ConversationResultList<T>().setValues(values).setTotalCount(totalCount).setUnreadCount(unreadCount);
	}
	
	@Override
	public ConversationResultList<T> setValues(final List<T> values) {
		super.setValues(values);
		return this;
	}

	@Override
	public ConversationResultList<T> setTotalCount(final long totalCount) {
		super.setTotalCount(totalCount);
		return this;
	}

	@Override
	public String toString() {
		// Includes super.toString(), so values and totalCount appear twice, followed by the
		// runtime class and hashCode.
		return "ConversationResultList [unreadCount=" + unreadCount
				+ ", getValues()=" + getValues() + ", getTotalCount()="
				+ getTotalCount() + ", toString()=" + super.toString()
				+ ", getClass()=" + getClass() + ", hashCode()=" + hashCode()
				+ "]";
	}

}
