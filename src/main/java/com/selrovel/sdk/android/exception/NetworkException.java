/*
 * Checked exception that wraps the cause of a failed request together with the URL, the parameters
 * and the method, so a handler can see what was being sent.
 */
package com.selrovel.sdk.android.exception;

import java.util.Map;

/**
 * 网络异常
 */
public class NetworkException extends Exception {
    private static final long        serialVersionUID = 2866088988644477966L;
    private String                   url;
    private Map<String, Object>      parameters;
    private String                   method;

    public NetworkException(Exception exception, String url, Map<String, Object> parameters,
                            String method) {
        // The message is taken from the cause, so a null cause throws NullPointerException here.
        super(exception.getMessage(), exception);
        this.url = url;
        // The map is kept by reference, so later changes to the caller's map show through
        // getParameters.
        this.parameters = parameters;
        this.method = method;
    }

    public String getUrl() {
        return url;
    }

    public Map<String, Object> getParameters() {
        return parameters;
    }

    public String getMethod() {
        return method;
    }

}
