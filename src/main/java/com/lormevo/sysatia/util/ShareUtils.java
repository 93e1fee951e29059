package com.lormevo.sysatia.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.support.annotation.DrawableRes;
import android.text.TextUtils;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * Shares through UMeng's share board. The outcome reaches the caller's listener only; UMeng is a
 * stand-in here (stubs/com/umeng), so every share ends in onError.
 */
public class ShareUtils {

    private ShareUtils() {
    }

    /** Shares a web page; the thumbnail is loaded from imageUrl, or left out when it is empty. */
    public static void share(Activity activity, String url, String imageUrl, String title, String desc,
                             UMShareListener listener) {
        UMImage thumb = TextUtils.isEmpty(imageUrl) ? null : new UMImage(activity, imageUrl);
        shareWeb(activity, url, thumb, title, desc, listener);
    }

    /** Shares a web page with a drawable resource as its thumbnail. */
    public static void share(Activity activity, String url, @DrawableRes int thumbRes, String title, String desc,
                             UMShareListener listener) {
        shareWeb(activity, url, new UMImage(activity, thumbRes), title, desc, listener);
    }

    /** Shares a picture, with a drawable resource as its thumbnail. */
    public static void shareImage(Activity activity, Bitmap bitmap, @DrawableRes int thumbRes,
                                  UMShareListener listener) {
        UMImage image = new UMImage(activity, bitmap);
        image.setThumb(new UMImage(activity, thumbRes));
        new ShareAction(activity).withMedia(image).setCallback(listener).open();
    }

    private static void shareWeb(Activity activity, String url, UMImage thumb, String title, String desc,
                                 UMShareListener listener) {
        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        web.setDescription(desc);
        if (thumb != null) {
            web.setThumb(thumb);
        }
        new ShareAction(activity).withMedia(web).setCallback(listener).open();
    }
}
