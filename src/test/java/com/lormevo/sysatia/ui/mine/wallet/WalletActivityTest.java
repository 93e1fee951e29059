package com.lormevo.sysatia.ui.mine.wallet;

import static com.lormevo.sysatia.ui.pay.LearnPayActivityTest.click;
import static com.lormevo.sysatia.ui.pay.LearnPayActivityTest.next;
import static com.lormevo.sysatia.ui.pay.LearnPayActivityTest.typePayPassword;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.lormevo.sysatia.R;
import com.lormevo.sysatia.Server;
import com.lormevo.sysatia.app.FlyApplication;
import com.lormevo.sysatia.model.entities.login.UserInfo;
import com.lormevo.sysatia.ui.pay.PayResultActivity;
import com.lormevo.sysatia.ui.web.WebActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import server.Wallets;

@RunWith(RobolectricTestRunner.class)
public class WalletActivityTest {

    @ClassRule
    public static final Server SERVER = new Server();

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The user's open order, as the payment service would know it. */
    static String openOrder(String userId) {
        for (Wallets.Order order : SERVER.server.wallets.orders.values()) {
            if (order.userId.equals(userId) && !order.paid) return order.orderNo;
        }
        return null;
    }

    @Test
    public void walletShowsTheMoneyAndOpensTheProtocols() throws Exception {
        UserInfo user = SERVER.logIn("13810000201", "secret1");
        Wallets.Wallet money = SERVER.server.wallets.wallet(user.getUserId());
        money.ensure = 1000;
        money.waiting = 50;
        SERVER.server.wallets.credit(user.getUserId(), 80, "充值");
        Server.waitFor(() -> FlyApplication.getInstance().getInitConfig() != null);
        WalletActivity wallet = Robolectric.setupActivity(WalletActivity.class);
        Server.waitFor(() -> text(wallet, R.id.balance_num).equals("80.0"));
        assertEquals("1000.0", text(wallet, R.id.deposit_num));
        assertEquals("50.0", text(wallet, R.id.credited_num));

        click(wallet, R.id.deposit_confirm);
        WebActivity web = next(wallet, WebActivity.class);
        assertEquals(SERVER.server.getBaseUrl() + "/protocol/fee", web.getIntent().getStringExtra("web"));
        click(wallet, R.id.recharge_confirm);
        web = next(wallet, WebActivity.class);
        assertEquals(SERVER.server.getBaseUrl() + "/protocol/recharge", web.getIntent().getStringExtra("web"));
    }

    @Test
    public void rechargeByAlipayIsCreditedOnlyWhenPaid() throws Exception {
        UserInfo user = SERVER.logIn("13810000202", "secret1");
        WalletActivity wallet = Robolectric.setupActivity(WalletActivity.class);
        click(wallet, R.id.btn_recharge);
        RechargeActivity recharge = next(wallet, RechargeActivity.class);
        type(recharge, R.id.recharge_money, "100");
        click(recharge, R.id.rb_pay_aliPay);
        click(recharge, R.id.btn_pay);
        Server.waitFor(() -> recharge.getString(R.string.pay_status_fail).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, SERVER.server.wallets.wallet(user.getUserId()).balance, 0.001);

        SERVER.server.wallets.orders.clear();
        PayTask.answerPaidForTest(true);
        try {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            click(recharge, R.id.btn_pay);
            Server.waitFor(() -> openOrder(user.getUserId()) != null);
            SERVER.server.wallets.paid(openOrder(user.getUserId()));
            Server.waitFor(recharge::isFinishing);
        } finally {
            PayTask.answerPaidForTest(false);
        }
        PayResultActivity result = next(recharge, PayResultActivity.class);
        Server.waitFor(() -> text(result, R.id.status_success_t2).equals(result.getString(R.string.pay_recharge_success)));
        assertEquals(100, SERVER.server.wallets.wallet(user.getUserId()).balance, 0.001);
    }

    @Test
    public void withdrawToAlipayThenReadTheRecord() throws Exception {
        UserInfo user = SERVER.logIn("13810000203", "secret1");
        SERVER.post("member/InitPayPass", "{\"userId\":\"" + user.getUserId() + "\",\"payPassword\":\"654321\"}");
        SERVER.server.wallets.credit(user.getUserId(), 800, "充值");
        WalletActivity wallet = Robolectric.setupActivity(WalletActivity.class);
        Server.waitFor(() -> text(wallet, R.id.balance_num).equals("800.0"));
        click(wallet, R.id.btn_reback);
        ReturnActivity back = next(wallet, ReturnActivity.class);
        type(back, R.id.alipay_account_et, "a@b.cn");
        type(back, R.id.account_confirm_et, "a@b.cn");
        type(back, R.id.alipay_name_et, "张三");
        type(back, R.id.back_num_et, "300");
        click(back, R.id.wallet_recharge_confirm);
        typePayPassword("654321");
        Server.waitFor(back::isFinishing);
        assertEquals(back.getString(R.string.return_money_success), ShadowToast.getTextOfLatestToast());
        assertEquals(500, SERVER.server.wallets.wallet(user.getUserId()).balance, 0.001);

        click(wallet, R.id.return_record);
        ReturnRecordActivity records = next(wallet, ReturnRecordActivity.class);
        RecyclerView list = records.findViewById(R.id.record_recycler);
        Server.waitFor(() -> list.getAdapter().getItemCount() == 1);
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        list.getChildAt(0).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        RecordDetailActivity detail = next(records, RecordDetailActivity.class);
        assertEquals("300.00", text(detail, R.id.record_money));
        assertEquals("支付宝 a@b.cn", text(detail, R.id.record_method));
        assertEquals("处理中", text(detail, R.id.record_state));
    }

    @Test
    public void withdrawChecksLimitsAndThePayPassword() throws Exception {
        UserInfo user = SERVER.logIn("13810000204", "secret1");
        SERVER.post("member/InitPayPass", "{\"userId\":\"" + user.getUserId() + "\",\"payPassword\":\"654321\"}");
        SERVER.server.wallets.credit(user.getUserId(), 100, "充值");
        WalletActivity wallet = Robolectric.setupActivity(WalletActivity.class);
        Server.waitFor(() -> text(wallet, R.id.balance_num).equals("100.0"));
        click(wallet, R.id.btn_reback);
        ReturnActivity back = next(wallet, ReturnActivity.class);
        click(back, R.id.abc_rl);
        type(back, R.id.back_num_et, "60");
        type(back, R.id.back_num_et, "600");
        assertEquals("60", text(back, R.id.back_num_et));
        assertEquals(back.getString(R.string.return_out_limit), ShadowToast.getTextOfLatestToast());

        click(back, R.id.wallet_recharge_confirm);
        typePayPassword("000000");
        Server.waitFor(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(back.isFinishing());
        assertEquals(100, SERVER.server.wallets.wallet(user.getUserId()).balance, 0.001);
    }
}
