/*
 * Base page of values with a total count. Setters return this for chaining, and subclasses
 * override them to return their own type.
 */
package com.selrovel.openapi.model;

import java.io.Serializable;
import java.util.List;

public class ResultList<T> implements Serializable {

	private static final long serialVersionUID = 6107089959308779189L;

	private List<T> values;

	/**
	 * Primitive long, so an unset total reads 0 and null cannot be stored.
	 */
	private long totalCount;

	/**
	 * Values stay null here, not an empty list.
	 */
	public static <T> ResultList<T> build(final Class<T> clasz) {
		return new ResultList<T>();
	}

	public static <T> ResultList<T> build(final Class<T> clasz, final List<T> values, long totalCount) {
		return new ResultList<T>().setValues(values).setTotalCount(totalCount);
	}

	public List<T> getValues() {
		return values;
	}

	public ResultList<T> setValues(final List<T> values) {
		this.values = values;
		return this;
	}

	public long getTotalCount() {
		return totalCount;
	}

	public ResultList<T> setTotalCount(final long totalCount) {
		this.totalCount = totalCount;
		return this;
	}

	@Override
	public String toString() {
		return "ResultList [values=" + values + ", totalCount=" + totalCount + "]";
	}

}
