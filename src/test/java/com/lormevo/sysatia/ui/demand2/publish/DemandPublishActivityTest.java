/*
 * Tests the demand publishing form against the test server: filling and checking it, picking a
 * crop, paying the deposit and editing an unbid job. The helpers drive the screens that the form
 * opens for an address and a crop, then pass their results back by hand, since Robolectric does
 * not return them by itself. Payments check the wallet balance and the held deposit on the server
 * once the screens are done.
 */
package com.lormevo.sysatia.ui.demand2.publish;

import static com.lormevo.sysatia.Screens.find;
import static com.lormevo.sysatia.Screens.next;
import static com.lormevo.sysatia.Screens.positive;
import static com.lormevo.sysatia.Screens.shows;
import static com.lormevo.sysatia.Screens.text;
import static com.lormevo.sysatia.ui.demand2.DemandData.PASSWORD;
import static com.lormevo.sysatia.ui.login.LoginActivityTest.click;
import static com.lormevo.sysatia.ui.login.LoginActivityTest.type;
import static com.lormevo.sysatia.ui.login.LoginActivityTest.waitForFinish;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lormevo.sysatia.R;
import com.lormevo.sysatia.Server;
import com.lormevo.sysatia.model.entities.login.UserInfo;
import com.lormevo.sysatia.model.entities.demand.publish.DemandPublishResponse;
import com.lormevo.sysatia.ui.demand2.DemandData;
import com.lormevo.sysatia.ui.demand2.detail.DemandDetailActivity;
import com.lormevo.sysatia.ui.demand2.publish.crop.CropListActivity;
import com.lormevo.sysatia.ui.pay.LearnPayActivityTest;
import com.lormevo.sysatia.ui.pay.PayResultActivity;
import com.lormevo.sysatia.ui.pay.PromisePayActivity;
import com.lormevo.sysatia.ui.userinfo.MyLocationActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DemandPublishActivityTest {

    /**
     * Shared by every test in the class; each test logs in a different phone number so their
     * demands and wallets stay apart.
     */
    @ClassRule
    public static final Server SERVER = new Server();

    /**
     * isEditDemand false opens an empty form for a new demand.
     */
    static DemandPublishActivity openPublish() {
        return Robolectric.buildActivity(DemandPublishActivity.class,
                new Intent().putExtra("isEditDemand", false)).setup().get();
    }

    /** The crop list as the publish screen opens it, its row tapped. */
    static CropListActivity pickCrop(Activity publish, int row) throws Exception {
        click(publish, R.id.ll_crop);
        CropListActivity crops = next(publish, CropListActivity.class);
        RecyclerView list = crops.findViewById(R.id.recyclerView);
        // The list loads from the server; seven rows means it is fully in.
        Server.waitFor(() -> list.getAdapter().getItemCount() == 7);
        // Lays the rows out so the view holder at the requested position exists.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        // Runs the tap's handlers, which may set the result or show the custom-crop dialog.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return crops;
    }

    /** Hands the crop list's answer back to the screen that asked for it. */
    static void returnResult(Activity from, Activity to) {
        // Passes the crop list's result code and data to the screen that started it.
        Shadows.shadowOf(to).receiveResult(from.getIntent(), Shadows.shadowOf(from).getResultCode(),
                Shadows.shadowOf(from).getResultIntent());
    }

    /** Fills the whole form: terms typed, address, crop, start time and pesticide picked. */
    static void fill(DemandPublishActivity publish) throws Exception {
        // 20 mu at a price of 30 makes a 600 fee, which the deposit test checks.
        type(publish, R.id.et_demand_area, "20");
        type(publish, R.id.et_demand_danjia, "30");
        type(publish, R.id.et_demand_work_duration, "2");
        click(publish, R.id.ll_address);
        Intent address = Shadows.shadowOf(publish).getNextStartedActivity();
        assertEquals(MyLocationActivity.class.getName(), address.getComponent().getClassName());
        // The form opens the location screen in a mode that returns the chosen address rather than
        // saving it.
        assertTrue(address.getBooleanExtra("set_result_mask", false));
        Shadows.shadowOf(publish).receiveResult(address, Activity.RESULT_OK, new Intent().putExtra("province", "河南省")
                .putExtra("city", "郑州市").putExtra("area", "金水区").putExtra("detail", "农业路1号"));
        // Row 2 is the crop the test later expects to read as 水稻.
        returnResult(pickCrop(publish, 2), publish);
        click(publish, R.id.ll_start_time);
        // Accepts the date picker's default time.
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), TextView.class, "确定").performClick();
        click(publish, R.id.ll_medicine);
        // Confirms the pesticide dialog with its default choice, read back as 杀虫剂.
        positive();
    }

    @Test
    public void publishingWithTheDepositOpensTheDepositPayment() throws Exception {
        // cardState 2 is set on the account because publishing depends on it.
        UserInfo user = SERVER.logIn("13811000011", PASSWORD, "cardState", 2);
        SERVER.post("member/InitPayPass", "{\"userId\":\"" + user.getUserId() + "\",\"payPassword\":\"123456\"}");
        SERVER.logInAgain("13811000011", PASSWORD);
        // The 100 credited covers the 90 deposit and leaves 10.
        SERVER.server.wallets.credit(user.getUserId(), 100, "充值");
        DemandPublishActivity publish = openPublish();
        fill(publish);
        assertEquals("河南省郑州市金水区农业路1号", text(publish, R.id.tv_address));
        assertEquals("水稻", text(publish, R.id.tv_crop));
        assertEquals("杀虫剂", text(publish, R.id.tv_medicine));
        click(publish, R.id.btn_publish_demand);
        positive();

        waitForFinish(publish);
        PromisePayActivity pay = next(publish, PromisePayActivity.class);
        // The deposit shows as 90.00 against the 600.00 fee.
        assertEquals("90.00", text(pay, R.id.tv_money));
        assertEquals("600.00元", text(pay, R.id.price_detail));
        String id = ((DemandPublishResponse.DataBean) pay.getIntent().getSerializableExtra("publishPayInfo")).getReleaseTaskId();
        JsonObject task = SERVER.post("acceptDetail", "{\"releaseTaskId\":\"" + id + "\",\"pageIndex\":1,\"pageSize\":10}")
                .getAsJsonObject("data").getAsJsonObject("taskInfo");
        assertEquals(user.getUserId(), task.get("userId").getAsString());
        assertEquals("水稻", task.get("crop").getAsString());
        // Before the deposit is paid the server keeps the task in state 3.
        assertEquals(3, task.get("state").getAsInt());

        click(pay, R.id.btn_pay);
        LearnPayActivityTest.typePayPassword("123456");
        waitForFinish(pay);
        PayResultActivity result = next(pay, PayResultActivity.class);
        assertEquals(pay.getString(R.string.pay_promise_success), text(result, R.id.status_success_t2));
        assertTrue(SERVER.server.demands.find(id).depositPaid);
        // 100 less the 90 deposit leaves 10 spendable, while the 90 is held in ensure.
        assertEquals(10, SERVER.server.wallets.wallet(user.getUserId()).balance, 0.001);
        assertEquals(90, SERVER.server.wallets.wallet(user.getUserId()).ensure, 0.001);
    }

    @Test
    public void theFormIsCheckedInOrder() throws Exception {
        SERVER.logIn("13811000012", PASSWORD, "cardState", 2);
        DemandPublishActivity publish = openPublish();
        // Fields are checked in a set order; an empty form and then a form with only the duration
        // give the same empty-field toast.
        click(publish, R.id.btn_publish_demand);
        assertEquals(publish.getString(R.string.empty), ShadowToast.getTextOfLatestToast());
        type(publish, R.id.et_demand_work_duration, "2");
        click(publish, R.id.btn_publish_demand);
        assertEquals(publish.getString(R.string.empty), ShadowToast.getTextOfLatestToast());

        fill(publish);
        // A seven-digit number is rejected only after every field is filled.
        type(publish, R.id.et_demand_phone_num, "1381100");
        click(publish, R.id.btn_publish_demand);
        assertEquals(publish.getString(R.string.phoneNumNotFit), ShadowToast.getTextOfLatestToast());
        type(publish, R.id.et_demand_phone_num, "13811000012");
        type(publish, R.id.et_demand_area, "0");
        click(publish, R.id.btn_publish_demand);
        assertEquals("作业面积必须大于0", ShadowToast.getTextOfLatestToast());
        type(publish, R.id.et_demand_area, "20");
        type(publish, R.id.et_demand_danjia, "0");
        click(publish, R.id.btn_publish_demand);
        assertEquals("单价必须大于0", ShadowToast.getTextOfLatestToast());
        // No field failed into the confirmation dialog that a valid form opens.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aCropNotListedIsTypedInAndMayNotBeEmpty() throws Exception {
        SERVER.logIn("13811000013", PASSWORD, "cardState", 2);
        DemandPublishActivity publish = openPublish();
        // Row 0 opens a dialog for typing a crop instead of returning at once.
        CropListActivity crops = pickCrop(publish, 0);
        MaterialDialog input = (MaterialDialog) ShadowDialog.getLatestDialog();
        // The OK action stays disabled while the typed crop is empty.
        assertFalse(input.getActionButton(DialogAction.POSITIVE).isEnabled());
        input.getInputEditText().setText("油菜");
        positive();
        returnResult(crops, publish);
        assertEquals("油菜", text(publish, R.id.tv_crop));
    }

    @Test
    public void thePublisherEditsAJobNobodyBidOn() throws Exception {
        UserInfo user = SERVER.logIn("13811000014", PASSWORD, "cardState", 2);
        String id = DemandData.publish(SERVER, user, 24).releaseTaskId;
        DemandDetailActivity detail = Robolectric.buildActivity(DemandDetailActivity.class,
                new Intent().putExtra("demandId", id)).setup().get();
        // The edit button appears only once the detail has loaded and the job has no bids.
        Server.waitFor(() -> detail.findViewById(R.id.tvEditDemand).getVisibility() == View.VISIBLE);
        click(detail, R.id.tvEditDemand);
        DemandPublishActivity edit = next(detail, DemandPublishActivity.class);
        assertEquals("编辑需求", text(edit, R.id.tv_toolbar_title));
        assertEquals("20", text(edit, R.id.et_demand_area));
        // Changes only the duration, from the two days set by the publish helper to three.
        type(edit, R.id.et_demand_work_duration, "3");
        click(edit, R.id.btn_publish_demand);

        waitForFinish(edit);
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(edit).getResultCode());
        // The detail screen reloads and shows the new duration after the editor returns RESULT_OK.
        Server.waitFor(() -> shows(detail, "3天"));
    }
}
