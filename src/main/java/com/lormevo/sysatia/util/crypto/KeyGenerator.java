/*
 * Supplies the cipher settings and builds the key string that CryptoUtil uses. The key joins two
 * fixed words, a string resource and a computed number. createKey rebuilds it on each call and
 * also stores it in the public static lastKey.
 */
package com.lormevo.sysatia.util.crypto;

import android.content.Context;

import com.lormevo.sysatia.R;

public class KeyGenerator {

    public static final String IV = "16-Bytes--Sample";
    public static final String CHARSET = "UTF-8";
    public static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
    public static String lastKey = null;

    public KeyGenerator() {
    }

    public static String createKey(Context context) {
        return lastKey = getVendorPrefix() +  getResourceKeyPart(context) + getAppSuffix() + getNumberPart();
    }

    private static String getVendorPrefix() {
        return "Sample";
    }

    private static String getResourceKeyPart(Context context) {
        return context.getResources().getString(R.string.guess_what_part);
    }

    private static String getAppSuffix() {
        return "App";
    }

    private static String getNumberPart() {
        // lcm(3, 4) is 12, so the key ends in "12".
        return "" + lcm(3, 4);
    }

    /**
     * Tries each i from 1 up to n1 * n2 and keeps the first one divisible by both; for (3, 4) it
     * rejects 1 to 11 and stops at 12. If either argument is 0, the loop never runs and 0 is
     * returned.
     */
    private static int lcm(int n1, int n2) {
        int max = n1 * n2;

        int result = max;
        for (int i = 1; i <= max; i++) {
            if (i % n1 == 0 && i % n2 == 0) {
                result = i;
                break;
            }
        }

        return result;
    }
}
