/*
 * Drives ScanActivity against the stub server: qr() draws a QR bitmap that is fed to decodeFrame
 * as a camera frame, typeCode() enters a code through ScanInputActivity and passes its result
 * back, and confirm() opens the plane list built from the collected codes. The tests cover renting
 * with payment, binding and returning by scan type, taking a plane back, redeeming a recommend
 * code once, and refusing empty or short entries. Scanned texts here all carry "SYSATIA:" before a
 * plane number or recommend code. Each test logs in on the shared SERVER first, and effects are
 * checked by reading the server's plane and wallet records directly.
 */
package com.lormevo.sysatia.ui.QRcode;

import static com.lormevo.sysatia.Screens.text;
import static com.lormevo.sysatia.ui.login.LoginActivityTest.click;
import static com.lormevo.sysatia.ui.login.LoginActivityTest.waitForFinish;
import static com.lormevo.sysatia.ui.login.LoginActivityTest.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.lormevo.sysatia.R;
import com.lormevo.sysatia.Server;
import com.lormevo.sysatia.model.entities.airplane.PlaneListResult;
import com.lormevo.sysatia.model.entities.login.UserInfo;
import com.lormevo.sysatia.ui.mine.coupon.CouponActivity;
import com.lormevo.sysatia.ui.mine.taskcenter.MyTaskActivity;
import com.lormevo.sysatia.ui.pay.LearnPayActivityTest;
import com.lormevo.sysatia.ui.pay.PayResultActivity;
import com.lormevo.sysatia.ui.pay.PlanePayActivity;
import com.lormevo.sysatia.ui.pay.PlanePayActivityTest;

import org.junit.After;
import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import server.Planes;

@RunWith(RobolectricTestRunner.class)
public class ScanActivityTest {

    @ClassRule
    public static final Server SERVER = new Server();

