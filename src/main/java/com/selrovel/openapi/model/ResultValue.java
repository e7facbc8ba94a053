/*
 * Wraps a single value of type T in a serializable holder; build sets it in one call.
 */
package com.selrovel.openapi.model;

import java.io.Serializable;

public class ResultValue<T> implements Serializable {

	private static final long serialVersionUID = -5098604839047689762L;

	private T value;

	/**
	 * The class argument only fixes T; a null value is stored as is.
	 */
	public static <T> ResultValue<T> build(final Class<T> clasz, final T value) {
		return new ResultValue<T>().setValue(value);
	}

	public T getValue() {
		return value;
	}

	public ResultValue<T> setValue(final T value) {
		this.value = value;
		return this;
	}

	@Override
	public String toString() {
		return "ResultValue [value=" + value + "]";
	}

}
