/*
 * Serializes and parses JSON with one shared Gson instance. fromJson returns null for empty input
 * or malformed JSON, so callers must check for null instead of catching exceptions.
 */
package com.lormevo.sysatia.util;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/**
 * Gson 序列化与解析（utils.GsonUtils 的调用也用这个类）。
 */
public class JsonUtils {

    private static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    /**
     * 解析 json；json 为空或格式不对时返回 null。
     */
    public static <T> T fromJson(String json, Class<T> clazz) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return GSON.fromJson(json, clazz);
        } catch (JsonParseException e) {
            return null;
        }
    }
}
