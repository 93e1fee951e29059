/*
 * Drives the repair-bill screens end to end against the shared Server rule: a logged-in station
 * user opens a plane's details, writes a bill by adding parts through the part form, and sends it.
 * `addPart` carries each part back to the bill as an activity result. The second test checks how
 * the part form and the bill screen reject bad input. Assertions read totals from the bill's views
 * and the written bill from the server's plane data.
 */
package com.lormevo.sysatia.ui.airplane.repair.list;

import static com.lormevo.sysatia.Screens.positive;
import static com.lormevo.sysatia.Screens.text;
import static com.lormevo.sysatia.ui.login.LoginActivityTest.click;
import static com.lormevo.sysatia.ui.login.LoginActivityTest.type;
import static com.lormevo.sysatia.ui.login.LoginActivityTest.waitForFinish;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.lormevo.sysatia.R;
import com.lormevo.sysatia.Server;
import com.lormevo.sysatia.ui.airplane.details.AirplaneDetailsActivity;
import com.lormevo.sysatia.ui.airplane.repair.details.RepaireListDetailsActivity;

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
public class AirplaneRepairListActivityTest {

    @ClassRule
    public static final Server SERVER = new Server();

    /**
     * Runs whatever is still queued on the main looper after each test, so posted work does not
     * spill into the next test.
     */
    @After
    public void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** Adds a part on the part form and hands it back to the bill. */
    static void addPart(AirplaneRepairListActivity bill, String price, String count, String labour) {
        click(bill, R.id.layout_add_new_part);
        Intent intent = Shadows.shadowOf(bill).getNextStartedActivityForResult().intent;
        RepaireListDetailsActivity part = Robolectric.buildActivity(RepaireListDetailsActivity.class, intent).setup().get();
        type(part, R.id.et_part_name, "桨叶");
        type(part, R.id.et_part_reason, "断裂");
        type(part, R.id.et_part_price, price);
        type(part, R.id.et_part_num, count);
        type(part, R.id.et_gong_shi_fei, labour);
        part.findViewById(R.id.btn_save).performClick();
        // Confirms the dialog that saving opens; without this the part form sets no result.
        positive();
        Shadows.shadowOf(bill).receiveResult(intent, Shadows.shadowOf(part).getResultCode(), Shadows.shadowOf(part).getResultIntent());
    }

    @Test
    public void theOwnerWritesARepairBillForAPlaneUnderRepair() throws Exception {
        // The plane is put under repair (flyState 5) with a reporter id, and the written bill is
        // expected to carry that reporter as its userId.
        Planes.Plane plane = SERVER.server.planes.planes.get(2);
        plane.flyState = 5;
        plane.reporter = "u99";
        SERVER.logIn("13812000301", "secret1", "f_Type", 2, "station", "st1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AirplaneDetailsActivity.class).putExtra("airplaneId", "p3");
        final AirplaneDetailsActivity detail = Robolectric.buildActivity(AirplaneDetailsActivity.class, intent).setup().get();
        // The write-bill button appears only once the details have loaded from the server, so the
        // test waits for it before clicking.
        Server.waitFor(() -> detail.findViewById(R.id.fab_write_repair_list).getVisibility() == View.VISIBLE);
        detail.findViewById(R.id.fab_write_repair_list).performClick();
        final AirplaneRepairListActivity bill = Robolectric.buildActivity(AirplaneRepairListActivity.class,
                Shadows.shadowOf(detail).getNextStartedActivity()).setup().get();

        addPart(bill, "12.5", "2", "30");
        // Price 12.5 × 2 = 25, plus 30 labour = 55, shown to two decimals with the currency sign.
        assertEquals("￥55.00", text(bill, R.id.tv_count_money));
        type(bill, R.id.et_insurance, "20");
        // Insurance is taken off the total: 55 − 20 = 35.
        assertEquals("￥35.00", text(bill, R.id.tv_real_pay));
        bill.findViewById(R.id.btn_send_repaire_list).performClick();
        waitForFinish(bill);
        Planes.Bill written = SERVER.server.planes.bills.get(0);
        // The server keeps the paid amount as a plain string without the currency sign.
        assertEquals("35.00", written.realPrice);
        assertEquals("u99", written.userId);
        assertEquals("桨叶", written.parts.get(0).getAsJsonObject().get("partName").getAsString());
    }

    @Test
    public void emptyPartFieldsAndInsuranceAboveTheTotalAreRefused() throws Exception {
        SERVER.logIn("13812000302", "secret1", "f_Type", 2, "station", "st2");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RepaireListDetailsActivity.class);
        RepaireListDetailsActivity part = Robolectric.buildActivity(RepaireListDetailsActivity.class, intent).setup().get();
        type(part, R.id.et_part_name, "桨叶");
        // Only the name is filled, so saving is refused with a toast.
        part.findViewById(R.id.btn_save).performClick();
        assertEquals("请填写完整单子。", ShadowToast.getTextOfLatestToast());
        // Flushes the refused form's queued work before the bill screen is built.
        idle();

        // The bill is built without an intent, so it needs no plane to accept parts.
        AirplaneRepairListActivity bill = Robolectric.buildActivity(AirplaneRepairListActivity.class).setup().get();
        addPart(bill, "100", "1", "0");
        // 100 × 1 + 0 = 100 total, and insurance of 150 would make the amount paid negative. The
        // test expects a toast and the paid amount left at 100.00.
        type(bill, R.id.et_insurance, "150");
        assertEquals("实付金额为负值", ShadowToast.getTextOfLatestToast());
        assertEquals("￥100.00", text(bill, R.id.tv_real_pay));
    }
}
