/*
 * Walks the authentication hub and its three forms under Robolectric against the Server rule:
 * real-name, platform flyer and other-platform flyer certification. Each test logs in, opens
 * AuthenticationActivity and moves to a form with next(), then fills in its fields. Each check
 * looks at the screen and also at the account record the server keeps. A refused submission is
 * checked first by its toast text. The corrected submission is then waited on, because requests
 * and uploads complete outside the test's direct call.
 */
package com.lormevo.sysatia.ui.mine.authentication;

import static com.lormevo.sysatia.Screens.next;
import static com.lormevo.sysatia.Screens.text;
import static com.lormevo.sysatia.ui.login.LoginActivityTest.click;
import static com.lormevo.sysatia.ui.login.LoginActivityTest.type;
import static com.lormevo.sysatia.ui.login.LoginActivityTest.waitForFinish;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.lormevo.sysatia.R;
import com.lormevo.sysatia.Server;
import com.lormevo.sysatia.app.FlyApplication;
import com.lormevo.sysatia.model.entities.login.UserInfo;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AuthenticationActivityTest {

    @ClassRule
    public static final Server SERVER = new Server();

    @Test
    public void theHubOpensWithNoMachineRecordAndRealNameAuthenticationSavesTheCardState() throws Exception {
        UserInfo user = SERVER.logIn("13810000001", "secret1");
        // Routes RxJava io work onto the calling thread so the hub's startup requests finish
        // inside setupActivity. The reset in finally restores the normal io scheduler for the rest
        // of the run.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        AuthenticationActivity hub;
        try {
            hub = Robolectric.setupActivity(AuthenticationActivity.class);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        } finally {
            RxJavaPlugins.reset();
        }
        // No toast means the hub's startup requests raised no error for an account with no machine
        // record.
        assertNull(ShadowToast.getLatestToast());
        assertEquals(View.GONE, hub.findViewById(R.id.machine_mask).getVisibility());
        click(hub, R.id.authen_id);
        AuthenIdActivity activity = next(hub, AuthenIdActivity.class);
        type(activity, R.id.real_name_et, "张三");
        // The first ID ends in Y, and the form rejects it with the format error; the retry ending
        // in X passes.
        type(activity, R.id.real_idcard_et, "11010519491231002Y");
        click(activity, R.id.authen_confirm);
        assertEquals(activity.getString(R.string.authen_format_error), ShadowToast.getTextOfLatestToast());

        type(activity, R.id.real_idcard_et, "11010519491231002X");
        click(activity, R.id.authen_confirm);
        Server.waitFor(() -> activity.findViewById(R.id.real_idcard_authen).getVisibility() == View.VISIBLE);
        // The confirmed ID is shown masked, keeping its first three and last four characters.
        assertEquals("110***********002X", text(activity, R.id.real_idcard_authen));
        // Card state 2 must reach both the in-app user and the server account.
        assertEquals(2, FlyApplication.getInstance().getUserInfo().getCardState());
        Map<String, Object> info = SERVER.server.accounts.account(user.getUserId()).info;
        assertEquals(2, info.get("cardState"));
        assertEquals("11010519491231002X", info.get("f_card"));
    }

    @Test
    public void platformFlyerCertificationShowsOnTheHub() throws Exception {
        UserInfo user = SERVER.logIn("13810000002", "secret1");
        // Creating a machine record first puts the machine row into the checking state, in which
        // tapping it starts nothing.
        SERVER.post("machine/auth", "{\"userId\":\"" + user.getUserId() + "\",\"realName\":\"李四\",\"stateId\":\"st1\"}");
        AuthenticationActivity hub = Robolectric.setupActivity(AuthenticationActivity.class);
        Server.waitFor(() -> text(hub, R.id.machine_mask).equals(hub.getString(R.string.msg_checking)));
        click(hub, R.id.authen_machine);
        assertNull(Shadows.shadowOf(hub).getNextStartedActivity());

        click(hub, R.id.authen_flyer);
        AuthenOursActivity ours = next(hub, AuthenOursActivity.class);
        type(ours, R.id.name_et, "李四");
        type(ours, R.id.id_et, "11010119900307803X");
        click(ours, R.id.authentication);
        // Name and ID alone are refused with the flyer hint until the certificate number is also
        // filled in.
        assertEquals(ours.getString(R.string.authen_flyer_hint), ShadowToast.getTextOfLatestToast());
        type(ours, R.id.fly_num_et, "UTC-001");
        click(ours, R.id.authentication);
        waitForFinish(ours);
        assertEquals(2, SERVER.server.accounts.account(user.getUserId()).info.get("flyState"));

        // A fresh hub shows the stored certificate number and the flyer mark, and with this
        // certificate in place the other-platform row starts nothing.
        AuthenticationActivity shown = Robolectric.setupActivity(AuthenticationActivity.class);
        assertEquals(View.VISIBLE, shown.findViewById(R.id.layout_query_success).getVisibility());
        assertEquals("UTC-001", text(shown, R.id.tv_flyer_certificate_number));
        assertEquals(View.VISIBLE, shown.findViewById(R.id.flyer_mask).getVisibility());
        assertEquals(View.GONE, shown.findViewById(R.id.other_flyer_mask).getVisibility());
        click(shown, R.id.authen_other);
        assertNull(Shadows.shadowOf(shown).getNextStartedActivity());
    }

    @Test
    public void otherPlatformCertificationSendsThePhoto() throws Exception {
        UserInfo user = SERVER.logIn("13810000003", "secret1");
        // Grants storage read permission before the form opens, for the photo pick below.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        AuthenticationActivity hub = Robolectric.setupActivity(AuthenticationActivity.class);
        click(hub, R.id.authen_other);
        AuthenOthersActivity others = next(hub, AuthenOthersActivity.class);
        type(others, R.id.name_et, "王五");
        type(others, R.id.id_et, "440304198508151230");
        type(others, R.id.fly_num_et, "AOPA-9");
        click(others, R.id.authentication);
        // With every text field filled but no photo chosen, submit is refused with this toast.
        assertEquals("请上传飞手证书照片", ShadowToast.getTextOfLatestToast());

        click(others, R.id.choose_image);
        // The picture button in the choose_image dialog starts the gallery request that is
        // captured next.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_picture).performClick();
        Intent pick = Shadows.shadowOf(others).getNextStartedActivityForResult().intent;
        // An 8x8 PNG written to a temp file is handed back as the picked image.
        File photo = File.createTempFile("cert", ".png");
        try (OutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Shadows.shadowOf(others).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // Repeats submit until it raises no toast, because a submit made before the chosen photo
        // has been taken in is refused with one. The reset on each round clears the previous
        // toast.
        Server.waitFor(() -> {
            ShadowToast.reset();
            click(others, R.id.authentication);
            return ShadowToast.getLatestToast() == null;
        });
        waitForFinish(others);
        Map<String, Object> info = SERVER.server.accounts.account(user.getUserId()).info;
        assertEquals("AOPA-9", info.get("f_cert"));
        // f_isNew becomes 1 both on the server and in the app's stored user.
        assertEquals(1, info.get("f_isNew"));
        assertEquals(1, FlyApplication.getInstance().getUserInfo().getF_isNew());
    }
}
