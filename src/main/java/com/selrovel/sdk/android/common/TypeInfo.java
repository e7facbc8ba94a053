package com.selrovel.sdk.android.common;

/**
 * The type argument of a callback: for List&lt;X&gt; or ResultList&lt;X&gt; the raw type is List or
 * ResultList and the component type X; for X[] the raw type is X[] and the component type X; for a plain X the
 * raw type is null and the component type X.
 */
public class TypeInfo {
	private final Class<?> rawType;
	private final Class<?> componentType;

	public TypeInfo(Class<?> rawType, Class<?> componentType) {
		this.rawType = rawType;
		this.componentType = componentType;
	}

	public Class<?> getRawType() {
		return rawType;
	}

	public Class<?> getComponentType() {
		return componentType;
	}
}
