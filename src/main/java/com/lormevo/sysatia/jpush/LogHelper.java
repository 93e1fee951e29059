/*
 * Wraps android.util.Log at five levels, and each method prints only while the DEBUG switch is
 * true.
 */
package com.lormevo.sysatia.jpush;

import android.util.Log;

public class LogHelper {
    /**
     * Compile-time switch read by every method here; setting it to false silences all output from
     * this class.
     */
    private static final boolean DEBUG = true;

    // 打印级别: 日志打出信息，widget UI 控件传输数据等
    public static void logInfo(String tag, String msg) {
        if (DEBUG) Log.i(tag, msg);
    }

    // 打印级别: 详细的日志测试信息
    public static void logVerbose(String tag, String msg) {
        if (DEBUG) Log.v(tag, msg);
    }

    // 打印级别: 调试日志信息 开发除错
    public static void logDebug(String tag, String msg) {
        if (DEBUG) Log.d(tag, msg);
    }

    // 打印级别: 警告日志
    public static void logWarn(String tag, String msg) {
        if (DEBUG) Log.w(tag, msg);
    }

    // 打印级别: 程序异常信息处
    public static void logError(String tag, String msg) {
        if (DEBUG) Log.e(tag, msg);
    }
}
