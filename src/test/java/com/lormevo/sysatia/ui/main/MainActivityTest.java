/*
 * Tests of the main screen against the stub server. They cover the Mine tab badges counted from
 * server data, picking the shown tab from the "page_select_mask" extra both at start and through a
 * new intent, and resending the saved coordinates until a restarted server receives them. They
 * also cover the update dialog, forced or optional, downloading and installing the package. Each
 * test opens the screen through open, which keeps the controller in main so that close can destroy
 * it after the test.
 */
package com.lormevo.sysatia.ui.main;

import static com.lormevo.sysatia.ui.login.LoginActivityTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.RadioButton;

import com.lormevo.sysatia.R;
import com.lormevo.sysatia.Server;
import com.lormevo.sysatia.app.FlyApplication;
import com.lormevo.sysatia.model.entities.login.UserInfo;
import com.lormevo.sysatia.ui.main.demand.DemandFragment;
import com.lormevo.sysatia.ui.main.mine.MineFragment;
import com.lormevo.sysatia.ui.main.mine.MineFragmentTest;
import com.lormevo.sysatia.ui.startpage.init.ConfigLoader;
import com.lormevo.sysatia.update.dialog.UpdateDialog;
import com.lormevo.sysatia.util.FileUtils;
import com.lormevo.sysatia.util.SpUtils;
import com.lormevo.sysatia.util.UserHelper;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.zip.ZipFile;

