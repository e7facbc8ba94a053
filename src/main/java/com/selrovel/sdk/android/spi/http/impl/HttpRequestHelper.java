/*
 * Turns a map of request parameters into one of three kinds of request: a GET with the parameters
 * in its query string, a POST with a URL-encoded form body, or a multipart POST carrying one or
 * more files plus text parts. Every builder walks the map the same way. Null values are dropped,
 * and Strings and values that ClassUtil.isPrimitiveOrWrapper accepts go as their text. Each
 * element of a Collection or Object array becomes its own pair under the same key, and any other
 * object is sent as its fastjson JSON text. The POST builders set the entity on the HttpPost
 * passed in.
 */
package com.selrovel.sdk.android.spi.http.impl;

import com.alibaba.fastjson.JSON;
import com.selrovel.sdk.android.common.CharsetUtil;
import com.selrovel.sdk.android.common.ClassUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.message.BasicNameValuePair;

/**
 * Http request helper.
 * 
 */
public class HttpRequestHelper {

	/**
	 * Used both for URLEncoder and for the form and multipart text parts, so all outgoing text is
	 * UTF-8.
	 */
	private static final String charset = "UTF-8";

	@SuppressWarnings("unchecked")
	public static HttpGet createHttpGet(String url,
			Map<String, Object> parameters) throws UnsupportedEncodingException {
		StringBuilder stb = new StringBuilder();
		// i counts the pairs written so far and only decides whether a pair needs a leading '&';
		// since only i > 0 matters, the extra bump after a Collection or array entry changes
		// nothing.
		int i = 0, size = parameters.size();
		final boolean hasQuery = url.indexOf("?") != -1;
		stb.append(url);
		if (size > 0) {
			if (!hasQuery) {
				stb.append("?");
			} else if (!url.endsWith("?")) {
				stb.append("&");
			}
		}

		for (Entry<String, Object> entry : parameters.entrySet()) {
			if (entry.getValue() == null) {
				continue;
			}
			if (!(entry.getValue() instanceof String)
					&& !ClassUtil.isPrimitiveOrWrapper(entry.getValue()
							.getClass())) {
				if (Collection.class.isAssignableFrom(entry.getValue()
						.getClass())) {
					for (Object value : (Collection<Object>) entry.getValue()) {
						stb.append(i > 0 ? "&" : "").append(
								entry.getKey());
						stb.append("=");
						// URLEncoder applies form encoding, so a space becomes '+' and '&' becomes
						// %26, which keeps a value from splitting the query.
						stb.append(URLEncoder.encode(String.valueOf(value),
								charset));
						i++;
					}
				} else if (entry.getValue().getClass().isArray()) {
					for (Object value : (Object[]) entry.getValue()) {
						stb.append(i > 0 ? "&" : "").append(
								entry.getKey());
						stb.append("=");
						stb.append(URLEncoder.encode(String.valueOf(value),
								charset));
						i++;
					}
				} else {
					stb.append(i > 0 ? "&" : "").append(
							entry.getKey());
					stb.append("=");
					// Other objects, such as a Map or a bean, go out as their JSON text,
					// URL-encoded; e.g. {"a":1} becomes %7B%22a%22%3A1%7D.
					stb.append(URLEncoder.encode(
							JSON.toJSONString(entry.getValue()),
							charset));
				}
			} else {
				stb.append(i > 0 ? "&" : "").append(entry.getKey());
				stb.append("=");
				stb.append(URLEncoder.encode(entry.getValue().toString(),
						charset));
			}
			i++;
		}
		return new HttpGet(stb.toString());
	}

	@SuppressWarnings("unchecked")
	public static void buildParameterForPost(HttpPost httpPost,
			Map<String, Object> parameters) throws UnsupportedEncodingException {
		// With no map the method returns without setting any entity, leaving the post body as it
		// was.
		if (parameters == null) {
			return;
		}
		// Repeated keys are allowed: a list under 'ids' yields one ids pair per element, and the
		// form entity sends them in this order.
		List<NameValuePair> parameterPairs = new ArrayList<NameValuePair>(
				parameters.size());
		for (Entry<String, Object> entry : parameters.entrySet()) {
			if (entry.getValue() == null) {
				continue;
			}
			if (!(entry.getValue() instanceof String)
					&& !ClassUtil.isPrimitiveOrWrapper(entry.getValue()
							.getClass())) {
				if (Collection.class.isAssignableFrom(entry.getValue()
						.getClass())) {
					for (Object value : (Collection<Object>) entry.getValue()) {
						parameterPairs.add(new BasicNameValuePair(entry.getKey(),
								String.valueOf(value)));
					}
				} else if (entry.getValue().getClass().isArray()) {
					for (Object value : (Object[]) entry.getValue()) {
						parameterPairs.add(new BasicNameValuePair(entry.getKey(),
								String.valueOf(value)));
					}
				} else {
					parameterPairs.add(new BasicNameValuePair(entry.getKey(),
							JSON.toJSONString(entry.getValue())));
				}
			} else {
				parameterPairs.add(new BasicNameValuePair(entry.getKey(), String
						.valueOf(entry.getValue())));
			}
		}
		// UrlEncodedFormEntity does the encoding and sets the form content type, so the pairs
		// above hold raw text.
		httpPost.setEntity(new UrlEncodedFormEntity(parameterPairs, charset));
	}

