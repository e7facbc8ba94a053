package com.selrovel.sdk.android.common;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class RequestURLUtil {
	
	/**
	 * Parameter values are URL-encoded as UTF-8 and names are appended as they are, so each pair
	 * needs at least two elements. For example, "/p" with {{"q","a b"},{"n","1"}} gives
	 * "/p?q=a+b&n=1", and with no pairs it gives "/p?".
	 */
	public static String buildURL(String url, String[][] parameters) {
		
		StringBuilder stb = new StringBuilder();
		stb.append(url).append("?");

		try {
			// Despite its name, the flag becomes true after the first pair; from then on every
			// pair is preceded by "&".
			boolean isFirst = false;
			for (String[] pair: parameters) {
				if (!isFirst) {
					isFirst = true;
				} else {
					stb.append("&");
				}
				stb.append(pair[0]).append("=").append(URLEncoder.encode(pair[1],"UTF-8"));

			}
		} catch (UnsupportedEncodingException e) {
			// UTF-8 is always supported, so this checked exception is only rewrapped as an
			// unchecked one.
			throw new RuntimeException(e);
		}

		return  stb.toString().trim();
	}
}
