package com.lormevo.sysatia.ui.mine.payment;

import static com.lormevo.sysatia.ui.demand2.DemandData.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.google.gson.JsonArray;
import com.lormevo.sysatia.R;
import com.lormevo.sysatia.Server;
import com.lormevo.sysatia.model.entities.login.UserInfo;
import com.lormevo.sysatia.model.entities.user.RepairDetailResult;
import com.lormevo.sysatia.ui.demand2.DemandData;
import com.lormevo.sysatia.ui.pay.RepairPayActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RepairDetailActivityTest {

    @ClassRule
    public static final Server SERVER = new Server();

    static RepairDetailActivity open(Intent intent) throws Exception {
        RepairDetailActivity detail = Robolectric.buildActivity(RepairDetailActivity.class, intent).setup().get();
        Server.waitFor(() -> !text(detail, R.id.num).isEmpty());
        return detail;
    }

    /** Taps a row of the bell's dialog and waits for the server's answer. */
    static void action(RepairDetailActivity detail, int row, String toast) throws Exception {
        ShadowToast.reset();
        detail.findViewById(R.id.notice_bell).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(row).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        if (toast != null) DemandData.waitForToast(toast);
    }

    @Test
    public void thePayerSeesTheAmountDueAndGoesOnToPay() throws Exception {
        UserInfo payer = DemandData.user(SERVER, "13813000201");
        MyPaymentActivityTest.bill(SERVER, payer.getUserId());
        RepairDetailActivity detail = open(new Intent().putExtra("repair_detail_id", "RB-" + payer.getUserId()));
        assertEquals("￥120.00", text(detail, R.id.et_insurance));
        assertEquals("￥380.0", text(detail, R.id.tv_count_money));
        assertEquals(View.GONE, detail.findViewById(R.id.real_pay).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.notice_bell).getVisibility());

        detail.findViewById(R.id.btn_send_repaire_list).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        Intent pay = Shadows.shadowOf(detail).getNextStartedActivity();
        assertEquals(RepairPayActivity.class.getName(), pay.getComponent().getClassName());
        RepairDetailResult result = (RepairDetailResult) pay.getSerializableExtra("promise_detail_mask");
        assertEquals("380.00", result.getData().getRealPrice());
        assertEquals("桨叶", result.getData().getPartList().get(0).getPartName());
        assertTrue(detail.isFinishing());
    }

    @Test
    public void theStationCallsRemindsAndFreezesThePayerOnce() throws Exception {
        UserInfo payer = DemandData.user(SERVER, "13813000202");
        MyPaymentActivityTest.bill(SERVER, payer.getUserId());
        DemandData.user(SERVER, "13813000203", "f_Type", 2, "station", "st1");
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        RepairDetailActivity detail = open(new Intent().putExtra("repair_detail_id", "RB-" + payer.getUserId())
                .putExtra("tagUnPay", "tagUnPay").putExtra("planBodyId", "HF18000001"));
        assertEquals(View.GONE, detail.findViewById(R.id.btn_send_repaire_list).getVisibility());

        action(detail, R.id.contact_fly_rl, null);
        assertEquals("tel:13813000202", Shadows.shadowOf(detail).getNextStartedActivity().getDataString());
        action(detail, R.id.reminder_order_rl, "成功");
        action(detail, R.id.freeze_account_rl, "成功");
        action(detail, R.id.freeze_account_rl, "该账号已冻结");

        JsonArray notices = SERVER.post("Notice/NoticeList", "{\"tk\":\"" + payer.getUserId() + "\"}").getAsJsonArray("data");
        assertEquals(2, notices.size());
        assertEquals("orderList:3", notices.get(0).getAsJsonObject().get("f_url").getAsString());
    }
}
