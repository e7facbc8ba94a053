package com.selrovel.sdk.android.common;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Builds a parameter map in the order the entries are put.
 */
public class MapTool {
	private final Map<String, Object> map = new LinkedHashMap<String, Object>();

	public static MapTool create() {
		return new MapTool();
	}

	/**
	 * Each row is {key, value}.
	 */
	public static Map<String, Object> createMapWith(String[][] rows) {
		return create().putAll(rows).value();
	}

	public MapTool put(String key, Object value) {
		map.put(key, value);
		return this;
	}

	public MapTool putAll(Object[][] rows) {
		for (Object[] row : rows) {
			map.put((String) row[0], row[1]);
		}
		return this;
	}

	public Map<String, Object> value() {
		return map;
	}
}
