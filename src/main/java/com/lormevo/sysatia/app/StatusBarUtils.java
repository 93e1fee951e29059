/*
 * Sets window flags so that content draws under the status bar, and reads the bar's height so a
 * screen can pad its header by it.
 */
package com.lormevo.sysatia.app;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar: a see-through bar over the screen's own header image.
 */
public class StatusBarUtils {

    public static void setStatusBar(Activity activity) {
        Window window = activity.getWindow();
        if (Build.VERSION.SDK_INT >= 21) {
            // setStatusBarColor only applies with the draws-backgrounds flag set and the
            // translucent flag cleared, hence this order before the colour is set.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            // These layout flags let the content extend under the now transparent bar, while the
            // insets stay stable as system bars show and hide.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        } else {
            // Below 21 there is no setStatusBarColor, so the translucent flag alone is what lets
            // content reach under the bar.
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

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

    public static int getStatusBarHeight(Context context) {
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Looks up the framework's status_bar_height dimension by name, and returns 0 when the
        // platform does not define it.
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }
}
