/*
 * Covers paying the learning fee. It pays from the balance with a pay password, and checks the
 * refusals for a wrong password, too little money, missing authentication or password, and unpaid
 * WeChat and Alipay attempts. payer, from the plane pay test, prepares a logged-in user with
 * password 123456 and a balance. payScreen waits for the config before starting the pay screen.
 * typePayPassword, also used by other pay tests, fills the dialog the pay button opens. Between
 * attempts on the same screen, the main looper is advanced by a second.
 */
package com.lormevo.sysatia.ui.pay;

import static com.lormevo.sysatia.Screens.next;
import static com.lormevo.sysatia.ui.login.LoginActivityTest.click;
import static com.lormevo.sysatia.ui.login.LoginActivityTest.waitForFinish;
import static com.lormevo.sysatia.ui.login.LoginActivityTest.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.lormevo.sysatia.R;
import com.lormevo.sysatia.Server;
import com.lormevo.sysatia.model.entities.login.UserInfo;
import com.lormevo.sysatia.ui.mine.authentication.AuthenIdActivity;
import com.lormevo.sysatia.ui.mine.authentication.AuthenOursActivity;
import com.lormevo.sysatia.ui.mine.authentication.LearnTipActivity;
import com.lormevo.sysatia.ui.userinfo.ChangePayPwdActivity;
import com.lormevo.sysatia.widget.PayPwdEditText;
import com.lormevo.sysatia.wxapi.WXPayEntryActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import server.Accounts;
import server.Wallets;

@RunWith(RobolectricTestRunner.class)
public class LearnPayActivityTest {

    @ClassRule
    public static final Server SERVER = new Server();

    /** Types the pay password into the dialog the screen shows. */
    public static void typePayPassword(String password) {
        // Takes the most recent dialog, so this must be called right after the tap that opens it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The widget's second child is the editable field. The tests go straight on to wait for
        // the outcome after its text is set, and no button is pressed.
        PayPwdEditText field = dialog.findViewById(R.id.pay_pass_check_et);
        ((EditText) field.getChildAt(1)).setText(password);
    }

    /** The pay screen, once the app's config, which holds the fee, has loaded. */
    static LearnPayActivity payScreen() throws Exception {
        // Blocks until the config is loaded, since building the screen earlier would start it
        // before the fee is known.
        Server.waitForConfig();
        return Robolectric.setupActivity(LearnPayActivity.class);
    }

    /** A new account is offered learning until it pays the fee, a deposit of 5000, once. */
    @Test
    public void learnTipThenPayTheFeeFromTheBalance() throws Exception {
        // 5300 in the wallet covers the 5000 fee and leaves 300 to check afterwards.
        UserInfo user = PlanePayActivityTest.payer(SERVER, "13810000101", 5300);
        Server.waitForConfig();

        AuthenOursActivity ours = Robolectric.setupActivity(AuthenOursActivity.class);
        click(ours, R.id.learn_button);
        LearnTipActivity tip = next(ours, LearnTipActivity.class);
        click(tip, R.id.learn_promise);
        LearnPayActivity pay = next(tip, LearnPayActivity.class);
        // The fee shows as a double.
        assertEquals("5000.0", ((TextView) pay.findViewById(R.id.money)).getText().toString());
        click(pay, R.id.btn_pay);
        typePayPassword("123456");
        waitForFinish(pay);

        PayResultActivity result = next(pay, PayResultActivity.class);
        assertEquals(pay.getString(R.string.pay_learn_promise), ((TextView) result.findViewById(R.id.status_success_t2)).getText().toString());
        Wallets.Wallet wallet = SERVER.server.wallets.wallet(user.getUserId());
        // 5300 minus 5000 leaves 300.
        assertEquals(300, wallet.balance, 0.001);
        // The first bill is the fee, with its amount written to two decimals.
        assertEquals("学习费", wallet.bills.get(0).moneyUseDesc);
        assertEquals("5000.00", wallet.bills.get(0).balance);
        // The server marks the account as paid with 2 and keeps the amount paid, 5000.
        assertEquals(2, SERVER.server.accounts.account(user.getUserId()).info.get("f_isstudy"));
        assertEquals(5000, SERVER.server.accounts.account(user.getUserId()).info.get("f_study"));

        // The device still holds f_isstudy 1, so the pay screen is offered again; the server refuses.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        LearnPayActivity again = payScreen();
        click(again, R.id.btn_pay);
        typePayPassword("123456");
        waitForToast("您已缴纳学习费，无需重复缴纳");
        // Nothing more is taken from the 300 left.
        assertEquals(300, wallet.balance, 0.001);
    }

