/*
 * Reads by reflection which type a callback is declared to receive, and reports it as a TypeInfo
 * so callers can tell a single object, an array or a generic container apart.
 */
package com.selrovel.sdk.android.common;

import com.selrovel.sdk.android.spi.http.Callback;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class CallbackUtil {

	/**
	 * Finds T of the caller's Callback&lt;T&gt; through the generic superclasses and interfaces of its
	 * class. Returns null for a null callback or a T that no class in the chain fixes.
	 */
	public static TypeInfo getCallbackGenericType(Callback<?> callback) {
		if (callback == null) {
			return null;
		}
		List<Type> types = new ArrayList<Type>();
		// Climbs the whole superclass chain so a subclass of a subclass still exposes the Callback
		// type argument declared higher up.
		for (Class<?> clz = callback.getClass(); clz != null; clz = clz.getSuperclass()) {
			types.add(clz.getGenericSuperclass());
			for (Type type : clz.getGenericInterfaces()) {
				types.add(type);
			}
		}
		// The first parameterized type whose raw class is a Callback wins; a class's superclass
		// comes before its interfaces, nearer classes before farther ones.
		for (Type type : types) {
			if (type instanceof ParameterizedType
					&& Callback.class.isAssignableFrom((Class<?>) ((ParameterizedType) type).getRawType())) {
				Type argument = ((ParameterizedType) type).getActualTypeArguments()[0];
				if (argument instanceof Class && ((Class<?>) argument).isArray()) {
					return new TypeInfo((Class<?>) argument, ((Class<?>) argument).getComponentType());
				}
				if (argument instanceof Class) {
					return new TypeInfo(null, (Class<?>) argument);
				}
				if (argument instanceof ParameterizedType) {
					ParameterizedType parameterized = (ParameterizedType) argument;
					// A nested argument is cut to its raw class: List<List<X>> gives
					// TypeInfo(List, List).
					Type component = parameterized.getActualTypeArguments()[0];
					if (component instanceof ParameterizedType) {
						component = ((ParameterizedType) component).getRawType();
					}
					return new TypeInfo((Class<?>) parameterized.getRawType(), (Class<?>) component);
				}
			}
		}
		return null;
	}
}
