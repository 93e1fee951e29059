/*
 * Opens AirplaneDetailsActivity as a list row does, with a plane id and rent number, against the
 * stub server, and checks what different users see and can do. The renter, a station owner and
 * another user get different layouts; the renter reports a fault and swaps a reported plane by
 * scanning another; an owner opens the plane's unpaid repair orders; sharing ends in a failure
 * reported to the share listener. Tests change the server's Planes records directly before opening
 * the screen and read them back afterwards. open() waits until the plane number text fills, which
 * marks the detail as loaded.
 */
package com.lormevo.sysatia.ui.airplane.details;

import static com.lormevo.sysatia.Screens.positive;
import static com.lormevo.sysatia.ui.login.LoginActivityTest.waitForFinish;
import static com.lormevo.sysatia.ui.login.LoginActivityTest.waitForToast;
import static com.lormevo.sysatia.ui.main.airplane.AirplaneFragmentTest.rent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.lormevo.sysatia.R;
import com.lormevo.sysatia.Server;
import com.lormevo.sysatia.model.entities.login.UserInfo;
import com.lormevo.sysatia.ui.QRcode.ScanActivity;
import com.lormevo.sysatia.ui.QRcode.ScanActivityTest;
import com.lormevo.sysatia.ui.airplane.repair.unpaylist.UnPayRepairListActivity;
import com.lormevo.sysatia.ui.mine.payment.RepairDetailActivity;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import server.Planes;

@RunWith(RobolectricTestRunner.class)
public class AirplaneDetailsActivityTest {

    @ClassRule
    public static final Server SERVER = new Server();

