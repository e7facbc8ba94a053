package com.selrovel.sdk.android.spi.http;

import org.apache.http.client.HttpClient;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.PoolingClientConnectionManager;

/**
 * The two shared HttpClients: one for reads (GET) and one for writes (POST). Both are safe to use
 * from several threads.
 */
public class HttpClientFactory {

    private static final HttpClient readClient = new DefaultHttpClient(new PoolingClientConnectionManager());

    private static final HttpClient writeClient = new DefaultHttpClient(new PoolingClientConnectionManager());

    public static HttpClient getReadClient() {
        return readClient;
    }

    public static HttpClient getWriteClient() {
        return writeClient;
    }
}
