/*
 * Shortens the installed version name to the part before any suffix.
 */
package com.lormevo.sysatia.util;

import android.content.Context;

/**
 * 上报给服务器的版本号。
 */
public class VersionUtil {

    /**
     * versionName 中第一个 "-" 或空格之前的部分，如 "2.0.1-debug" -> "2.0.1"。
     */
    public static String getVersionPrefix(Context context) {
        String name = DeviceUtil.getVersionName(context);
        // With no '-' or space the whole name is returned; a name that starts with '-' gives an
        // empty string.
        int end = name.length();
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            if (c == '-' || c == ' ') {
                end = i;
                break;
            }
        }
        return name.substring(0, end);
    }
}
