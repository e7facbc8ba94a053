/*
 * Checked exception carrying an error reported by the server: a code, an optional description and
 * URI, and per-field items. The code doubles as the exception message, so getMessage returns it.
 */
package com.selrovel.sdk.android.exception;

/**
 * 服务端返回的错误
 */
public class ServiceException extends Exception {
    private static final long serialVersionUID = -3514470530316302917L;
    private String            error;
    private String            error_description;
    private String            error_uri;
    /**
     * Null until setError_items is called; neither constructor sets it, nor error_uri.
     */
    private ErrorItem[]       error_items;

    public ServiceException(String error) {
        super(error);
        this.error = error;
    }

    /**
     * Chains to the one-argument constructor, so the message stays the error code and the
     * description is reachable only through getError_description.
     */
    public ServiceException(String error, String description) {
        this(error);
        this.error_description = description;
    }

    public String getError() {
        return error;
    }

    public String getError_description() {
        return error_description;
    }

    public void setError_description(String error_description) {
        this.error_description = error_description;
    }

    public String getError_uri() {
        return error_uri;
    }

    public void setError_uri(String error_uri) {
        this.error_uri = error_uri;
    }

    public ErrorItem[] getError_items() {
        return error_items;
    }

    public void setError_items(ErrorItem[] error_items) {
        this.error_items = error_items;
    }

    /**
     * One field's error, as in the server's error_items.
     */
    public static class ErrorItem {
        private String field;
        private String msg;

        public String getField() {
            return field;
        }

        public String getMsg() {
            return msg;
        }
    }
}
