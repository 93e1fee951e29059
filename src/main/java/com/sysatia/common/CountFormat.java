/*
 * Formats a count for display: above 10000 it becomes tens of thousands with two decimals, e.g.
 * 25000 gives "2.50万".
 */
package com.sysatia.common;

import android.annotation.SuppressLint;

public class CountFormat {
    @SuppressLint("DefaultLocale")
    public static String formatCount(int count) {
        if (count > 10000) {
            return String.format("%.2f", count / 10000.0) + "万";
        }
        return String.valueOf(count);
    }
}
