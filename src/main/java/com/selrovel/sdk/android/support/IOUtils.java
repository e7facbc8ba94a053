package com.selrovel.sdk.android.support;

import android.util.Log;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.apache.http.util.ByteArrayBuffer;

/**
 * 输入输出的帮助类
 *
 */
public class IOUtils {

    private static final String TAG = "IOUtils";

    private static final int BUFFER_SIZE = 4096;

    /**
     * Converts input stream into String by using default "UTF-8" encoding.
     *
     * @param input InputStream to convert
     * @return String result
     */
    public static String inputStreamToString(InputStream input) {
        return  inputStreamToString(input, "UTF-8");
    }

    /**
     * Converts input stream into string by using provided encoding.
     *
     * @param input InputStream to convert
     * @param encoding string encoding
     * @return result string
     */
    public static String inputStreamToString(InputStream input, String encoding) {
        // Returns "" rather than null when reading or decoding fails, and logs the error.
        String result = "";
        BufferedInputStream bfIptStream = null;
        try {
            // Closing this wrapper in finally also closes the caller's stream, unlike copy.
            bfIptStream = new BufferedInputStream(input);
            ByteArrayBuffer btAryBuffer = new ByteArrayBuffer(50);
            int current = 0;
            // Reads one byte per call into a buffer that starts at 50 bytes and grows. The whole
            // stream is held in memory before decoding.
            while ((current = bfIptStream.read()) != -1) {
                btAryBuffer.append((byte) current);
            }
            result = org.apache.http.util.EncodingUtils.getString(btAryBuffer.toByteArray(), encoding);
        } catch (Exception e) {
            Log.e("Request", "inputStreamToString Exception: " + e.getMessage(), e);
        } finally {
            close(bfIptStream);
        }
        return result;
    }

    /**
     * Copies all bytes from input stream to provided output stream without
     * closing either stream.
     *
     * @param in source stream
     * @param out output stream
     * @throws IOException thrown on each error to inform about fail
     */
    public static void copy(InputStream in, OutputStream out)
            throws IOException {
        // A read may fill the 4096-byte array only partly, so only the first read bytes of each
        // chunk are written.
        byte[] b = new byte[BUFFER_SIZE];
        int read;
        while ((read = in.read(b)) != -1) {
            out.write(b, 0, read);
        }
    }

    /**
     * closes stream and logs the exception if one is thrown
     *
     * @param closeable stream
     */
    public static void close(Closeable closeable) {
        // A null argument is ignored, and a failing close is logged rather than thrown.
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException exp) {
                Log.e(TAG, "Could not close stream", exp);
            }
        }
    }
}
