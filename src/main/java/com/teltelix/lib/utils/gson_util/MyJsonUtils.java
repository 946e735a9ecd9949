package com.teltelix.lib.utils.gson_util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * JSON to objects and back. Untyped values keep whole numbers as Long, so ids survive a
 * round trip through toJson.
 */
public class MyJsonUtils {

    private static final Gson GSON = new GsonBuilder()
            .setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE)
            .create();

    /**
     * A JSON object as T.
     */
    public static <T> T JsonO(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }

    /**
     * A JSON array as a list of T.
     */
    public static <T> List<T> JsonA(String json, Class<T> clazz) {
        return GSON.fromJson(json, TypeToken.getParameterized(List.class, clazz).getType());
    }

    public static String toJson(Object obj) {
        return GSON.toJson(obj);
    }
}
