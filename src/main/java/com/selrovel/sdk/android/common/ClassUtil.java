/*
 * Tells primitives, their boxed wrappers and Void from other classes; void.class counts through
 * isPrimitive, and a null class throws.
 */
package com.selrovel.sdk.android.common;

public class ClassUtil {

	/**
	 * True for the primitives, their wrappers and java.lang.Void.
	 */
	public static boolean isPrimitiveOrWrapper(Class<?> clz) {
		return clz.isPrimitive() || clz == Boolean.class || clz == Character.class || clz == Byte.class
				|| clz == Short.class || clz == Integer.class || clz == Long.class || clz == Float.class
				|| clz == Double.class || clz == Void.class;
	}
}
