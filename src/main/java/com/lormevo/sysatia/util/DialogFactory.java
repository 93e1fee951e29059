/*
 * Builds dialogs on two themes: a loading dialog that the caller must show, and layout-based
 * dialogs that show() configures and displays at once. The bottom and full-screen variants differ
 * only in gravity and window height, and both span the full screen width.
 */
package com.lormevo.sysatia.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.StyleRes;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.lormevo.sysatia.R;

/**
 * 创建常用对话框：加载中、底部弹出、全屏。
 */
public class DialogFactory {

    /**
     * 加载中对话框（进度圈和文字），未显示；返回键可关闭，点外部不关闭。
     */
    public static Dialog createLoadingDialog(Context context, String msg) {
        Dialog dialog = new Dialog(context, R.style.UtilLoadingDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_loading);
        // An empty or null msg keeps whatever text the layout defines.
        if (!TextUtils.isEmpty(msg)) {
            ((TextView) dialog.findViewById(R.id.tv_dialog_loading)).setText(msg);
        }
        // The back key still cancels, because setCancelable is left at its default.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /**
     * 从底部弹出、与屏幕同宽的对话框，显示后返回；animStyle 是窗口动画样式。
     */
    public static Dialog showBottomDialog(Activity activity, @LayoutRes int layoutId, @StyleRes int animStyle, boolean cancelable) {
        return show(activity, layoutId, animStyle, cancelable, Gravity.BOTTOM, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    /**
     * 占满屏幕的对话框，显示后返回；animStyle 是窗口动画样式。
     */
    public static Dialog showFullScreenDialog(Activity activity, @LayoutRes int layoutId, @StyleRes int animStyle, boolean cancelable) {
        return show(activity, layoutId, animStyle, cancelable, Gravity.CENTER, WindowManager.LayoutParams.MATCH_PARENT);
    }

    private static Dialog show(Activity activity, int layoutId, int animStyle, boolean cancelable, int gravity, int height) {
        Dialog dialog = new Dialog(activity, R.style.UtilDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layoutId);
        // One flag drives both back-key and outside-touch cancellation, so one cannot be allowed
        // without the other.
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(gravity);
            // A value of 0 means no style is given, and the theme's window animations stay.
            if (animStyle != 0) {
                window.setWindowAnimations(animStyle);
            }
            // Clearing the decor padding lets the content reach the screen edges. setLayout then
            // forces full width, with height WRAP_CONTENT for the bottom dialog or MATCH_PARENT
            // for full screen.
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, height);
        }
        // Gravity, animation and size are set before showing, so the dialog first appears in its
        // final form.
        dialog.show();
        return dialog;
    }
}
