/*
 * Drives the station detail screen and the screens it leads to. These are the plane and machine
 * lists, and the owner's edit screen for image, address, phone and description. open starts the
 * detail for a station id and waits until its name is filled, since the station loads from the
 * server after setup. tapRow lays a list out so there is a row to click. After each test the main
 * looper is drained, so tasks one test left queued do not run in the next.
 */
package com.lormevo.sysatia.ui.station.detail;

import static com.lormevo.sysatia.Screens.text;
import static com.lormevo.sysatia.ui.login.LoginActivityTest.click;
import static com.lormevo.sysatia.ui.login.LoginActivityTest.waitForFinish;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lormevo.sysatia.R;
import com.lormevo.sysatia.Server;
import com.lormevo.sysatia.model.entities.user.LocationListResult;
import com.lormevo.sysatia.ui.airplane.details.AirplaneDetailsActivity;
import com.lormevo.sysatia.ui.machine.MachineActivity;
import com.lormevo.sysatia.ui.userinfo.MyLocationActivity;
import com.lormevo.sysatia.ui.station.PlaneListActivity;
import com.lormevo.sysatia.ui.station.edit.StationEditActivity;
import com.lormevo.sysatia.widget.ExpansionLayout;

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
import java.time.Duration;

import com.google.gson.JsonObject;

@RunWith(RobolectricTestRunner.class)
public class StationDetailsActivityTest {

    @ClassRule
    public static final Server SERVER = new Server();

    @After
    public void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    public static StationDetailsActivity open(String stationId) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StationDetailsActivity.class)
                .putExtra("stationId", stationId);
        final StationDetailsActivity activity = Robolectric.buildActivity(StationDetailsActivity.class, intent).setup().get();
        // An empty name means the station has not loaded yet.
        Server.waitFor(() -> ((TextView) activity.findViewById(R.id.tv_station_name)).getText().length() > 0);
        return activity;
    }

    /** Lays a list out and taps its row. */
    static void tapRow(RecyclerView list, int row) {
        // Without a measure and a layout the RecyclerView has no children to tap.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.getChildAt(row).performClick();
    }

    @Test
    public void theDetailListsPlanesAndMachinesAndOpensThem() throws Exception {
        String operator = SERVER.logIn("13812000401", "secret1").getUserId();
        // The operator is authenticated for station st1 and adds a machine there, so the machine
        // list below holds this user's entry.
        SERVER.post("machine/auth", "{\"userId\":\"" + operator + "\",\"realName\":\"王五\",\"stateId\":\"st1\"}");
        SERVER.post("machine/add", "{\"userId\":\"" + operator + "\",\"machineNickName\":\"一号拖拉机\",\"machineName\":\"拖拉机\"}");
        // A different user views the station, so the owner's edit icon stays hidden.
        SERVER.logIn("13812000402", "secret1");
        StationDetailsActivity detail = open("st1");
        assertEquals("郑州金水服务站", text(detail, R.id.tv_station_name));
        ExpansionLayout description = detail.findViewById(R.id.expansionLayout);
        // The second child is the toggle. The 400 ms idle lets its rotation finish at -180.
        description.getChildAt(1).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(-180, description.getChildAt(1).getRotation(), 0);
        assertEquals(View.GONE, detail.findViewById(R.id.iv_right).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.layout_station_machine).getVisibility());

        click(detail, R.id.to_station_plane);
        PlaneListActivity planes = Robolectric.buildActivity(PlaneListActivity.class,
                Shadows.shadowOf(detail).getNextStartedActivity()).setup().get();
        RecyclerView list = planes.findViewById(R.id.recyclerView);
        // st1 lists three planes, and the third row leads to p3.
        assertEquals(3, list.getAdapter().getItemCount());
        tapRow(list, 2);
        Intent plane = Shadows.shadowOf(planes).getNextStartedActivity();
        assertEquals(AirplaneDetailsActivity.class.getName(), plane.getComponent().getClassName());
        assertEquals("p3", plane.getStringExtra("airplaneId"));

        detail.findViewById(R.id.to_station_machine).performClick();
        PlaneListActivity machines = Robolectric.buildActivity(PlaneListActivity.class,
                Shadows.shadowOf(detail).getNextStartedActivity()).setup().get();
        // The only machine is the operator's, so row 0 carries that user's id.
        tapRow((RecyclerView) machines.findViewById(R.id.recyclerView), 0);
        Intent machine = Shadows.shadowOf(machines).getNextStartedActivity();
        assertEquals(MachineActivity.class.getName(), machine.getComponent().getClassName());
        assertEquals(operator, machine.getStringExtra("machineUserId"));
    }

    @Test
    public void theOwnerEditsImageAddressPhoneAndDescription() throws Exception {
        // Logs in with type 2 and station st3, which makes this user the owner who sees the edit
        // icon.
        String owner = SERVER.logIn("13812000403", "secret1", "f_Type", 2, "station", "st3").getUserId();
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        StationDetailsActivity detail = open(owner);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.iv_right).getVisibility());
        click(detail, R.id.iv_right);
        final StationEditActivity edit = Robolectric.buildActivity(StationEditActivity.class,
                Shadows.shadowOf(detail).getNextStartedActivity()).setup().get();

        click(edit, R.id.iv_station);
        // Choosing the picture option starts a pick for a result. That result is answered with a
        // PNG written to the cache.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_picture).performClick();
        Intent pick = Shadows.shadowOf(edit).getNextStartedActivityForResult().intent;
        File image = new File(RuntimeEnvironment.getApplication().getCacheDir(), "station.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            // A 40 by 30 bitmap saved as PNG gives the screen a real image file to read.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Shadows.shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));

        click(edit, R.id.layout_station_address);
        Intent where = Shadows.shadowOf(edit).getNextStartedActivityForResult().intent;
        assertEquals(MyLocationActivity.class.getName(), where.getComponent().getClassName());
        // Region and street come back as one entry. The assertion below shows them stored joined
        // with no separator.
        LocationListResult.LocationEntry entry = new LocationListResult.LocationEntry("河南-开封-尉氏", "新建路 9 号");
        Shadows.shadowOf(edit).receiveResult(where, Activity.RESULT_OK, new Intent().putExtra("addressData", entry));
        ((EditText) edit.findViewById(R.id.tv_station_phone)).setText("0371-65559999");
        ((EditText) edit.findViewById(R.id.tv_station_des)).setText("新增夜间维修。");
        // Save is tapped again and again until one tap shows no toast. Toasts are reset before
        // each try, so only that tap's toasts are counted.
        Server.waitFor(() -> {
            ShadowToast.reset();
            click(edit, R.id.edit_save);
            return ShadowToast.shownToastCount() == 0;
        });
        waitForFinish(edit);

        // Reads the stored station from the server's map to see what the save sent.
        JsonObject station = SERVER.server.planes.stations.get("st3");
        assertEquals("河南-开封-尉氏新建路 9 号", station.get("address").getAsString());
        assertEquals("0371-65559999", station.get("mobile").getAsString());
        assertEquals("新增夜间维修。", station.get("stateDescription").getAsString());
        // The stored image name ends in .jpg even though a PNG was picked.
        assertTrue(station.get("backImg").getAsString().endsWith(".jpg"));
    }

    @Test
    public void aStationWithNoIdIsRefused() {
        // An empty station id is refused with the error toast during setup.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StationDetailsActivity.class).putExtra("stationId", "");
        StationDetailsActivity detail = Robolectric.buildActivity(StationDetailsActivity.class, intent).setup().get();
        assertTrue(ShadowToast.showedToast(detail.getString(R.string.note_error)));
    }
}
