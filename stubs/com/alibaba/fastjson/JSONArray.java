/*
 * Stand-in for the JSON library's array type, written for this SDK's calls; wraps Gson's JsonArray.
 */
package com.alibaba.fastjson;

import com.google.gson.JsonArray;

public class JSONArray extends JSON {

    JSONArray(JsonArray array) {
        super(array);
    }

    public int size() {
        return ((JsonArray) element).size();
    }

    public Object get(int index) {
        return wrap(((JsonArray) element).get(index));
    }
}
