// Stand-in for the maker's com.moli68.library (util): JSON to and from beans with Gson; bad input gives null.
package com.moli68.library.util;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class GsonUtils {
    private static final Gson GSON = new Gson();

    public static String getStringFromBean(Object bean) {
        return GSON.toJson(bean);
    }

    public static <T> T getFromClass(String json, Class<T> cls) {
        try {
            return GSON.fromJson(json, cls);
        } catch (Exception e) {
            return null;
        }
    }

    @SuppressWarnings("unchecked")
    public static <T> List<T> getFromList(String json, Class<T> cls) {
        try {
            return (List<T>) GSON.fromJson(json, TypeToken.getParameterized(List.class, cls).getType());
        } catch (Exception e) {
            return null;
        }
    }
}
