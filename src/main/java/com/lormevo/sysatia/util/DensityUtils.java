/*
 * Converts dp and sp to pixels with TypedValue.applyDimension. The Context overload rounds to an
 * int using that context's metrics. The others use the system metrics and keep the fraction, e.g.
 * 1.5 dp at density 2 gives 3.0.
 */
package com.lormevo.sysatia.util;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;

/**
 * dp/sp 与像素换算。不带 Context 的方法用系统的显示参数，返回 float。
 */
public class DensityUtils {

    public static int dpToPx(Context context, float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }

    public static float dpToPx(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }

    public static float spToPx(float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, Resources.getSystem().getDisplayMetrics());
    }
}
