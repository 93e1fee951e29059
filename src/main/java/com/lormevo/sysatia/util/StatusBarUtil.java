package com.lormevo.sysatia.util;

import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏。
 */
public class StatusBarUtil {

    /**
     * 开关半透明状态栏（4.4 及以上），内容可延伸到状态栏下。
     */
    public static void setTranslucentStatus(Window window, boolean on) {
        if (Build.VERSION.SDK_INT < 19) {
            return;
        }
        if (on) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }
}