	@SuppressWarnings("unchecked")
	public static void buildParameterForMultipartPost(HttpPost httpPost,
			Map<String, Object> parameters, File file, String filename)
			throws UnsupportedEncodingException, FileNotFoundException {
		// This null check comes before the file check, so a null map returns without an entity and
		// without looking at the file.
		if (parameters == null) {
			return;
		}
		if (file == null || !file.exists()) {
			// A null or nonexistent file fails here, before any entity is built.
			throw new FileNotFoundException();
		}
		MultipartEntity entity = new MultipartEntity();
		// The file part goes first, with the filename argument as its part name, ahead of all text
		// parts.
		entity.addPart(filename, new FileBody(file));
		for (Entry<String, Object> entry : parameters.entrySet()) {
			if (entry.getValue() == null) {
				continue;
			}
			if (!(entry.getValue() instanceof String)
					&& !ClassUtil.isPrimitiveOrWrapper(entry.getValue()
							.getClass())) {
				if (Collection.class.isAssignableFrom(entry.getValue()
						.getClass())) {
					for (Object value : (Collection<Object>) entry.getValue()) {
						entity.addPart(entry.getKey(), new StringBody(String.valueOf(value), CharsetUtil.getCharset(charset)));
					}
				} else if (entry.getValue().getClass().isArray()) {
					for (Object value : (Object[]) entry.getValue()) {
						entity.addPart(entry.getKey(), new StringBody(String.valueOf(value), CharsetUtil.getCharset(charset)));
					}
				} else {
					entity.addPart(entry.getKey(), new StringBody(JSON.toJSONString(entry
							.getValue()), CharsetUtil.getCharset(charset)));
				}
			} else {
				entity.addPart(entry.getKey(), new StringBody(String.valueOf(entry
						.getValue()), CharsetUtil.getCharset(charset)));
			}
		}
		httpPost.setEntity(entity);
	}

	@SuppressWarnings("unchecked")
	public static void buildParameterForMultipartPost(HttpPost httpPost,
			Map<String, Object> parameters, Map<String, File> files)
			throws UnsupportedEncodingException, FileNotFoundException {
		if (parameters == null) {
			return;
		}
		// At least one file entry is required, but entries whose file doesn't exist are skipped
		// below. A map holding only missing files therefore still yields an entity with text parts
		// alone.
		if (files == null || files.size() == 0) {
			throw new FileNotFoundException();
		}
		MultipartEntity entity = new MultipartEntity();
		for (Entry<String, File> fileMap : files.entrySet()) {
			if (!fileMap.getValue().exists()) {
				continue;
			}
			entity.addPart(fileMap.getKey(), new FileBody(fileMap.getValue()));
		}
		for (Entry<String, Object> entry : parameters.entrySet()) {
			if (entry.getValue() == null) {
				continue;
			}
			if (!(entry.getValue() instanceof String)
					&& !ClassUtil.isPrimitiveOrWrapper(entry.getValue()
							.getClass())) {
				if (Collection.class.isAssignableFrom(entry.getValue()
						.getClass())) {
					for (Object value : (Collection<Object>) entry.getValue()) {
						entity.addPart(entry.getKey(), new StringBody(String.valueOf(value), CharsetUtil.getCharset(charset)));
					}
				} else if (entry.getValue().getClass().isArray()) {
					for (Object value : (Object[]) entry.getValue()) {
						entity.addPart(entry.getKey(), new StringBody(String.valueOf(value), CharsetUtil.getCharset(charset)));
					}
				} else {
					entity.addPart(entry.getKey(), new StringBody(JSON.toJSONString(entry
							.getValue()), CharsetUtil.getCharset(charset)));
				}
			} else {
				entity.addPart(entry.getKey(), new StringBody(String.valueOf(entry
						.getValue()), CharsetUtil.getCharset(charset)));
			}
		}

		httpPost.setEntity(entity);
	}

}
