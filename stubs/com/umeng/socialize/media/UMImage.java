// Stand-in for the unserved UMeng SDK (share, third-party sign-in, analytics): only the members this app uses.
// No sign-in or share service is behind it; it reports that through the listeners.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

/** An image to share: a web address, a drawable resource or a bitmap (nothing is shared here). */
public class UMImage {
    public UMImage(Context context, String url) {
    }

    public UMImage(Context context, int resId) {
    }

    public UMImage(Context context, Bitmap bitmap) {
    }

    public void setThumb(UMImage thumb) {
    }
}
