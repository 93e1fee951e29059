package com.lormevo.sysatia.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * 页面跳转。start/open/startWithExtras 等是同一操作的别名（ActivityNavigator、ActivityUtils 的调用也用这个类）。
 */
public class IntentUtils {

    public static void startActivity(Activity activity, Class<?> target) {
        startActivity(activity, target, null);
    }

    public static void startActivity(Activity activity, Class<?> target, Bundle extras) {
        activity.startActivity(intent(activity, target, extras));
    }

    public static void startActivity(Activity activity, Class<?> target, Bundle extras, int requestCode) {
        activity.startActivityForResult(intent(activity, target, extras), requestCode);
    }

    public static void startActivityForResult(Activity activity, Class<?> target, Bundle extras, int requestCode) {
        startActivity(activity, target, extras, requestCode);
    }

    public static void startActivityWithBundle(Activity activity, Class<?> target, Bundle extras) {
        startActivity(activity, target, extras);
    }

    public static void start(Activity activity, Class<?> target) {
        startActivity(activity, target, null);
    }

    public static void start(Activity activity, Class<?> target, Bundle extras) {
        startActivity(activity, target, extras);
    }

    public static void start(Activity activity, Class<?> target, Bundle extras, int requestCode) {
        startActivity(activity, target, extras, requestCode);
    }

    public static void startForResult(Activity activity, Class<?> target, Bundle extras, int requestCode) {
        startActivity(activity, target, extras, requestCode);
    }

    public static void startWithExtras(Activity activity, Class<?> target, Bundle extras) {
        startActivity(activity, target, extras);
    }

    public static void open(Activity activity, Class<?> target) {
        startActivity(activity, target, null);
    }

    public static void open(Activity activity, Class<?> target, Bundle extras) {
        startActivity(activity, target, extras);
    }

    public static void openWithExtras(Activity activity, Class<?> target, Bundle extras) {
        startActivity(activity, target, extras);
    }

    private static Intent intent(Activity activity, Class<?> target, Bundle extras) {
        Intent intent = new Intent(activity, target);
        if (extras != null) {
            intent.putExtras(extras);
        }
        return intent;
    }
}
