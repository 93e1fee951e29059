package com.lormevo.sysatia.util;

import android.util.Log;

/**
 * 日志，tag 为调用类的简单类名。d/debug 是 debug 级，i/info/log 是 info 级。
 */
public class LogUtil {

    public static void d(Class<?> clazz, String msg) {
        Log.d(clazz.getSimpleName(), String.valueOf(msg));
    }

    public static void debug(Class<?> clazz, String msg) {
        d(clazz, msg);
    }

    public static void i(Class<?> clazz, String msg) {
        Log.i(clazz.getSimpleName(), String.valueOf(msg));
    }

    public static void info(Class<?> clazz, String msg) {
        i(clazz, msg);
    }

    public static void log(Class<?> clazz, String msg) {
        i(clazz, msg);
    }
}
