/*
 * Covers machine-operator authentication across three screens: the form AuthMachineActivity, the
 * station picker StationListActivity and the photo screen MachinePhotoActivity. Each screen is
 * built under Robolectric from the intent the previous one started. pickStation and pickPhoto feed
 * a result back with receiveResult, because Robolectric only records an activity started for a
 * result and does not run it. Both tests store a latitude and longitude before the form opens. The
 * after hook idles the main looper so tasks posted late in a test run before the test ends.
 */
package com.lormevo.sysatia.ui.mine.authentication.machine;

import static com.lormevo.sysatia.Screens.find;
import static com.lormevo.sysatia.ui.login.LoginActivityTest.click;
import static com.lormevo.sysatia.ui.login.LoginActivityTest.waitForFinish;
import static org.junit.Assert.assertEquals;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lormevo.sysatia.R;
import com.lormevo.sysatia.Server;
import com.lormevo.sysatia.util.SpUtils;

import org.junit.After;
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
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AuthMachineActivityTest {

    @ClassRule
    public static final Server SERVER = new Server();

    @After
    public void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks a photo from the gallery for one slot of the photo screen. */
    static void pickPhoto(MachinePhotoActivity photos, int slot, String name) throws Exception {
        // Clicking the slot opens the source dialog, and its picture button starts the gallery
        // request captured next.
        click(photos, slot);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_picture).performClick();
        Intent pick = Shadows.shadowOf(photos).getNextStartedActivityForResult().intent;
        // The file goes in the app's cache directory under the given name, so each slot gets its
        // own file.
        File image = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Shadows.shadowOf(photos).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
    }

    /** Opens the station picker from the form and hands its first station back. */
    static void pickStation(AuthMachineActivity form, int button) throws Exception {
        click(form, button);
        // The picker is built from the captured intent, so it receives whatever extras the form
        // sent.
        Intent choose = Shadows.shadowOf(form).getNextStartedActivityForResult().intent;
        final StationListActivity stations = Robolectric.buildActivity(StationListActivity.class, choose).setup().get();
        final RecyclerView list = stations.findViewById(R.id.stationListView);
        Server.waitFor(() -> {
            // The list has no real window, so it is measured and laid out inside the poll. Each
            // round lays out a 1000 by 3000 area, so rows appear as the data arrives.
            list.measure(0, 0);
            list.layout(0, 0, 1000, 3000);
            // At least three stations must be shown before the first one is taken.
            return list.getChildCount() >= 3;
        });
        list.getChildAt(0).findViewById(R.id.item).performClick();
        // The picker's result code and result intent are passed back to the form exactly as the
        // picker set them.
        Shadows.shadowOf(form).receiveResult(choose, Shadows.shadowOf(stations).getResultCode(),
                Shadows.shadowOf(stations).getResultIntent());
    }

    @Test
    public void aVerifiedOperatorSeesTheRecordAndChangesStation() throws Exception {
        // machineState 2 marks the operator as verified, and the machine/auth post gives them an
        // existing record on station st1 for the form to load.
        String userId = SERVER.logIn("13812000502", "secret1", "machineState", 2).getUserId();
        SERVER.post("machine/auth", "{\"userId\":\"" + userId + "\",\"realName\":\"李四\",\"workingYears\":\"3\",\"stateId\":\"st1\"}");
        SpUtils.putString("latitude", "34.4200");
        SpUtils.putString("longitude", "114.1900");
        final AuthMachineActivity form = Robolectric.setupActivity(AuthMachineActivity.class);
        Server.waitFor(() -> "郑州金水服务站".equals(((TextView) form.findViewById(R.id.station_name)).getText().toString()));
        assertEquals("李四", ((TextView) form.findViewById(R.id.name_et)).getText().toString());
        // Modify reopens the picker, and taking its first station replaces the station name shown.
        pickStation(form, R.id.modify);
        Server.waitFor(() -> "开封尉氏服务站".equals(((TextView) form.findViewById(R.id.station_name)).getText().toString()));
    }

    @Test
    public void anOperatorFillsTheFormPicksAStationAndSendsPhotos() throws Exception {
        String userId = SERVER.logIn("13812000501", "secret1").getUserId();
        SpUtils.putString("latitude", "34.4200");
        SpUtils.putString("longitude", "114.1900");
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        AuthMachineActivity form = Robolectric.setupActivity(AuthMachineActivity.class);
        click(form, R.id.next);
        // Pressing next with empty fields is refused with the real-name hint.
        assertEquals(form.getString(R.string.authen_real_hint), ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.name_et)).setText("王五");
        ((EditText) form.findViewById(R.id.id_et)).setText("11010519491231002X");
        ((EditText) form.findViewById(R.id.contact_et)).setText("13812000501");

        click(form, R.id.time_et);
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // A picker value of 4 comes back as 5 in the years field below.
        find(picker, NumberPicker.class, null).setValue(4);
        find(picker, TextView.class, "确定").performClick();
        assertEquals("5", ((TextView) form.findViewById(R.id.time_et)).getText().toString());

        pickStation(form, R.id.station_rl);
        assertEquals("开封尉氏服务站", ((TextView) form.findViewById(R.id.station_name)).getText().toString());

        click(form, R.id.next);
        final MachinePhotoActivity photos = Robolectric.buildActivity(MachinePhotoActivity.class,
                Shadows.shadowOf(form).getNextStartedActivity()).setup().get();
        click(photos, R.id.upload);
        // Upload with no photos chosen is refused with this toast.
        assertEquals("请上传相应照片", ShadowToast.getTextOfLatestToast());
        pickPhoto(photos, R.id.driver_rl, "driving.png");
        // Each pick leaves a dialog showing until its work ends, and the wait keeps the second
        // pick from starting while the first is still running.
        Server.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        pickPhoto(photos, R.id.driver_with_rl, "hand.png");
        Server.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        click(photos, R.id.upload);
        waitForFinish(photos);
        Map<String, Object> info = SERVER.server.accounts.account(userId).info;
        // The server now holds machineState 1 and the stateId st3 of the station taken from the
        // picker.
        assertEquals(1, info.get("machineState"));
        assertEquals("st3", ((JsonObject) info.get("machineAuth")).get("stateId").getAsString());
    }
}
