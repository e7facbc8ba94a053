/*
 * Stream helpers: one reads a whole stream into a string in a given encoding, one copies one
 * stream into another in fixed chunks, and one closes a resource while only logging failures.
 */
package com.selrovel.sdk.android.common;

import android.util.Log;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.apache.http.util.ByteArrayBuffer;
import org.apache.http.util.EncodingUtils;

public class IOUtils {
	private static final String TAG = "IOUtils";
	private static final int BUFFER_SIZE = 4096;

	/**
	 * Reads one byte at a time through a buffered wrapper into a growable buffer that starts at 50
	 * bytes, then decodes all of it at the end. Any exception is logged and "" is returned, the
	 * same result as an empty stream.
	 */
	public static String inputStreamToString(InputStream input, String encoding) {
		String result = "";
		BufferedInputStream bfIptStream = null;
		try {
			bfIptStream = new BufferedInputStream(input);
			ByteArrayBuffer btAryBuffer = new ByteArrayBuffer(50);
			int current = 0;
			while ((current = bfIptStream.read()) != -1) {
				btAryBuffer.append((byte) current);
			}
			result = EncodingUtils.getString(btAryBuffer.toByteArray(),encoding);
		} catch (Exception e) {
			Log.e("Request","inputStreamToString Exception: " + e.getMessage(), e);
		} finally {
			// Closing the BufferedInputStream also closes the caller's input stream.
			close(bfIptStream);
		}
		return result;
	}

	public static String inputStreamToString(InputStream input) {
		return inputStreamToString(input,"UTF-8");
	}
	
	/**
	 * Copies in 4096-byte chunks and writes only the count actually read; it neither flushes nor
	 * closes either stream, and IOException propagates to the caller.
	 */
	public static void copy(InputStream in, OutputStream out) throws IOException {
		byte[] b = new byte[BUFFER_SIZE];
		int read;
		while ((read = in.read(b)) != -1) {
			out.write(b, 0, read);
		}
	}

	/**
	 * Accepts null, and logs any IOException from close instead of throwing it.
	 */
	public static void close(Closeable closeable) {
		try {
			if (closeable != null) {
				closeable.close();
			}
		} catch (IOException exp) {
			Log.e(TAG, "Could not close stream", exp);
		}
	}

}
