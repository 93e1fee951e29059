/*
 * Exercises the wallet screens against the test server: the shown amounts and protocol pages, an
 * Alipay recharge, a withdrawal with its record, and the withdrawal limit. Tests set wallet state
 * directly on the server's wallet store and open WalletActivity. They then wait until the balance
 * text matches before acting, since the amounts load after setup. openOrder reads the same store
 * to find the order a recharge created, so the test can mark it paid on the server side.
 */
package com.lormevo.sysatia.ui.mine.wallet;

import static com.lormevo.sysatia.Screens.next;
import static com.lormevo.sysatia.Screens.rows;
import static com.lormevo.sysatia.Screens.text;
import static com.lormevo.sysatia.ui.login.LoginActivityTest.click;
import static com.lormevo.sysatia.ui.login.LoginActivityTest.type;
import static com.lormevo.sysatia.ui.login.LoginActivityTest.waitForFinish;
import static com.lormevo.sysatia.ui.pay.LearnPayActivityTest.typePayPassword;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.alipay.sdk.app.PayTask;
import com.lormevo.sysatia.R;
import com.lormevo.sysatia.Server;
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

import server.Wallets;

@RunWith(RobolectricTestRunner.class)
public class WalletActivityTest {

    @ClassRule
    public static final Server SERVER = new Server();

    /** The user's open order, as the payment service would know it. */
    static String openOrder(String userId) {
        // Returns the user's first unpaid order in the map's iteration order, or null while none
        // exists. The recharge test polls on that null.
        for (Wallets.Order order : SERVER.server.wallets.orders.values()) {
            if (order.userId.equals(userId) && !order.paid) return order.orderNo;
        }
        return null;
    }

    @Test
    public void walletShowsTheMoneyAndOpensTheProtocols() throws Exception {
        UserInfo user = SERVER.logIn("13810000201", "secret1");
        Wallets.Wallet money = SERVER.server.wallets.wallet(user.getUserId());
        // ensure and waiting are set straight on the wallet and show up below as the deposit and
        // credited figures.
        money.ensure = 1000;
        money.waiting = 50;
        SERVER.server.wallets.credit(user.getUserId(), 80, "充值");
        Server.waitForConfig();
        WalletActivity wallet = Robolectric.setupActivity(WalletActivity.class);
        // Amounts show as doubles, so a credit of 80 reads 80.0.
        Server.waitFor(() -> text(wallet, R.id.balance_num).equals("80.0"));
        assertEquals("1000.0", text(wallet, R.id.deposit_num));
        assertEquals("50.0", text(wallet, R.id.credited_num));

        click(wallet, R.id.deposit_confirm);
        WebActivity web = next(wallet, WebActivity.class);
        assertEquals(SERVER.server.getBaseUrl() + "/protocol/fee", web.getIntent().getStringExtra("web"));
        // Fetches the page itself and checks its title, which proves the URL is served and not
        // only built.
        assertTrue(Server.page(web.getIntent().getStringExtra("web")).contains("<title>保证金说明</title>"));
        click(wallet, R.id.recharge_confirm);
        web = next(wallet, WebActivity.class);
        assertEquals(SERVER.server.getBaseUrl() + "/protocol/recharge", web.getIntent().getStringExtra("web"));
        assertTrue(Server.page(web.getIntent().getStringExtra("web")).contains("<title>充值说明</title>"));
    }

