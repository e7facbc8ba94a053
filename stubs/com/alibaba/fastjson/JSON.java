/*
 * Stand-in for the JSON library's entry class, written for this SDK's calls; Gson does the work.
 * JSONObject and JSONArray extend it and wrap Gson's tree.
 */
package com.alibaba.fastjson;

import java.io.IOException;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;

public abstract class JSON {
    static final Gson GSON = new Gson();

    final JsonElement element;

    JSON(JsonElement element) {
        this.element = element;
    }

    /**
     * A JSONObject, a JSONArray, a String, Number or Boolean; null for an empty text or JSON null.
     */
    public static Object parse(String text) {
        if (text == null || text.trim().isEmpty()) {
            return null;
        }
        try {
            return wrap(GSON.getAdapter(JsonElement.class).fromJson(text));
        } catch (IOException | JsonParseException e) {
            throw new JSONException(e.getMessage());
        }
    }

    public static <T> T parseObject(String text, Class<T> clazz) {
        try {
            return GSON.fromJson(text, clazz);
        } catch (JsonParseException e) {
            throw new JSONException(e.getMessage());
        }
    }

    public static <T> T toJavaObject(JSON json, Class<T> clazz) {
        return parseObject(json.toJSONString(), clazz);
    }

    public static String toJSONString(Object object) {
        return object instanceof JSON ? ((JSON) object).toJSONString() : GSON.toJson(object);
    }

    public String toJSONString() {
        return element.toString();
    }

    @Override
    public String toString() {
        return toJSONString();
    }

    static Object wrap(JsonElement element) {
        if (element == null || element.isJsonNull()) {
            return null;
        }
        if (element.isJsonObject()) {
            return new JSONObject(element.getAsJsonObject());
        }
        if (element.isJsonArray()) {
            return new JSONArray(element.getAsJsonArray());
        }
        JsonPrimitive primitive = element.getAsJsonPrimitive();
        if (primitive.isBoolean()) {
            return primitive.getAsBoolean();
        }
        return primitive.isNumber() ? primitive.getAsNumber() : primitive.getAsString();
    }
}
