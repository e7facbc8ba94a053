/*
 * Turns an HTTP response into a typed result: the body is un-gzipped, decoded in the charset from
 * Content-Type or the Settings default, and parsed with fastjson. On status 200 the parsed value
 * is mapped onto the type TypeInfo describes, with dedicated handling for arrays, collections and
 * the paged and single-value result wrappers. Any other status becomes a ServiceException built
 * from the error object's fields. IO failures become NetworkException, and parse or shape failures
 * become ServiceException '10000'. Callers use either a synchronous form that returns or throws,
 * or a callback form where results and these two exceptions go to the Callback.
 */
package com.selrovel.sdk.android.spi.http.impl;

import android.net.http.AndroidHttpClient;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.selrovel.openapi.model.ConversationResultList;
import com.selrovel.openapi.model.FriendResultList;
import com.selrovel.openapi.model.MessageResultCursorList;
import com.selrovel.openapi.model.MessageResultList;
import com.selrovel.openapi.model.ResultCursorList;
import com.selrovel.openapi.model.ResultList;
import com.selrovel.openapi.model.ResultValue;
import com.selrovel.sdk.android.common.ClassUtil;
import com.selrovel.sdk.android.common.TypeInfo;
import com.selrovel.sdk.android.exception.NetworkException;
import com.selrovel.sdk.android.exception.ServiceException;
import com.selrovel.sdk.android.spi.http.Callback;
import com.selrovel.sdk.android.support.Settings;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;

/**
 * Response/Result handler.
 * 
 * 
 */
public class HttpResponseHelper {

	/**
	 * Character buffer size for the reader that decodes the body, 8 KiB.
	 */
	private static final int BUFFER_SIZE = 1024 * 8;

	/**
	 * readContent itself delivers success through onSuccess; this wrapper only routes the two
	 * checked exceptions to the callback, so neither is thrown to the caller.
	 */
	public static <T> void readResponseContent(HttpResponse response,
			TypeInfo type, Callback<T> callback) {
		try {
			readContent(response, type, callback);
		} catch (ServiceException se) {
			callback.onServiceException(se);
		} catch (NetworkException ne) {
			callback.onNetworkException(ne);
		}
	}

	public static <T> T readResponseContent(HttpResponse response, TypeInfo type)
			throws ServiceException, NetworkException {
		// With a null callback, readContent only returns the result or throws.
		return readContent(response, type, null);
	}

	public static <T> T readContent(HttpResponse response, TypeInfo type,
			Callback<T> callback) throws ServiceException, NetworkException {
		int statusCode = response.getStatusLine().getStatusCode();
		HttpEntity entity = response.getEntity();
		// The Settings default applies when there is no entity or no Content-Type header;
		// otherwise getCharset takes the header's charset or falls back to the same default.
		String charset = Settings.getDefaultCharset();
		Header contentType = entity == null ? null : entity.getContentType();
		if (contentType != null) {
			charset = getCharset(contentType.getValue(), Settings.getDefaultCharset());
		}
		try {
			// The body is read and parsed before the status is checked, so error bodies are
			// expected to be JSON too. A body that does not parse surfaces as ServiceException
			// "10000".
			// A response without an entity, such as 204, reads as an empty body.
			Object resultObject = entity == null ? null : JSON.parse(readContentAsString(
					AndroidHttpClient.getUngzippedContent(entity), charset));
			if (entity != null) {
				// The whole body has been read by now; consuming the entity releases it so the
				// connection can be reused.
				entity.consumeContent();
			}
			// Only 200 counts as success; e.g. a 201 with a JSON object body goes down this error
			// path too.
			if (statusCode != HttpStatus.SC_OK) {
				// An error body that is empty or not an object reads as unparsable, "10000".
				if (!(resultObject instanceof JSONObject)) {
					throw new JSONException("status " + statusCode + " without an error object.");
				}
				JSONObject o = (JSONObject) resultObject;
				String error = o.getString("error");
				String errorDescription = o.getString("error_description");
				String errorURI = o.getString("error_uri");
				Object errorItems = o.get("error_items");
				// The error code comes from 'error'. Description, URI and items stay null when
				// absent, and items are converted only when they form a JSON array.
				ServiceException serviceException = new ServiceException(error);
				serviceException.setError_description(errorDescription);
				serviceException.setError_uri(errorURI);
				if (errorItems instanceof JSONArray) {
					ServiceException.ErrorItem[] errors = JSON.toJavaObject(
							(JSONArray) errorItems,
							ServiceException.ErrorItem[].class);
					serviceException.setError_items(errors);
				}
				throw serviceException;
			} else {
				T result = parseResult(type, resultObject);
				if (callback != null) {
					callback.onSuccess(result);
				}
				return result;
			}
		} catch (IOException e) {
			// Read and decompression failures land here.
			throw new NetworkException(e, "", null, "");
		} catch (JSONException ex) {
			// Parse failures and the shape checks in this class share this code, with the
			// JSONException message as the detail.
			throw new ServiceException("10000", ex.getMessage());
		}
	}

