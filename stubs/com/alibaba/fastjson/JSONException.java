/*
 * Stand-in for the JSON library's exception, written for this SDK's calls (the parsing is Gson's).
 */
package com.alibaba.fastjson;

public class JSONException extends RuntimeException {
    private static final long serialVersionUID = 1L;

    public JSONException(String message) {
        super(message);
    }
}
