/*
 * Tests of the payments screen's five tabs, each fed by a different server record: the remaining
 * job fee, a plane rent, a rent deposit, a repair bill and a job deposit. Each tab's first row is
 * checked for its text or for the intent its tap starts. bill writes a repair bill straight into
 * the fake server's plane bills, and RepairDetailActivityTest reuses it. tab moves the pager to a
 * page and reads that page's list.
 */
package com.lormevo.sysatia.ui.mine.payment;

import static com.lormevo.sysatia.Screens.row;
import static com.lormevo.sysatia.Screens.rows;
import static com.lormevo.sysatia.Screens.tap;
import static com.lormevo.sysatia.Screens.text;
import static com.lormevo.sysatia.ui.demand2.DemandData.PASSWORD;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.google.gson.JsonArray;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lormevo.sysatia.R;
import com.lormevo.sysatia.Server;
import com.lormevo.sysatia.model.entities.login.UserInfo;
import com.lormevo.sysatia.model.entities.payment.OrderListResult;
import com.lormevo.sysatia.ui.demand2.DemandData;
import com.lormevo.sysatia.ui.demand2.detail.DemandDetailActivity;
import com.lormevo.sysatia.ui.main.airplane.AirplaneFragmentTest;
import com.lormevo.sysatia.ui.pay.PlanePayActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import server.Demands;
import server.Planes;

@RunWith(RobolectricTestRunner.class)
public class MyPaymentActivityTest {

    @ClassRule
    public static final Server SERVER = new Server();

    /** A repair bill of 500 less 120 insurance for plane p1, written for this user to pay. */
    public static Planes.Bill bill(Server server, String userId) {
        Planes.Bill bill = new Planes.Bill();
        bill.orderId = "RB-" + userId;
        bill.planId = "p1";
        bill.userId = userId;
        bill.orderPrice = "500.00";
        bill.insuranceBear = "120.00";
        bill.realPrice = "380.00";
        // One part line: 2 units at 200 plus 100 labour gives 500, which matches partPrice and
        // orderPrice.
        bill.parts = new com.google.gson.Gson().fromJson("[{\"partName\":\"桨叶\",\"repairReason\":\"断裂\",\"unitCount\":\"2\","
                + "\"unitPrice\":\"200\",\"manHourCost\":\"100\",\"hasLovingCare\":\"0\",\"partPrice\":\"500\"}]", JsonArray.class);
        server.server.planes.bills.add(bill);
        return bill;
    }

    /** The list of the tab at this position once it holds this many rows. */
    static XRecyclerView tab(MyPaymentActivity activity, int position, int count) throws Exception {
        ViewPager pager = activity.findViewById(R.id.item_pager);
        pager.setCurrentItem(position);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        View page = ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(position).getView();
        return rows(page, R.id.my_publish_list, count);
    }

    @Test
    public void eachTabListsItsPaymentsAndTheirRowsOpenTheirScreens() throws Exception {
        Demands.Demand job = DemandData.given(SERVER, "13813000101", "13813000102", false);
        // The job's deposit is marked paid directly on the server record before the screen loads.
        job.depositPaid = true;
        UserInfo user = SERVER.logInAgain("13813000101", PASSWORD);
        AirplaneFragmentTest.rent(SERVER, "p2", user.getUserId());
        // A deposit payment request for planes p1 and p3 (3000 for 7 days) gives the deposit tab
        // its one row.
        SERVER.post("wallet/DepositPayment", "{\"userId\":\"" + user.getUserId() + "\",\"method\":\"2\",\"amount\":\"3000\","
                + "\"rentDays\":\"7\",\"planIds\":[\"p1\",\"p3\"]}");
        bill(SERVER, user.getUserId());
        MyPaymentActivity activity = Robolectric.setupActivity(MyPaymentActivity.class);

        XRecyclerView fees = tab(activity, 0, 1);
        assertEquals("李四", text(row(fees, 1), R.id.name));
        // Locale.ROOT fixes the decimal point, so the expected "%.2f元" text does not change with
        // the device's default locale.
        assertEquals(String.format(java.util.Locale.ROOT, "%.2f元", job.remainMoney()), text(row(fees, 1), R.id.money));
        assertEquals(activity.getString(R.string.pay_status_incomplete), text(row(fees, 1), R.id.pay_status));
        Intent open = tap(activity, fees, 1);
        assertEquals(DemandDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(job.releaseTaskId, open.getStringExtra("demandId"));

        // The rent tab's row opens the plane payment screen with pay type 1, rent id "R-p2" and
        // plane "p2".
        open = tap(activity, tab(activity, 1, 1), 1);
        assertEquals(PlanePayActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(1, open.getIntExtra("pay_type_mask", 0));
        assertEquals("R-p2", open.getStringExtra("rent_pid_mask"));
        assertEquals("p2", open.getStringExtra("rent_plane_mask"));

        XRecyclerView deposits = tab(activity, 2, 1);
        // The deposit row names both requested planes and is still waiting for payment.
        assertEquals("飞机：HF-E10 电动植保机、HF-O20 油动植保机", text(row(deposits, 1), R.id.rent_plan_num));
        assertEquals("待支付", text(row(deposits, 1), R.id.rent_plan_status));

        open = tap(activity, tab(activity, 3, 1), 1);
        assertEquals(RepairDetailActivity.class.getName(), open.getComponent().getClassName());
        // The repair row passes the bill's order id, "RB-" plus the user id.
        assertEquals("RB-" + user.getUserId(), open.getStringExtra("repair_detail_id"));

        open = tap(activity, tab(activity, 4, 1), 1);
        assertEquals(PromiseDetailActivity.class.getName(), open.getComponent().getClassName());
        // The deposit row hands the whole list item to the detail screen as a serializable extra.
        OrderListResult.DataBean promise = (OrderListResult.DataBean) open.getSerializableExtra(PromiseDetailActivity.EXTRA_PROMISE_DETAIL);
        assertEquals(job.deposit, promise.getDeposit(), 0.001);
        PromiseDetailActivity detail = Robolectric.buildActivity(PromiseDetailActivity.class, open).setup().get();
        assertEquals(activity.getString(R.string.promise_status_progress), text(detail, R.id.pay_status_text));
        // The refund amount is "￥" followed by job.deposit in Java's default number-to-text form.
        assertEquals("￥" + job.deposit, text(detail, R.id.back));
    }
}
