/*
 * Generic page of values addressed by cursors: a list, a total count and previous and next
 * cursors. The three numbers are boxed, so absent values are null. Static build overloads fill
 * different subsets, every setter returns this so calls chain, and subclasses narrow those return
 * types.
 */
package com.selrovel.openapi.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ResultCursorList<T> implements Serializable {

	private static final long serialVersionUID = 7965593692328069693L;

	private List<T> values;

	/**
	 * Boxed Long, unlike ResultList's primitive total, so null can mean an unknown total.
	 */
	private Long totalCount;

	private Long previousCursor;

	private Long nextCursor;

	/**
	 * Empty page: a new ArrayList, with the total and both cursors set to 0.
	 */
	public static <T> ResultCursorList<T> build(final Class<T> clasz) {
		return new ResultCursorList<T>().setValues(new ArrayList<T>()).setTotalCount(0L).setPreviousCursor(0L)
				.setNextCursor(0L);
	}

	/**
	 * Sets the total to null explicitly, for cursor-only paging with no known total.
	 */
	public static <T> ResultCursorList<T> build(final Class<T> clasz, final List<T> values, final Long previousCursor,
			final Long nextCursor) {
		return new ResultCursorList<T>().setValues(values).setTotalCount(null).setPreviousCursor(previousCursor)
				.setNextCursor(nextCursor);
	}

	/**
	 * Cursors are not set here and stay null.
	 */
	public static <T> ResultCursorList<T> build(final Class<T> clasz, final List<T> values, final Long totalCount) {
		return new ResultCursorList<T>().setValues(values).setTotalCount(totalCount);
	}

	public static <T> ResultCursorList<T> build(final Class<T> clasz, final List<T> values, final Long totalCount,
			final Long previousCursor, final Long nextCursor) {
		// An empty or null list replaces the given total and cursors with 0, e.g. build(c,
		// emptyList, 42L, 3L, 9L) yields total 0 and cursors 0 and 0; a null list itself stays
		// null.
		if (values == null || values.size() == 0) {
			return new ResultCursorList<T>().setValues(values).setTotalCount(0L).setPreviousCursor(0L)
					.setNextCursor(0L);
		}
		return new ResultCursorList<T>().setValues(values).setTotalCount(totalCount).setPreviousCursor(previousCursor)
				.setNextCursor(nextCursor);
	}

	public List<T> getValues() {
		return values;
	}

	/**
	 * Stores the reference as given; no copy and no null check.
	 */
	public ResultCursorList<T> setValues(final List<T> values) {
		this.values = values;
		return this;
	}

	public Long getTotalCount() {
		return totalCount;
	}

	public ResultCursorList<T> setTotalCount(final Long totalCount) {
		this.totalCount = totalCount;
		return this;
	}

	public Long getPreviousCursor() {
		return previousCursor;
	}

	public ResultCursorList<T> setPreviousCursor(final Long previousCursor) {
		this.previousCursor = previousCursor;
		return this;
	}

	public Long getNextCursor() {
		return nextCursor;
	}

	public ResultCursorList<T> setNextCursor(final Long nextCursor) {
		this.nextCursor = nextCursor;
		return this;
	}

	@Override
	public String toString() {
		return "ResultCursorList [values=" + values + ", totalCount=" + totalCount + ", previousCursor="
				+ previousCursor + ", nextCursor=" + nextCursor + "]";
	}

}
