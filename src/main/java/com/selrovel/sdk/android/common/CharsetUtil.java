/*
 * Looks up a Charset by name with Charset.forName, which throws for unknown or malformed names.
 */
package com.selrovel.sdk.android.common;

import java.nio.charset.Charset;

public class CharsetUtil {

	public static Charset getCharset(String charset) {
		return Charset.forName(charset);
	}
}
