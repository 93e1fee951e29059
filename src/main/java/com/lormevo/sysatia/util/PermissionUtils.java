/*
 * Filters the requested permissions down to those not yet granted. It then either reports success
 * at once or asks the system for only the missing ones. Nothing here waits for the user's answer,
 * so the same requestCode must be matched in the activity's result handler.
 */
package com.lormevo.sysatia.util;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.lormevo.sysatia.model.callback.TaskCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 运行时权限。已全部授权时立即回调 onStart()；否则向系统申请缺少的权限，用户的选择由 activity 的
 * onRequestPermissionsResult(requestCode, ...) 收到。
 */
public class PermissionUtils {

    public static void requestPermission(Activity activity, String permission, int requestCode, TaskCallback callback) {
        requestPermissions(activity, new String[]{permission}, requestCode, callback);
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode, TaskCallback callback) {
        List<String> missing = new ArrayList<>();
        // For example, asking for camera and storage with only camera granted requests storage
        // alone.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            // callback may be null when the caller only needs the system prompt.
            if (callback != null) {
                callback.onStart();
            }
        } else {
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), requestCode);
        }
    }
}
