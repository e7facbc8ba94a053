/*
 * Adds a long cursor to ResultList, so a page of friend values carries a total count and a
 * position cursor; setters return this for chaining.
 */
package com.selrovel.openapi.model;

import java.util.List;

public class FriendResultList<T> extends ResultList<T> {

	private static final long serialVersionUID = -7626505798470607808L;

	/**
	 * Primitive long, 0 until set.
	 */
	private long cursor;

	public long getCursor() {
		return cursor;
	}

	public FriendResultList<T> setCursor(final long cursor) {
		this.cursor = cursor;
		return this;
	}

	/**
	 * Returns an empty instance: values null, totalCount and cursor 0. The class argument only
	 * fixes T.
	 */
	public static <T> FriendResultList<T> build(final Class<T> clasz) {
		return new FriendResultList<T>();
	}

	public static <T> FriendResultList<T> build(final Class<T> clasz, final List<T> values,
			long totalCount,long cursor) {
		// setCursor can end the chain because the overridden setters return FriendResultList.
		return new FriendResultList<T>().setValues(values).setTotalCount(totalCount).setCursor(cursor);
	}

	@Override
	public FriendResultList<T> setValues(final List<T> values) {
		super.setValues(values);
		return this;
	}

	@Override
	public FriendResultList<T> setTotalCount(final long totalCount) {
		super.setTotalCount(totalCount);
		return this;
	}

}
