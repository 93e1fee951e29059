// Stand-in for the unserved LQREmoji library (com.lqr.emoji); it is not the library.
// Only the members this app uses.
package com.lqr.emoji;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

/**
 * Puts a message's text into a view. The library draws its emoji pictures for the emoticon codes in
 * the text; this stand-in carries no pictures, so the codes stay as written.
 */
public final class MoonUtils {

    private MoonUtils() {
    }

    /** align is where the library would align its emoji pictures; there are none here. */
    public static void identifyFaceExpression(Context context, View textView, String value, int align) {
        if (textView instanceof TextView) {
            ((TextView) textView).setText(value);
        }
    }
}