    @Test
    public void rechargeByAlipayIsCreditedWhenPaid() throws Exception {
        UserInfo user = SERVER.logIn("13810000202", "secret1");
        WalletActivity wallet = Robolectric.setupActivity(WalletActivity.class);
        click(wallet, R.id.btn_recharge);
        RechargeActivity recharge = next(wallet, RechargeActivity.class);
        type(recharge, R.id.recharge_money, "100");
        click(recharge, R.id.rb_pay_aliPay);
        // The payment SDK's test hook is set to report success. The finally block sets it back, so
        // a failure here does not leave a paid answer for later tests.
        PayTask.answerPaidForTest(true);
        try {
            click(recharge, R.id.btn_pay);
            // The order exists only once the app has asked the server for it, so the test polls
            // before marking it paid.
            Server.waitFor(() -> openOrder(user.getUserId()) != null);
            // Paying the order on the server is what credits the 100 asserted at the end.
            SERVER.server.wallets.paid(openOrder(user.getUserId()));
            waitForFinish(recharge);
        } finally {
            PayTask.answerPaidForTest(false);
        }
        PayResultActivity result = next(recharge, PayResultActivity.class);
        // The success text is polled because it appears after the result screen's setup, not
        // during it.
        Server.waitFor(() -> text(result, R.id.status_success_t2).equals(result.getString(R.string.pay_recharge_success)));
        assertEquals(100, SERVER.server.wallets.wallet(user.getUserId()).balance, 0.001);
    }

    @Test
    public void withdrawToAlipayThenReadTheRecord() throws Exception {
        UserInfo user = SERVER.logIn("13810000203", "secret1");
        // Sets the pay password 654321 through the server's API. The password dialog asks for it
        // later.
        SERVER.post("member/InitPayPass", "{\"userId\":\"" + user.getUserId() + "\",\"payPassword\":\"654321\"}");
        SERVER.server.wallets.credit(user.getUserId(), 800, "充值");
        WalletActivity wallet = Robolectric.setupActivity(WalletActivity.class);
        Server.waitFor(() -> text(wallet, R.id.balance_num).equals("800.0"));
        click(wallet, R.id.btn_reback);
        ReturnActivity back = next(wallet, ReturnActivity.class);
        // The account and its confirmation are typed the same, followed by a name and the amount.
        type(back, R.id.alipay_account_et, "a@b.cn");
        type(back, R.id.account_confirm_et, "a@b.cn");
        type(back, R.id.alipay_name_et, "张三");
        type(back, R.id.back_num_et, "300");
        click(back, R.id.wallet_recharge_confirm);
        // The confirm tap opens the pay password dialog, and the six digits are typed into it.
        typePayPassword("654321");
        waitForFinish(back);
        assertEquals(back.getString(R.string.return_money_success), ShadowToast.getTextOfLatestToast());
        // 800 credited minus 300 withdrawn leaves 500.
        assertEquals(500, SERVER.server.wallets.wallet(user.getUserId()).balance, 0.001);

        click(wallet, R.id.return_record);
        ReturnRecordActivity records = next(wallet, ReturnRecordActivity.class);
        // Taps the first laid-out child, then idles so the start that the click queued is
        // recorded.
        rows(records, R.id.record_recycler, 1).getChildAt(0).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        RecordDetailActivity detail = next(records, RecordDetailActivity.class);
        // The record shows the amount with two decimals and ends its method text with the account
        // typed above.
        assertEquals("300.00", text(detail, R.id.record_money));
        assertEquals("支付宝 a@b.cn", text(detail, R.id.record_method));
        // The state text is the one a withdrawal has right after it is made.
        assertEquals("处理中", text(detail, R.id.record_state));
    }

    @Test
    public void withdrawKeepsWithinTheLimit() throws Exception {
        UserInfo user = SERVER.logIn("13810000204", "secret1");
        SERVER.server.wallets.credit(user.getUserId(), 100, "充值");
        WalletActivity wallet = Robolectric.setupActivity(WalletActivity.class);
        Server.waitFor(() -> text(wallet, R.id.balance_num).equals("100.0"));
        click(wallet, R.id.btn_reback);
        ReturnActivity back = next(wallet, ReturnActivity.class);
        click(back, R.id.abc_rl);
        type(back, R.id.back_num_et, ".");
        type(back, R.id.back_num_et, "60");
        // 60 fits the 100 in the wallet and 600 does not, so the field holds 60 and the
        // out-of-limit toast shows.
        type(back, R.id.back_num_et, "600");
        assertEquals("60", text(back, R.id.back_num_et));
        assertEquals(back.getString(R.string.return_out_limit), ShadowToast.getTextOfLatestToast());
    }
}
