/*
 * Composes a labelled picture: draw copies a bitmap onto a taller white canvas and centres one
 * line of text under it, sized with the display's sp and dp scaling. decodeBitmap loads an image
 * file downsampled by a power of two. The two methods are independent and keep no state.
 */
package com.lormevo.sysatia.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;

/**
 * 二维码图片加工：在图下方写上文字（如飞机编号）；读入本地照片。
 */
public class QRCodeLogoDrawer {

    /** decodeBitmap 读入的图片最长边不超过这个像素数。 */
    private static final int MAX_SIDE = 1280;

    /**
     * 返回新图：白底，上面是 bitmap，下面居中写 text；textSize 单位 sp，margin 单位 dp（文字上下留白）。
     */
    public static Bitmap draw(Context context, Bitmap bitmap, String text, int textSize, int textColor, int margin) {
        if (bitmap == null) {
            return null;
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(textColor);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize, context.getResources().getDisplayMetrics()));
        int space = DensityUtils.dpToPx(context, margin);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // Full line height from ascent to descent, rounded up so the glyphs are not cut at the
        // bottom.
        int textHeight = (int) Math.ceil(metrics.descent - metrics.ascent);
        // Keeps the source width; the height adds the text line plus space above and below it. For
        // example, a 400×400 image with 30 px text and 20 px space gives 400×470.
        Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight() + textHeight + space * 2, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(bitmap, 0, 0, null);
        // ascent is negative, so subtracting it puts the top of the text exactly space pixels
        // below the image.
        canvas.drawText(text == null ? "" : text, result.getWidth() / 2f, bitmap.getHeight() + space - metrics.ascent, paint);
        return result;
    }

    /**
     * 读入本地图片，按 2 的幂缩小到最长边不超过 MAX_SIDE；读不出时返回 null。
     */
    public static Bitmap decodeBitmap(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // This first pass reads only the size into options and allocates no pixels.
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // Doubles until the longest side fits: 4000×3000 tries 4000, then 2000, then 1000, ending
        // with sample 4.
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        // Reuses the same options, so the second pass decodes pixels at the chosen sample size.
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }
}
