/*
 * Stores key-value settings in one private SharedPreferences file. Writes go through typed put
 * calls and apply. Reads go through getAll, so a value of an unexpected type is converted or
 * replaced by the default rather than throwing.
 */
package com.lormevo.sysatia.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.lormevo.sysatia.app.FlyApplication;

/**
 * 本地存储：应用的一个 SharedPreferences 文件 "sysatia"。
 */
public class SpUtils {

    private static final String FILE_NAME = "sysatia";

    /**
     * Looked up again on each call; the platform caches the instance per file name.
     */
    private static SharedPreferences sp() {
        return FlyApplication.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 取字符串；保存的是其它类型时返回它的文字形式。
     */
    public static String getString(String key, String def) {
        // getAll avoids the ClassCastException that getString throws for non-string values: a
        // stored int 5 comes back as "5".
        Object value = sp().getAll().get(key);
        return value == null ? def : String.valueOf(value);
    }

    public static void putString(String key, String value) {
        // apply writes to disk asynchronously; the new value is visible in memory at once.
        sp().edit().putString(key, value).apply();
    }

    /**
     * 按值的类型保存（String、Integer、Long、Float、Boolean，其余存为字符串）；null 删除该键。
     */
    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = sp().edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            // For example, a Double 1.5 is saved as the string "1.5", so a later get(key, 0.0)
            // returns the default.
            editor.putString(key, String.valueOf(value));
        }
        editor.apply();
    }

    /**
     * 取出保存的值；没有该键，或保存的值与 def 的类型不同时返回 def。def 为 null 时按保存的类型返回。
     */
    @SuppressWarnings("unchecked")
    public static <T> T get(String key, T def) {
        Object value = sp().getAll().get(key);
        if (value == null) {
            return def;
        }
        // Needs an exact type match: a stored Integer 3 read with def 0L returns 0L, not 3.
        if (def != null && !def.getClass().isInstance(value)) {
            return def;
        }
        // With def null, any stored type comes back, and the caller must expect that type.
        return (T) value;
    }
}
