/*
 * Logs msg at info level, tagged with the class's simple name; a null msg prints as "null".
 */
package com.lormevo.sysatia.util;

import android.util.Log;

/**
 * 日志（info 级），tag 为调用类的简单类名。
 */
public class LogUtil {

    public static void log(Class<?> clazz, String msg) {
        Log.i(clazz.getSimpleName(), String.valueOf(msg));
    }
}
