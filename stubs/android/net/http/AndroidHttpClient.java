/*
 * Stand-in for android.net.http.AndroidHttpClient, which Android ships in the optional
 * org.apache.http.legacy library that android-all 15 lacks. Only the two members the SDK calls.
 */
package android.net.http;

import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpRequest;

public final class AndroidHttpClient {

    private AndroidHttpClient() {
    }

    /**
     * The entity's content, read through a GZIPInputStream when it is gzip-encoded.
     */
    public static InputStream getUngzippedContent(HttpEntity entity) throws IOException {
        InputStream content = entity.getContent();
        Header encoding = entity.getContentEncoding();
        if (content != null && encoding != null && encoding.getValue().toLowerCase().contains("gzip")) {
            return new GZIPInputStream(content);
        }
        return content;
    }

    /**
     * Asks the server for a gzip-encoded answer.
     */
    public static void modifyRequestToAcceptGzipResponse(HttpRequest request) {
        request.addHeader("Accept-Encoding", "gzip");
    }
}
