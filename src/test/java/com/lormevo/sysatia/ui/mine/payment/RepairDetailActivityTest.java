/*
 * Tests of the repair bill detail screen, from the payer's side and from a service station's side.
 * The bills come from MyPaymentActivityTest.bill, so the amounts are 500 due, 120 covered by
 * insurance and 380 to pay. open starts the screen and waits until the bill number is shown, which
 * means the server's answer has been bound. action drives the notice bell's dialog and waits for
 * the toast each step produces.
 */
package com.lormevo.sysatia.ui.mine.payment;

import static com.lormevo.sysatia.Screens.next;
import static com.lormevo.sysatia.Screens.text;
import static com.lormevo.sysatia.ui.login.LoginActivityTest.click;
import static com.lormevo.sysatia.ui.login.LoginActivityTest.waitForFinish;
import static com.lormevo.sysatia.ui.login.LoginActivityTest.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.lormevo.sysatia.R;
import com.lormevo.sysatia.Server;
import com.lormevo.sysatia.model.entities.login.UserInfo;
import com.lormevo.sysatia.ui.pay.LearnPayActivityTest;
import com.lormevo.sysatia.ui.pay.PayResultActivity;
import com.lormevo.sysatia.ui.pay.PlanePayActivityTest;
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

import server.Planes;

@RunWith(RobolectricTestRunner.class)
public class RepairDetailActivityTest {

    @ClassRule
    public static final Server SERVER = new Server();

    /**
     * An empty num field means the bill has not loaded yet. Every check that follows depends on
     * the loaded bill.
     */
    static RepairDetailActivity open(Intent intent) throws Exception {
        RepairDetailActivity detail = Robolectric.buildActivity(RepairDetailActivity.class, intent).setup().get();
        Server.waitFor(() -> !text(detail, R.id.num).isEmpty());
        return detail;
    }

    /** Taps a row of the bell's dialog and waits for the server's answer. */
    static void action(RepairDetailActivity detail, int row, String toast) throws Exception {
        // Toasts are cleared first. Otherwise an earlier "成功" toast would satisfy the wait for the
        // next action, as in the remind-then-freeze sequence.
        ShadowToast.reset();
        click(detail, R.id.notice_bell);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(row).performClick();
        // Idling runs the work the row's click posted before the toast is awaited.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // A null toast is used for actions whose outcome is a started activity rather than a
        // toast, such as calling.
        if (toast != null) waitForToast(toast);
    }

    @Test
    public void thePayerSeesTheAmountDueAndPaysItFromTheBalance() throws Exception {
        UserInfo payer = PlanePayActivityTest.payer(SERVER, "13813000201", 500);
        Planes.Bill bill = MyPaymentActivityTest.bill(SERVER, payer.getUserId());
        RepairDetailActivity detail = open(new Intent().putExtra("repair_detail_id", bill.orderId));
        // Insurance is shown with two decimals, while the total below is shown as "￥380.0".
        assertEquals("￥120.00", text(detail, R.id.et_insurance));
        assertEquals("￥380.0", text(detail, R.id.tv_count_money));
        assertEquals(View.GONE, detail.findViewById(R.id.real_pay).getVisibility());
        // For the payer, the real-pay row and the notice bell are both hidden.
        assertEquals(View.GONE, detail.findViewById(R.id.notice_bell).getVisibility());

        click(detail, R.id.btn_send_repaire_list);
        // Sending the bill finishes the detail screen and hands over to the repair payment screen.
        assertTrue(detail.isFinishing());
        RepairPayActivity pay = next(detail, RepairPayActivity.class);
        assertEquals("桨叶×2", text(pay, R.id.repair_content));
        click(pay, R.id.btn_pay);
        LearnPayActivityTest.typePayPassword("123456");
        waitForFinish(pay);
        PayResultActivity result = next(pay, PayResultActivity.class);
        assertEquals(pay.getString(R.string.pay_repair_success), text(result, R.id.status_success_t2));
        // Payment sets payStatus to 1 on the bill object.
        assertEquals(1, bill.payStatus);
        // The payer's final balance is 120, which is 500 less the 380 paid from the balance.
        assertEquals(120, SERVER.server.wallets.wallet(payer.getUserId()).balance, 0.001);
    }

    @Test
    public void theStationCallsRemindsAndFreezesThePayerOnce() throws Exception {
        UserInfo payer = SERVER.logIn("13813000202", "secret1");
        MyPaymentActivityTest.bill(SERVER, payer.getUserId());
        // The station account (f_Type 2, station st1) logs in last, so the screen is opened as the
        // station.
        SERVER.logIn("13813000203", "secret1", "f_Type", 2, "station", "st1");
        // CALL_PHONE is granted so the contact action can start a call.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // These extras open the station's view of an unpaid bill, where the send button is hidden.
        RepairDetailActivity detail = open(new Intent().putExtra("repair_detail_id", "RB-" + payer.getUserId())
                .putExtra("tagUnPay", "tagUnPay").putExtra("planBodyId", "HF18000001"));
        assertEquals(View.GONE, detail.findViewById(R.id.btn_send_repaire_list).getVisibility());

        action(detail, R.id.contact_fly_rl, null);
        // Contacting the flyer dials the payer's mobile number as a tel: URI.
        assertEquals("tel:13813000202", Shadows.shadowOf(detail).getNextStartedActivity().getDataString());
        action(detail, R.id.reminder_order_rl, "成功");
        action(detail, R.id.freeze_account_rl, "成功");
        // A second freeze of the same account is refused with the "already frozen" message.
        action(detail, R.id.freeze_account_rl, "该账号已冻结");
    }
}
