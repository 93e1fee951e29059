/*
 * Loads images into ImageViews with Glide, using one drawable chosen by kind as both the
 * placeholder and the error image. Every public load goes through request(). It returns null, and
 * the load is skipped, when the context is null or is a finishing or destroyed Activity. The
 * caller then adds dontAnimate or a rounded-corner transformation if needed and calls into().
 */
package com.lormevo.sysatia.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Build;
import android.support.annotation.DrawableRes;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.lormevo.sysatia.R;

import java.io.File;

/**
 * Glide 加载网络或本地图片。kind 选择占位图：0 图片，1 头像，2 服务站，3 需求，5 等级图标，6 飞机。
 */
public class ImageLoader {

    public static void loadImage(Context context, String url, int kind, ImageView imageView) {
        loadImage(context, url, kind, imageView, false);
    }

    /**
     * 本地图片文件（如聊天头像）；file 为 null 时显示占位图。
     */
    public static void loadImage(Context context, File file, int kind, ImageView imageView) {
        // Turning the file into a path string lets it share the url route through request().
        loadImage(context, file == null ? null : file.getAbsolutePath(), kind, imageView, false);
    }

    /**
     * dontAnimate 为 true 时不做淡入（圆形头像 CircleImageView 需要）。
     */
    public static void loadImage(Context context, String url, int kind, ImageView imageView, boolean dontAnimate) {
        DrawableRequestBuilder<String> request = request(context, url, kind);
        // Null means the context cannot host a load; nothing is set on the view, so it keeps its
        // current image.
        if (request == null) {
            return;
        }
        if (dontAnimate) {
            request.dontAnimate();
        }
        request.into(imageView);
    }

    /**
     * 圆角图片（圆角 8dp）。
     */
    public static void loadRoundedImage(Context context, String url, ImageView imageView) {
        DrawableRequestBuilder<String> request = request(context, url, 0);
        if (request != null) {
            // The 8 dp radius is converted with the context's density, e.g. 16 px at density 2.
            // Kind 0 selects the photo placeholder.
            request.transform(new RoundedCorners(context, DensityUtils.dpToPx(context, 8))).into(imageView);
        }
    }

    private static DrawableRequestBuilder<String> request(Context context, String url, int kind) {
        // Loads for a finishing or destroyed Activity are skipped instead of started.
        if (context == null || isDestroyed(context)) {
            return null;
        }
        int placeholder = placeholder(kind);
        return Glide.with(context).load(url).placeholder(placeholder).error(placeholder);
    }

    private static boolean isDestroyed(Context context) {
        if (!(context instanceof Activity)) {
            return false;
        }
        Activity activity = (Activity) context;
        // isDestroyed exists only from API 17, so older versions rely on isFinishing alone.
        return activity.isFinishing() || (Build.VERSION.SDK_INT >= 17 && activity.isDestroyed());
    }

    @DrawableRes
    private static int placeholder(int kind) {
        // Kinds not listed, including 0 and 4, fall back to the photo placeholder.
        switch (kind) {
            case 1:
                return R.drawable.ic_placeholder_avatar;
            case 2:
                return R.drawable.ic_placeholder_station;
            case 3:
                return R.drawable.ic_placeholder_demand;
            case 5:
                return R.drawable.ic_placeholder_grade;
            case 6:
                return R.drawable.ic_placeholder_plane;
            default:
                return R.drawable.ic_placeholder_photo;
        }
    }

    /** 把图片裁成圆角。 */
    private static class RoundedCorners extends BitmapTransformation {
        private final float radius;

        RoundedCorners(Context context, float radius) {
            super(context);
            this.radius = radius;
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            int width = toTransform.getWidth();
            int height = toTransform.getHeight();
            // A pooled bitmap of the source size is reused when one is free; otherwise a new one
            // is allocated. The output keeps the source dimensions and ignores outWidth and
            // outHeight.
            Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            }
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            // The shader paints the source pixels only inside the rounded rectangle, so the
            // corners outside it are left unpainted.
            paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            new Canvas(result).drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
            return result;
        }

        @Override
        public String getId() {
            // The id includes the radius, so Glide's cache keeps results for different radii
            // apart.
            return "ImageLoader.RoundedCorners(" + radius + ")";
        }
    }
}