	public static String getCharset(final String contentType,
			final String defaultCharset) {
		// Returns the charset from the first segment containing 'charset', matched
		// case-sensitively, or the default if none does. Example: 'application/json;
		// charset=utf-8' splits into 'application/json' and ' charset=utf-8'; the second matches,
		// and its trimmed text after '=' gives 'utf-8'.
		String charset = defaultCharset;
		String[] segments = contentType.split(";");
		for (String segment : segments) {
			final int index = segment.indexOf("charset");
			if (index != -1) {
				String[] valuePairs = segment.split("=");
				charset = valuePairs[1].trim();
				break;
			}
		}
		return charset;
	}

	@SuppressWarnings("unchecked")
	private static <T> T parseResult(TypeInfo type, Object resultObject)
			throws JSONException {
		T result = null;
		// A Void result ignores the body, so it succeeds even for an empty response.
		if (Callback.Void.class.isAssignableFrom(type.getComponentType())) {
			result = (T) Callback.Void.instance();
		} else {
			if (resultObject == null) {
				throw new JSONException("result is empty.");
			}
			Class<?> rawType = type.getRawType();
			boolean isArray = rawType != null && rawType.isArray();
			boolean isCollection = rawType != null && Collection.class
					.isAssignableFrom(rawType);
			Class componentType = type.getComponentType();
			// Arrays and collections take this branch only when the body is itself a JSON array;
			// otherwise they fall through to the object branches below.
			if (rawType != null && (isArray || isCollection)
					&& resultObject instanceof JSONArray) {
				// result is collection object.
				result = (T) convertToList(resultObject, isArray, componentType);
			} else {
				// simple implementation for ResultList and the other paged result types
				if (rawType != null && ResultList.class.isAssignableFrom(rawType)) {
					// Branches are tried in order and the first match wins. In each paged branch,
					// toJavaObject fills the bean's plain fields, then totals, cursors and values
					// are set explicitly. Values are converted element by element to
					// componentType, because the raw type alone doesn't carry the element type.
					JSONObject jsObj = (JSONObject) resultObject;
					result = (T) JSONObject.toJavaObject(jsObj, rawType);
					ResultList realResult = (ResultList) result;
					realResult.setTotalCount(jsObj.getLongValue("totalCount"));
					realResult.setValues(convertToList(jsObj.getJSONArray("values"), false, componentType));
				} else if (rawType != null && ResultCursorList.class.isAssignableFrom(rawType)) { 
					JSONObject jsObj = (JSONObject) resultObject;
					result = (T) JSONObject.toJavaObject(jsObj, rawType);
					ResultCursorList realResult = (ResultCursorList) result;
					realResult.setTotalCount(jsObj.getLongValue("totalCount"));
					realResult.setPreviousCursor(jsObj.getLongValue("previousCursor"));
					realResult.setNextCursor(jsObj.getLongValue("nextCursor"));
					realResult.setValues(convertToList(jsObj.getJSONArray("values"), false, componentType));
				} else if (rawType != null && ResultValue.class.isAssignableFrom(rawType)) {
					JSONObject jsObj = (JSONObject) resultObject;
					result = (T) JSONObject.toJavaObject(jsObj, rawType);
					ResultValue realResult = (ResultValue) result;
					// The single 'value' field is read as componentType.
					realResult.setValue(jsObj.getObject("value", componentType));
				} else if (rawType != null && ConversationResultList.class.isAssignableFrom(rawType.getSuperclass())) {
					JSONObject jsObj = (JSONObject) resultObject;
					result = (T) JSONObject.toJavaObject(jsObj, rawType);
					ConversationResultList realResult = (ConversationResultList) result;
					realResult.setTotalCount(jsObj.getLongValue("totalCount"));
					realResult.setUnreadCount(jsObj.getLongValue("unreadCount"));
					realResult.setValues(convertToList(jsObj.getJSONArray("values"), false, componentType));
				} else if (rawType != null && MessageResultList.class.isAssignableFrom(rawType.getSuperclass())) {
					JSONObject jsObj = (JSONObject) resultObject;
					result = (T) JSONObject.toJavaObject(jsObj, rawType);
					MessageResultList realResult = (MessageResultList) result;
					realResult.setTotalCount(jsObj.getLongValue("totalCount"));
					realResult.setConversationId(jsObj.getString("conversationId"));
					realResult.setValues(convertToList(jsObj.getJSONArray("values"), false, componentType));
				} else if (rawType != null && MessageResultCursorList.class.isAssignableFrom(rawType.getSuperclass())) {
					JSONObject jsObj = (JSONObject) resultObject;
					result = (T) JSONObject.toJavaObject(jsObj, rawType);
					MessageResultCursorList realResult = (MessageResultCursorList) result;
					realResult.setTotalCount(jsObj.getLongValue("totalCount"));
					realResult.setConversationId(jsObj.getString("conversationId"));
					realResult.setPreviousCursor(jsObj.getLongValue("previousCursor"));
					realResult.setNextCursor(jsObj.getLongValue("nextCursor"));
					realResult.setValues(convertToList(jsObj.getJSONArray("values"), false, componentType));
				} else if (rawType != null && FriendResultList.class.isAssignableFrom(rawType.getSuperclass())) {
					JSONObject jsObj = (JSONObject) resultObject;
					result = (T) JSONObject.toJavaObject(jsObj, rawType);
					FriendResultList realResult = (FriendResultList) result;
					realResult.setTotalCount(jsObj.getLongValue("totalCount"));
					realResult.setCursor(jsObj.getLongValue("cursor"));
					realResult.setValues(convertToList(jsObj.getJSONArray("values"), false, componentType));
				} else if (ClassUtil.isPrimitiveOrWrapper(componentType) || componentType.isAssignableFrom(String.class)) {
					result = (T) ((JSONObject) resultObject).getObject("value", componentType);
				} else {					
					// convert to java object
					result = (T) JSONObject.toJavaObject((JSONObject) resultObject, componentType);
				}
			}
		}
		return result;
	}
	