    @Test
    public void wrongPayPasswordThenTooLowBalanceAreRefused() throws Exception {
        // 100 is below the 5000 fee, so once the password is right the balance check refuses.
        UserInfo user = PlanePayActivityTest.payer(SERVER, "13810000102", 100);
        LearnPayActivity pay = payScreen();
        click(pay, R.id.btn_pay);
        // 111111 is not the 123456 that payer set.
        typePayPassword("111111");
        waitForToast("支付密码错误");

        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        click(pay, R.id.btn_pay);
        typePayPassword("123456");
        waitForToast("余额不足");
        // On a refusal the screen stays open and the wallet is untouched.
        assertFalse(pay.isFinishing());
        assertEquals(100, SERVER.server.wallets.wallet(user.getUserId()).balance, 0.001);
    }

    @Test
    public void withoutPayPasswordAuthenticateFirstThenSetIt() throws Exception {
        // No pay password is set for this user, unlike the users payer prepares.
        UserInfo user = SERVER.logIn("13810000103", "secret1");
        LearnPayActivity pay = payScreen();
        click(pay, R.id.btn_pay);
        // Without authentication, the tap shows a toast and starts the identity screen with the
        // wallet flag set, instead of opening the password dialog.
        assertEquals(pay.getString(R.string.init_authen_first), ShadowToast.getTextOfLatestToast());
        Intent next = Shadows.shadowOf(pay).getNextStartedActivity();
        assertEquals(AuthenIdActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("wallet_init_mask", false));

        // Card state 2 on the local user is enough for the screen to move on to asking for a pay
        // password.
        user.setCardState(2);
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        click(pay, R.id.btn_pay);
        assertEquals(pay.getString(R.string.init_setpwd_first), ShadowToast.getTextOfLatestToast());
        next = Shadows.shadowOf(pay).getNextStartedActivity();
        assertEquals(ChangePayPwdActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void unpaidWechatAndAlipayShowTheFailure() throws Exception {
        UserInfo user = SERVER.logIn("13810000104", "secret1");
        LearnPayActivity pay = payScreen();
        click(pay, R.id.rb_pay_wx);
        click(pay, R.id.btn_pay);
        // The WeChat path starts its result screen only after a server round trip, so the test
        // polls for it.
        Server.waitFor(() -> Shadows.shadowOf(pay).peekNextStartedActivity() != null);
        WXPayEntryActivity wx = next(pay, WXPayEntryActivity.class);
        // The WeChat result screen shows the failure text as its first status line.
        assertEquals(pay.getString(R.string.pay_status_fail), ((TextView) wx.findViewById(R.id.status_success_t1)).getText().toString());

        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        LearnPayActivity again = payScreen();
        click(again, R.id.rb_pay_aliPay);
        click(again, R.id.btn_pay);
        waitForToast(again.getString(R.string.pay_status_fail));
        // The Alipay failure is only a toast, and no result screen is started.
        assertNull(Shadows.shadowOf(again).getNextStartedActivity());
        Accounts.Account account = SERVER.server.accounts.account(user.getUserId());
        // The account stays at 1, unpaid, after both failed channels.
        assertEquals(1, account.info.get("f_isstudy"));
    }
}
