/*
 * Serializes objects, typed lists and string maps to JSON through one shared Gson built without
 * HTML escaping, so characters such as <, > and = stay literal.
 */
package com.ts.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;

/**
 * 上传用的 JSON（Gson，字段名即键名，null 字段不输出）
 */
public class JSONUtil {

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    public static String parseToJSONString(Object object, Class<?> clazz) {
        return GSON.toJson(object, clazz);
    }

    public static String listToJSONString(List<?> list, Class<?> clazz) {
        // Builds the type List<clazz> so that each element is written as clazz.
        return GSON.toJson(list, TypeToken.getParameterized(List.class, clazz).getType());
    }

    public static String jsonToString(HashMap<String, String> map) {
        return GSON.toJson(map);
    }
}
