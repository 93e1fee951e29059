// Stand-in for the unserved UMeng SDK (share, third-party sign-in, analytics): only the members this app uses.
// No sign-in or share service is behind it; it reports that through the listeners.
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * Builds a share and opens the platform board. No platform is served, so {@link #open()} shares
 * nothing: it reports onError on the main thread, with a null platform since none was chosen.
 */
public class ShareAction {
    private UMShareListener listener;

    public ShareAction(Activity activity) {
    }

    public ShareAction withMedia(UMWeb web) {
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void open() {
        final UMShareListener callback = listener;
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onError(null, new IllegalStateException("No share service is available."));
            }
        });
    }
}
