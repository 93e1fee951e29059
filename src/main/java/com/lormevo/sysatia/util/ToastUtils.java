/*
 * Shows short Toasts through the application context from any thread; calls made off the main
 * thread are posted to a Handler on the main looper. Every overload accepts the type argument, but
 * it does not change what is shown.
 */
package com.lormevo.sysatia.util;

import android.os.Handler;
import android.os.Looper;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.widget.Toast;

import com.lormevo.sysatia.app.FlyApplication;

/**
 * Toast 提示。type 是提示类别：1 成功，2 错误，3 提示，5 网络；目前都显示为普通 Toast。
 */
public class ToastUtils {

    public static final int TYPE_SUCCESS = 1;
    public static final int TYPE_ERROR = 2;
    public static final int TYPE_PROMPT = 3;
    public static final int TYPE_NETWORK = 5;

    /**
     * Bound to the main looper when the class loads, so posts from any thread run on the UI
     * thread.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void show(final String msg, int type) {
        // Shows nothing for empty text or while the application instance is not yet set.
        if (TextUtils.isEmpty(msg) || FlyApplication.getInstance() == null) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // Already on the main thread, so the Toast is shown at once without a post.
            Toast.makeText(FlyApplication.getInstance(), msg, Toast.LENGTH_SHORT).show();
        } else {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(FlyApplication.getInstance(), msg, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * The resource is resolved on the calling thread, before the thread check.
     */
    public static void show(@StringRes int resId, int type) {
        show(ResourceUtils.getString(resId), type);
    }

    /**
     * Defaults to TYPE_PROMPT.
     */
    public static void show(String msg) {
        show(msg, TYPE_PROMPT);
    }

    public static void show(@StringRes int resId) {
        show(resId, TYPE_PROMPT);
    }

}