	@SuppressWarnings("unchecked")
	private static <T> T convertToList(Object resultObject, boolean isArray, Class componentType) {
		T result;
		JSONArray jsonArray = (JSONArray) resultObject;
		// A paged result without a values key keeps null values.
		if (jsonArray == null) {
			return null;
		}
		int size = jsonArray.size();
		if (isArray) {
			// Array.newInstance builds an array of componentType itself, e.g. Integer[] rather
			// than Object[], so the cast to the caller's array type holds.
			result = (T) Array.newInstance(componentType, size);
		} else {
			result = (T) new ArrayList(size);
		}
		// Each element is serialized back to JSON and parsed as componentType, so strings, numbers
		// and objects convert the same way. Example: ["1","2"] with Integer and isArray gives an
		// Integer[] of 1 and 2; without isArray it gives an ArrayList of the same values.
		for (int i = 0; i < size; i++) {
			// Elements may be objects, strings or numbers.
			Object value = jsonArray.get(i);
			if (isArray) {
				Array.set(result, i, JSON.parseObject(JSON.toJSONString(value), componentType));
			} else {
				((List) result).add(JSON.parseObject(JSON.toJSONString(value), componentType));
			}
		}
		return result;
	}

	private static String readContentAsString(InputStream input, String charset)
			throws IOException {
		BufferedReader reader = new BufferedReader(new InputStreamReader(input,
				charset), BUFFER_SIZE);
		String line = null;
		StringBuilder sb = new StringBuilder();
		// readLine drops line breaks, so lines are joined directly; for JSON this loses nothing,
		// since breaks between tokens carry no meaning.
		while ((line = reader.readLine()) != null) {
			sb.append(line);
		}
		// Both the reader and the underlying stream are closed here, so callers must not read the
		// stream again.
		reader.close();
		input.close();

		return sb.toString();
	}
}
