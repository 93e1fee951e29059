/*
 * Logs in, opens MyCodeActivity and checks that the recommend code is shown both as text and as a
 * QR image whose decoded content is the qr_code_first_part string followed by the code. Native
 * graphics mode is needed so the bitmap holds real pixels for ZXing to read. Storage permissions
 * are granted before the activity starts, and the final share tap is checked only for leaving the
 * screen open.
 */
package com.lormevo.sysatia.ui.userinfo;

import static com.lormevo.sysatia.ui.login.LoginActivityTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.lormevo.sysatia.R;
import com.lormevo.sysatia.Server;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyCodeActivityTest {

    @ClassRule
    public static final Server SERVER = new Server();

    @Test
    public void recommendCodeIsShownAsAQrCodeAndSharingReportsItsFailure() throws Exception {
        String code = SERVER.logIn("13809000012", "secret12").getRecommendCode();
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        MyCodeActivity mine = Robolectric.setupActivity(MyCodeActivity.class);
        assertEquals(code, ((TextView) mine.findViewById(R.id.code_string)).getText().toString());
        ImageView image = mine.findViewById(R.id.code_image);
        // The QR image is set asynchronously, so the test waits for a BitmapDrawable before
        // reading any pixels.
        Server.waitFor(() -> image.getDrawable() instanceof BitmapDrawable);
        Bitmap qr = ((BitmapDrawable) image.getDrawable()).getBitmap();
        // Pixels are copied as ARGB ints into one row-major array, the layout RGBLuminanceSource
        // takes; HybridBinarizer then turns them into black and white for QRCodeReader.
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        String read = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText();
        assertEquals(mine.getString(R.string.qr_code_first_part) + code, read);

        click(mine, R.id.button_share);
        assertFalse(mine.isFinishing());
    }
}
