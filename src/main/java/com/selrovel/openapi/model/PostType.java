/*
 * Post content type codes, plus a helper that turns a varargs list of them into a List.
 */
package com.selrovel.openapi.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PostType implements Serializable {

	private static final long serialVersionUID = 4260720984377251669L;

	public static String TEXT = "text";

	public static String PHOTO = "photo";

	public static String LINK = "link";

	public static String VIDEO = "video";

	public static String MUSIC = "music";

	public static String BOOK = "book";

	public static String MOVIE = "movie";

	/**
	 * Returns null, not an empty list, for no arguments or a null array. Otherwise it returns a
	 * new ArrayList in argument order that keeps duplicates and null entries, e.g.
	 * buildTypes(TEXT, PHOTO) gives [text, photo].
	 */
	public static List<String> buildTypes(final String... types) {
		List<String> list = null;
		if (types != null && types.length != 0) {
			list = new ArrayList<String>();
			for (String type : types) {
				list.add(type);
			}
		}
		return list;
	}

}