import server.Accounts;
import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @ClassRule
    public static final Server SERVER = new Server();

    /**
     * Set by open. Tests use it to pause and resume the screen or to destroy it early.
     */
    private ActivityController<MainActivity> main;

    /** The tab fragments are kept for the next screen: this one lets go of them. */
    @After
    public void close() {
        // Still null when a test failed before opening the screen.
        if (main != null) main.destroy();
    }

    private MainActivity open(Intent intent) {
        // Replaces any earlier controller without destroying it, so a test that opens twice
        // destroys the first screen itself.
        main = Robolectric.buildActivity(MainActivity.class, intent).setup();
        return main.get();
    }

    public static boolean badge(View tab) {
        // Reads the tab view's private badgeShown field by reflection and unboxes it to boolean.
        return ReflectionHelpers.getField(tab, "badgeShown");
    }

    /**
     * Lists the classes of fragments that are not hidden, in the fragment manager's order. Tabs
     * are switched by hiding and showing, so exactly one class is expected.
     */
    static List<Class<?>> shown(MainActivity activity) {
        List<Class<?>> shown = new ArrayList<>();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (!fragment.isHidden()) shown.add(fragment.getClass());
        }
        return shown;
    }

    @Test
    public void theMineTabShowsTheRedPointsTheServerCounts() throws Exception {
        // Two notices unread, and a red packet for a user who joined with this user's code.
        UserInfo joined = SERVER.logIn("13813000801", "secret1");
        UserInfo user = SERVER.logIn("13815000001", "secret1");
        SERVER.server.messages.send(user.getUserId(), "reminder", "orderList:3", "RB1", "380.00");
        SERVER.server.messages.send(user.getUserId(), "freeze", "orderList:3", "RB1");
        // Links the first account to the user's recommend code, which the server then counts for
        // the user's red point.
        SERVER.post("scan/addrecommend", "{\"userId\":\"" + joined.getUserId() + "\",\"code\":\"" + user.getRecommendCode()
                + "\",\"deviceId\":\"d1\"}");
        final MainActivity activity = open(new Intent());
        // The badge is set only after the server's counts come back, so the test waits before
        // opening the tab.
        Server.waitFor(() -> badge(activity.findViewById(R.id.rb_mine)));
        click(activity, R.id.rb_mine);
        View mine = MineFragment.getInstance().getView();
        assertEquals(View.VISIBLE, mine.findViewById(R.id.red_point).getVisibility());
        assertTrue(MineFragmentTest.rightIcon(mine.findViewById(R.id.task)));
    }

    @Test
    public void pageSelectMaskPicksTheTab() {
        // Mask 2 shows the demand tab and checks its radio button. The new intent with mask 4
        // later switches to the Mine tab.
        MainActivity activity = open(new Intent().putExtra("page_select_mask", 2));
        assertEquals(Collections.<Class<?>>singletonList(DemandFragment.class), shown(activity));
        assertTrue(((RadioButton) activity.findViewById(R.id.rb_demand)).isChecked());

        // Pausing, delivering a new intent and resuming follows the path of a running screen
        // receiving one. The idle then runs the posted fragment change.
        main.pause().newIntent(new Intent().putExtra("page_select_mask", 4)).resume();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.<Class<?>>singletonList(MineFragment.class), shown(activity));
    }

    @Test
    public void theCoordinatesUploadIsRetriedUntilTheServerAnswers() throws Exception {
        // The server is down before the screen opens, so the first coordinate upload fails.
        SERVER.server.stop();
        SpUtils.putString("latitude", "31.2304");
        SpUtils.putString("longitude", "121.4737");
        UserInfo user = new UserInfo();
        user.setUserId("u1");
        user.setF_Type(1);
        UserHelper.saveUser(user);
        open(new Intent());
        // Gives the failing request real time to fail, then drains the main looper so the failure
        // is handled before the server returns.
        Thread.sleep(500);
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        // Restarts on the same default port and puts the new instance into the rule, so the test's
        // later calls reach it.
        SERVER.server = StubServer.start(StubServer.DEFAULT_PORT);
        SERVER.register("13815000003", "secret3");
        final Accounts.Account account = SERVER.server.accounts.account("u1");
        // Succeeds only once a retried upload reaches the restarted server's account u1.
        Server.waitFor(() -> account.info.containsKey("f_latitude"));
        assertEquals("31.2304", account.info.get("f_latitude"));
        assertEquals("121.4737", account.info.get("f_longitude"));
    }

    /** Loads the config the way the app does at start, once the server's has this version. */
    private static void serverVersion(final String code, final int autoUpdate) throws Exception {
        SERVER.server.config.addProperty("f_versionCode", code);
        // The name is built from the code's digits after the first two, so "202" becomes "2.0.2".
        SERVER.server.config.addProperty("f_versionName", "2.0." + code.substring(2));
        SERVER.server.config.addProperty("f_IsAutoUpdate", autoUpdate);
        Server.waitForConfig();
        new ConfigLoader().load();
        // Loading is asynchronous; the wait ends only when both the code and the auto-update flag
        // match the new values.
        Server.waitFor(() -> code.equals(FlyApplication.getInstance().getInitConfig().getF_versionCode())
                && autoUpdate == FlyApplication.getInstance().getInitConfig().getF_IsAutoUpdate());
        // Grants storage read and write before the screen opens, since the update is saved as a
        // file.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @Test
    public void aForcedUpdateCannotBePutOffAndInstallsTheDownload() throws Exception {
        serverVersion("202", 1);
        final MainActivity activity = open(new Intent());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof UpdateDialog);
        assertFalse(Shadows.shadowOf(dialog).isCancelable());
        // A forced update has no cancel button and the dialog cannot be cancelled.
        assertEquals(View.GONE, dialog.findViewById(R.id.dialog_confirm_cancle).getVisibility());

        dialog.findViewById(R.id.dialog_confirm_sure).performClick();
        // The install intent starts only after the download finishes, so the test waits for it.
        Server.waitFor(() -> Shadows.shadowOf(activity).peekNextStartedActivity() != null);
        Intent install = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The package is saved as update_<code>.apk in the cache path, and the intent's data must
        // be FileUtils' URI for that file.
        File apk = new File(FileUtils.getCachePath(activity), "update_202.apk");
        assertEquals(FileUtils.getUriForFile(activity, apk), install.getData());
        try (ZipFile zip = new ZipFile(apk)) {
            // Opens the download as a zip and checks one entry's size, to confirm the whole
            // archive arrived.
            assertEquals(5, zip.getEntry("version.txt").getSize());
        }
    }

    @Test
    public void anOptionalUpdateCanBePutOffAndTheSameVersionAsksNothing() throws Exception {
        serverVersion("203", 0);
        MainActivity activity = open(new Intent());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(Shadows.shadowOf(dialog).isCancelable());
        dialog.findViewById(R.id.dialog_confirm_cancle).performClick();
        assertFalse(dialog.isShowing());
        assertNull(Shadows.shadowOf(activity).getNextStartedActivity());
        // Destroyed by hand so that the second screen is the only one open.
        main.destroy();

        serverVersion("201", 1);
        open(new Intent());
        // The latest dialog is still the one from before, so no dialog appeared for this version
        // even with the forced flag set.
        assertSame(dialog, ShadowDialog.getLatestDialog());
    }
}
