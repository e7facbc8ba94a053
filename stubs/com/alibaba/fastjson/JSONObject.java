/*
 * Stand-in for the JSON library's object type, written for this SDK's calls; wraps Gson's JsonObject.
 */
package com.alibaba.fastjson;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

public class JSONObject extends JSON {

    JSONObject(JsonObject object) {
        super(object);
    }

    private JsonElement member(String key) {
        JsonElement value = ((JsonObject) element).get(key);
        return value == null || value.isJsonNull() ? null : value;
    }

    public Object get(String key) {
        return wrap(member(key));
    }

    public String getString(String key) {
        JsonElement value = member(key);
        if (value == null) {
            return null;
        }
        return value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }

    /**
     * 0 for a missing or null key.
     */
    public long getLongValue(String key) {
        JsonElement value = member(key);
        try {
            return value == null ? 0L : value.getAsLong();
        } catch (RuntimeException e) {
            throw new JSONException("not a number: " + key);
        }
    }

    public <T> T getObject(String key, Class<T> clazz) {
        JsonElement value = member(key);
        try {
            return value == null ? null : GSON.fromJson(value, clazz);
        } catch (JsonParseException e) {
            throw new JSONException(e.getMessage());
        }
    }

    public JSONArray getJSONArray(String key) {
        JsonElement value = member(key);
        // A member that is not an array throws Gson's IllegalStateException here, unlike fastjson,
        // which parses a string member as JSON array text.
        return value == null ? null : new JSONArray(value.getAsJsonArray());
    }
}
