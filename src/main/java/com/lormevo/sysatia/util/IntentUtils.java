/*
 * Starts Activities by class. All three overloads build the Intent through intent(), which copies
 * extras only when a Bundle is given. The requestCode overload uses startActivityForResult, so the
 * result comes back to the calling activity's onActivityResult.
 */
package com.lormevo.sysatia.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * 页面跳转（ActivityNavigator、ActivityUtils 的调用也用这个类）。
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

    private static Intent intent(Activity activity, Class<?> target, Bundle extras) {
        Intent intent = new Intent(activity, target);
        if (extras != null) {
            intent.putExtras(extras);
        }
        return intent;
    }
}