    /** A camera frame showing the QR code of this text. */
    public static Bitmap qr(String text) throws Exception {
        // The size hints make the matrix 300 by 300; each set cell becomes a black pixel and every
        // other one white, giving a frame the scanner can decode.
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        Bitmap frame = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 300; y++) frame.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
        }
        return frame;
    }

    /** Lets ButterKnife take clicks again (it waits for the main thread), for the next test too. */
    @After
    public void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    @Before
    public void allowCamera() {
        // Every test starts a ScanActivity, so these permissions are granted before each one.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_PHONE_STATE);
    }

    /**
     * The type goes in as SCAN_TYPE_BUNDLE; the tests pair 0 with renting, 1 and 2 with the add
     * and return list titles, and 4 with taking a plane back.
     */
    static ScanActivity scan(int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScanActivity.class)
                .putExtra(ScanActivity.SCAN_TYPE_BUNDLE, type);
        return Robolectric.buildActivity(ScanActivity.class, intent).setup().get();
    }

    /** Types a code on the manual entry screen and hands its result back to the scanner. */
    static ScanInputActivity typeCode(ScanActivity scanner, boolean plane, String code) {
        scanner.findViewById(R.id.ivCameraScanInput).performClick();
        // plane picks the input_plane option; otherwise input_introduce, used below for a
        // recommend code.
        ShadowDialog.getLatestDialog().findViewById(plane ? R.id.input_plane : R.id.input_introduce).performClick();
        // The scanner starts the input screen for a result, so the intent is taken from the shadow
        // and the screen built by hand.
        Intent intent = Shadows.shadowOf(scanner).getNextStartedActivityForResult().intent;
        ScanInputActivity input = Robolectric.buildActivity(ScanInputActivity.class, intent).setup().get();
        ((EditText) input.findViewById(R.id.plane_num_et)).setText(code);
        click(input, R.id.btn_confirm);
        // Only a finished input screen has a result to hand back; a refused code, such as the
        // nine-character "HF1800000", leaves it open and nothing reaches the scanner.
        if (input.isFinishing()) {
            Shadows.shadowOf(scanner).receiveResult(intent, Shadows.shadowOf(input).getResultCode(),
                    Shadows.shadowOf(input).getResultIntent());
        }
        return input;
    }

    /** Confirms the scanned codes and waits for the plane list screen to list them. */
    static PlaneListActivity confirm(ScanActivity scanner, final int planes) throws Exception {
        scanner.findViewById(R.id.plane_confirm).performClick();
        Intent intent = Shadows.shadowOf(scanner).getNextStartedActivity();
        final PlaneListActivity list = Robolectric.buildActivity(PlaneListActivity.class, intent).setup().get();
        // The list fills after the screen starts, so its adapter is polled until it holds exactly
        // the expected number of planes.
        Server.waitFor(() -> ((RecyclerView) list.findViewById(R.id.item_remove_recyclerview)).getAdapter().getItemCount() == planes);
        return list;
    }

    @Test
    public void scannedAndTypedPlanesAreRentedOnThePayScreen() throws Exception {
        UserInfo user = PlanePayActivityTest.payer(SERVER, "13812000201", 100);
        ScanActivity scanner = scan(0);
        // The scanned HF18000001 and the typed HF18000002 should make a two-plane list.
        assertTrue(scanner.decodeFrame(qr("SYSATIA:HF18000001")));
        typeCode(scanner, true, "HF18000002");
        PlaneListActivity list = confirm(scanner, 2);
        list.findViewById(R.id.rent).performClick();

        Intent pay = Shadows.shadowOf(list).getNextStartedActivity();
        assertEquals(PlanePayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(0, pay.getIntExtra(PlanePayActivity.PAY_TYPE_MASK, -1));
        ArrayList<?> items = (ArrayList<?>) pay.getSerializableExtra("plane_list_mask");
        // Index 1 holds the typed plane, after the scanned one at 0, so the list keeps entry
        // order.
        assertEquals("HF18000002", ((PlaneListResult.PlaneItem) items.get(1)).getPlanBodyId());
        PlanePayActivity payScreen = Robolectric.buildActivity(PlanePayActivity.class, pay).setup().get();
        // Rows 0 and 1 are the two planes; row 2 carries the total and the pay button.
        RecyclerView rows = PlanePayActivityTest.rows(payScreen);
        assertEquals("HF18000002", ((TextView) rows.getChildAt(1).findViewById(R.id.plane_code)).getText().toString());
        assertEquals("HF-E10 电动植保机", ((TextView) rows.getChildAt(1).findViewById(R.id.plane_num)).getText().toString());
        assertEquals("60.0元", ((TextView) rows.getChildAt(2).findViewById(R.id.tv_money)).getText().toString());

        rows.getChildAt(2).findViewById(R.id.btn_pay).performClick();
        // Runs the work the pay tap queued so the password step is ready before it is typed.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        LearnPayActivityTest.typePayPassword("123456");
        waitForFinish(payScreen);
        assertEquals(PayResultActivity.class.getName(), Shadows.shadowOf(payScreen).getNextStartedActivity().getComponent().getClassName());
        assertEquals(user.getUserId(), SERVER.server.planes.planes.get(1).renter);
        assertEquals(2, SERVER.server.planes.planes.get(0).flyState);
        // With the 100 passed to payer, paying the 60.0 shown leaves 100 - 60 = 40 in balance and
        // moves 60 to ensure.
        assertEquals(40, SERVER.server.wallets.wallet(user.getUserId()).balance, 0.001);
        assertEquals(60, SERVER.server.wallets.wallet(user.getUserId()).ensure, 0.001);
    }

    /** Of the codes scanned, those of planes bound elsewhere are listed and left alone. */
    @Test
    public void theOwnerBindsAndReturnsAPlaneAndTheCompanyTakesOneBack() throws Exception {
        // Logs in with f_Type 2 at station st2; plane 4 is HF18000005, whose station is followed
        // through bind and return.
        SERVER.logIn("13812000202", "secret1", "f_Type", 2, "station", "st2");
        Planes.Plane plane = SERVER.server.planes.planes.get(4);
        ScanActivity scanner = scan(1);
        scanner.decodeFrame(qr("SYSATIA:HF18000005"));
        typeCode(scanner, true, "HF18000001");
        PlaneListActivity list = confirm(scanner, 1);
        assertEquals(list.getString(R.string.scan_plane_add), list.getSupportActionBar().getTitle().toString());
        list.findViewById(R.id.rent).performClick();
        // The list closes after the action, so waiting for it to finish orders the station check
        // after the server's change.
        waitForFinish(list);
        assertEquals("st2", plane.station);

        scanner = scan(2);
        scanner.decodeFrame(qr("SYSATIA:HF18000005"));
        typeCode(scanner, true, "HF18000001");
        list = confirm(scanner, 1);
        assertEquals(list.getString(R.string.scan_plane_return), list.getSupportActionBar().getTitle().toString());
        list.findViewById(R.id.rent).performClick();
        waitForFinish(list);
        assertNull(plane.station);
        // Plane 0, entered as HF18000001 both times, keeps station st1 through the bind and the
        // return.
        assertEquals("st1", SERVER.server.planes.planes.get(0).station);

        // A user with f_Type 3 scanning with type 4 clears the station of plane 3, scanned as
        // HF18000004; no typed code is added here.
        SERVER.logIn("13812000206", "secret1", "f_Type", 3);
        scanner = scan(4);
        scanner.decodeFrame(qr("SYSATIA:HF18000004"));
        list = confirm(scanner, 1);
        list.findViewById(R.id.rent).performClick();
        waitForFinish(list);
        assertNull(SERVER.server.planes.planes.get(3).station);
    }

    @Test
    public void aRecommendCodeIsRedeemedOnce() throws Exception {
        // The code belongs to the first user and is redeemed by the second, who stays logged in.
        String code = SERVER.logIn("13812000203", "secret1").getRecommendCode();
        String user = SERVER.logIn("13812000204", "secret1").getUserId();
        // Fixes ANDROID_ID for the device doing the redemption.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-204");
        ScanActivity scanner = scan(0);
        scanner.decodeFrame(qr("SYSATIA:" + code));
        // Scanning a recommend code opens a dialog; confirming it redeems the code, closes the
        // scanner and opens CouponActivity, with a 20.00 coupon added to the redeemer's wallet.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_confirm).performClick();
        waitForFinish(scanner);
        assertEquals(CouponActivity.class.getName(), Shadows.shadowOf(scanner).getNextStartedActivity().getComponent().getClassName());
        assertEquals("20.00", SERVER.server.wallets.wallet(user).coupons.get(0).money);

        scanner = scan(0);
        // The same code typed by hand is refused with a toast, so the gift is granted only once.
        typeCode(scanner, false, code);
        waitForToast("您已领取过礼包");

        SERVER.logInAgain("13812000203", "secret1");
        MyTaskActivity tasks = Robolectric.setupActivity(MyTaskActivity.class);
        // The score loads after the screen starts, so it is polled until the code's owner shows 20
        // points.
        Server.waitFor(() -> "积分：20".equals(text(tasks, R.id.task_score)));
    }

    @Test
    public void noCodesAndShortCodesAreRefused() throws Exception {
        SERVER.logIn("13812000205", "secret1");
        ScanActivity scanner = scan(0);
        // Confirming with no code collected is refused with plane_scan_zero.
        scanner.findViewById(R.id.plane_confirm).performClick();
        assertEquals(scanner.getString(R.string.plane_scan_zero), ShadowToast.getTextOfLatestToast());
        // "HF1800000" is one character short of a number such as HF18000001, so the input screen
        // refuses it with scan_input_complete.
        ScanInputActivity input = typeCode(scanner, true, "HF1800000");
        assertEquals(input.getString(R.string.scan_input_complete), ShadowToast.getTextOfLatestToast());
    }
}
