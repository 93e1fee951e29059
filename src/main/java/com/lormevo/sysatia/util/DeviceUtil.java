/*
 * Reads this app's own versionName from PackageManager. A missing package entry and a null name
 * both become an empty string, so callers never get null.
 */
package com.lormevo.sysatia.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 应用版本信息。
 */
public class DeviceUtil {

    /**
     * 清单中的 versionName；取不到时为 ""。
     */
    public static String getVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
