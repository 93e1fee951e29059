// Stand-in for the app's unpublished scan module (com.zxing.activity); it is not that module.
// Only the members this app uses.
package com.zxing.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.SurfaceView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.zxing.view.ViewfinderView;

import java.util.ArrayList;

/**
 * The scanning screen's base. The camera is a device and is not opened here: a frame handed to
 * {@link #decodeFrame} is read with ZXing, and each code read goes to the screen. The app names its
 * codes' prefixes in string resources: qr_code_first_part starts the QR codes it makes (taken
 * off), gift_mask starts a gift code (given to onGiftScanned); any other code is a plane code,
 * added to scanCodes once (then onPlaneScanned).
 */
public abstract class BaseScanActivity extends Activity {

    /** What the scan is for; the screen sets and reads it. */
    protected int scanType;
    /** The plane codes read so far, each once. */
    protected ArrayList<String> scanCodes = new ArrayList<>();
    private boolean lightOn;

    /**
     * Ties the scanner to the screen's preview surface and viewfinder. No camera is opened, so the
     * surface shows no preview.
     */
    public void initCamera(Activity activity, SurfaceView surfaceView, ViewfinderView viewfinderView) {
    }

    public boolean isLightOn() {
        return lightOn;
    }

    /** The torch belongs to the camera, which is not opened; the switch's state is kept. */
    public void setLightOn(boolean lightOn) {
        this.lightOn = lightOn;
    }

    /**
     * Reads a barcode or QR code in the frame and hands its text on.
     *
     * @return whether a code was found
     */
    public boolean decodeFrame(Bitmap frame) {
        int width = frame.getWidth();
        int height = frame.getHeight();
        int[] pixels = new int[width * height];
        frame.getPixels(pixels, 0, width, 0, 0, width, height);
        try {
            String text = new MultiFormatReader()
                    .decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))))
                    .getText();
            onCodeRead(text);
            return true;
        } catch (NotFoundException e) {
            return false;
        }
    }

    private void onCodeRead(String text) {
        String prefix = appString("qr_code_first_part");
        String code = !prefix.isEmpty() && text.startsWith(prefix) ? text.substring(prefix.length()) : text;
        String giftMask = appString("gift_mask");
        if (!giftMask.isEmpty() && code.startsWith(giftMask)) {
            onGiftScanned(code);
        } else if (!scanCodes.contains(code)) {
            scanCodes.add(code);
            onPlaneScanned();
        }
    }

    private String appString(String name) {
        int id = getResources().getIdentifier(name, "string", getPackageName());
        return id == 0 ? "" : getString(id);
    }

    /** A new plane code was added to scanCodes. */
    protected abstract void onPlaneScanned();

    /** A gift code was read. */
    protected abstract void onGiftScanned(String giftCode);
}