    /** Lets ButterKnife take clicks again (it waits for the main thread), for the next test too. */
    @After
    public void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens a plane's detail as a list row does and waits for it to show. */
    static AirplaneDetailsActivity open(String planId, String rentNum) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AirplaneDetailsActivity.class)
                .putExtra("airplaneId", planId).putExtra(AirplaneDetailsActivity.RENT_NUM_KEY, rentNum);
        final AirplaneDetailsActivity activity = Robolectric.buildActivity(AirplaneDetailsActivity.class, intent).setup().get();
        Server.waitFor(() -> ((TextView) activity.findViewById(R.id.tv_airplane_num)).getText().length() > 0);
        return activity;
    }

    /**
     * Returns the visibility constant, compared against VISIBLE or GONE.
     */
    static int shown(AirplaneDetailsActivity activity, int id) {
        return activity.findViewById(id).getVisibility();
    }

    @Test
    public void theRenterTheStationOwnerAndOthersSeeTheirViews() throws Exception {
        UserInfo renter = SERVER.logIn("13812000101", "secret1");
        // The plane returned is the server's own record, so setting rentMu and rentPaid here
        // changes what the detail then loads.
        Planes.Plane plane = rent(SERVER, "p1", renter.getUserId());
        plane.rentMu = 30;
        plane.rentPaid = 40;
        AirplaneDetailsActivity activity = open("p1", "R-p1");
        assertEquals("编号：HF18000001", ((TextView) activity.findViewById(R.id.tv_airplane_num)).getText().toString());
        assertEquals("30.0", ((TextView) activity.findViewById(R.id.planeWorkArea)).getText().toString());
        assertEquals("20.0", ((TextView) activity.findViewById(R.id.planeRealArea)).getText().toString());
        assertEquals(View.VISIBLE, shown(activity, R.id.layout_flyer_operate));
        assertEquals(View.GONE, shown(activity, R.id.fab_write_repair_list));
        assertEquals("郑州金水服务站", ((TextView) activity.findViewById(R.id.tv_station_name)).getText().toString());

        // The same plane seen by a user with f_Type 2 at st1 hides the renter's controls and shows
        // the flyer info instead.
        SERVER.logIn("13812000102", "secret1", "f_Type", 2, "station", "st1");
        activity = open("p1", "R-p1");
        assertEquals(View.GONE, shown(activity, R.id.layout_flyer_operate));
        assertEquals(View.VISIBLE, shown(activity, R.id.layout_flyer_info));

        // A plain logged-in user sees neither the flyer info nor the work-area row.
        SERVER.logIn("13812000103", "secret1");
        activity = open("p1", "R-p1");
        assertEquals(View.GONE, shown(activity, R.id.layout_flyer_info));
        assertEquals(View.GONE, shown(activity, R.id.layout_plane_work_area));
    }

    @Test
    public void theRenterReportsAFault() throws Exception {
        UserInfo renter = SERVER.logIn("13812000104", "secret1");
        Planes.Plane plane = rent(SERVER, "p2", renter.getUserId());
        AirplaneDetailsActivity activity = open("p2", "R-p2");
        activity.findViewById(R.id.layout_repair).performClick();
        positive();
        waitForToast("报修成功");
        // Reporting puts the plane in flyState 4 on the server.
        assertEquals(4, plane.flyState);
        final TextView repair = activity.findViewById(R.id.tv_repair);
        // The label updates after the server answers, so it is polled rather than read once.
        Server.waitFor(() -> "已报修".equals(repair.getText().toString()));
    }

    @Test
    public void aReportedPlaneIsSwappedByScanningAnother() throws Exception {
        UserInfo renter = SERVER.logIn("13812000105", "secret1");
        Planes.Plane old = rent(SERVER, "p3", renter.getUserId());
        AirplaneDetailsActivity activity = open("p3", "R-p3");
        activity.findViewById(R.id.tv_change_airplane).performClick();
        // While the plane is not reported, the change button only shows this toast and starts no
        // scanner.
        assertEquals("飞机未处于报修状态，暂时无法进行更换，如有问题，请联系服务站。", ShadowToast.getTextOfLatestToast());

        // flyState 4 is the value a report sets, as the previous test shows; reopening the screen
        // lets the change button start the scanner.
        old.flyState = 4;
        activity = open("p3", "R-p3");
        activity.findViewById(R.id.tv_change_airplane).performClick();
        Intent scan = Shadows.shadowOf(activity).getNextStartedActivity();
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_PHONE_STATE);
        final ScanActivity scanner = Robolectric.buildActivity(ScanActivity.class, scan).setup().get();
        // Scanning HF18000004 picks the replacement; the scanner then finishes with
        // RESULT_CODE_CHANGE, the old plane moves to flyState 5 and p4 is rented by the same user.
        assertTrue(scanner.decodeFrame(ScanActivityTest.qr("SYSATIA:HF18000004")));
        waitForFinish(scanner);
        assertEquals(ScanActivity.RESULT_CODE_CHANGE, Shadows.shadowOf(scanner).getResultCode());
        assertEquals(5, old.flyState);
        assertEquals(renter.getUserId(), rentedBy("p4"));
    }

    /**
     * Matches on the planId in each record's info and returns that plane's renter, or null when no
     * record has the id.
     */
    static String rentedBy(String planId) {
        for (Planes.Plane plane : SERVER.server.planes.planes) {
            if (plane.info.get("planId").getAsString().equals(planId)) return plane.renter;
        }
        return null;
    }

    @Test
    public void theOwnerOpensThePlanesUnpaidRepairOrders() throws Exception {
        // The bill is added straight to the server's list for p4; its one part has unitCount 2,
        // which the row shows as the part name followed by x2.
        Planes.Bill bill = new Planes.Bill();
        bill.orderId = "RB900";
        bill.planId = "p4";
        bill.realPrice = "120.00";
        bill.parts = (JsonArray) new JsonParser().parse("[{\"partName\":\"桨叶\",\"unitCount\":\"2\"}]");
        SERVER.server.planes.bills.add(bill);
        SERVER.logIn("13812000106", "secret1", "f_Type", 2, "station", "st2");
        // No rent number is passed, as for a plane the user is not renting.
        AirplaneDetailsActivity activity = open("p4", null);
        activity.findViewById(R.id.layout_look_repair_list).performClick();

        Intent list = Shadows.shadowOf(activity).getNextStartedActivity();
        UnPayRepairListActivity orders = Robolectric.buildActivity(UnPayRepairListActivity.class, list).setup().get();
        RecyclerView rows = orders.findViewById(R.id.recyclerView);
        // Under Robolectric the list has no rows until it is measured and laid out, so without
        // these calls getChildAt(0) would return null.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        View row = rows.getChildAt(0);
        assertEquals("RB900", ((TextView) row.findViewById(R.id.num)).getText().toString());
        assertEquals("桨叶x2", ((TextView) row.findViewById(R.id.repair_content)).getText().toString());
        // Tapping the row opens RepairDetailActivity with the order id as repair_detail_id.
        row.performClick();
        Intent detail = Shadows.shadowOf(orders).getNextStartedActivity();
        assertEquals(RepairDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("RB900", detail.getStringExtra("repair_detail_id"));
    }

    @Test
    public void shareFetchesTheTextAndUmengReportsItsFailure() throws Exception {
        SERVER.logIn("13812000107", "secret1");
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CALL_PHONE,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE);
        AirplaneDetailsActivity activity = open("p5", null);
        final Throwable[] failure = new Throwable[1];
        // Replacing the activity's listener lets the test see the Umeng callback; only onError
        // stores anything, and the test passes once it has received a throwable.
        activity.shareListener = new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
            }

            @Override
            public void onResult(SHARE_MEDIA platform) {
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable throwable) {
                failure[0] = throwable;
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {
            }
        };
        // iv_right starts the share, which first fetches the share text from the server.
        activity.findViewById(R.id.iv_right).performClick();
        // The failure arrives asynchronously, so the test polls until onError has stored a
        // throwable.
        Server.waitFor(() -> failure[0] != null);
    }
}
