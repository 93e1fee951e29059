/*
 * Wraps Android logging so debug, info and error messages are written only while the static
 * enabled flag is true, with every tag prefixed.
 */
package com.sysatia.common;

import android.util.Log;

public class DebugLog {
    /**
     * Starts false, so nothing is logged until a caller sets it; all callers share it.
     */
    public static boolean enabled = false;
    public static final String TAG_PREFIX = "ygl";

    public static void debug(String tag, String msg) {
        if (enabled) {
            Log.d(TAG_PREFIX + tag, msg);
        }
    }

    public static void info(String tag, String msg) {
        if (enabled) {
            Log.i(TAG_PREFIX + tag, msg);
        }
    }

    public static void error(String tag, String msg) {
        if (enabled) {
            Log.e(TAG_PREFIX + tag, msg);
        }
    }
}
