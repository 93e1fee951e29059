/*
 * Thin wrappers that resolve string, colour and layout resources. When no context is passed they
 * use the application instance, so they work outside an Activity.
 */
package com.lormevo.sysatia.util;

import android.content.Context;
import android.support.annotation.ColorRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lormevo.sysatia.app.FlyApplication;

/**
 * 读取资源（字符串、颜色、布局）（ResUtils 的调用也用这个类）。
 */
public class ResourceUtils {

    public static String getString(@StringRes int resId) {
        return FlyApplication.getInstance().getString(resId);
    }

    public static int getColor(@ColorRes int resId) {
        return getColor(FlyApplication.getInstance(), resId);
    }

    /**
     * ContextCompat picks the right platform call on older API levels.
     */
    public static int getColor(Context context, @ColorRes int resId) {
        return ContextCompat.getColor(context, resId);
    }

    public static View inflate(Context context, @LayoutRes int layoutId, ViewGroup parent, boolean attachToRoot) {
        // With attachToRoot true and a parent given, the returned view is the parent, not the
        // inflated layout.
        return LayoutInflater.from(context).inflate(layoutId, parent, attachToRoot);
    }
}
