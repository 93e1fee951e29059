/*
 * Drives the account security screens end to end against the test server: changing the login
 * password, setting, checking and changing the pay password, and moving the account to a new phone
 * number. Each test logs in its own phone number first so accounts on the shared class-level
 * server do not collide, opens AccountSafeActivity, and follows each started screen with next.
 * After each field edit the test idles the main looper so that text listeners and toasts have run
 * before anything is asserted. Effects on the server are then checked by posting straight to its
 * endpoints, including requests that are expected to be refused.
 */
package com.lormevo.sysatia.ui.userinfo;

import static com.lormevo.sysatia.Screens.next;
import static com.lormevo.sysatia.Screens.refused;
import static com.lormevo.sysatia.ui.login.LoginActivityTest.click;
import static com.lormevo.sysatia.ui.login.LoginActivityTest.type;
import static com.lormevo.sysatia.ui.login.LoginActivityTest.waitForFinish;
import static com.lormevo.sysatia.ui.login.LoginActivityTest.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.lormevo.sysatia.R;
import com.lormevo.sysatia.Server;
import com.lormevo.sysatia.app.FlyApplication;
import com.lormevo.sysatia.model.entities.login.UserInfo;
import com.lormevo.sysatia.ui.login.LoginActivity;
import com.lormevo.sysatia.ui.mine.wallet.WalletActivity;
import com.lormevo.sysatia.util.UserHelper;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AccountSafeActivityTest {

    @ClassRule
    public static final Server SERVER = new Server();

    /**
     * Writes a password into the EditText at child index 1 of the container with the given id,
     * then idles the main looper. The pay password screens act on the text alone, with no submit
     * button pressed, so the idle is what lets that reaction run before the caller checks toasts
     * or whether the screen has finished.
     */
    static void payPwd(Activity activity, int id, String password) {
        ((EditText) ((ViewGroup) activity.findViewById(id)).getChildAt(1)).setText(password);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Builds the JSON body for member/login by plain concatenation, e.g. login("138", "pw") gives
     * {"username":"138","password":"pw"}.
     */
    static String login(String mobile, String password) {
        return "{\"username\":\"" + mobile + "\",\"password\":\"" + password + "\"}";
    }

    @Test
    public void newLoginPasswordLogsInAndTheOldOneIsRefused() throws Exception {
        SERVER.logIn("13809000002", "secret2");
        AccountSafeActivity safe = Robolectric.setupActivity(AccountSafeActivity.class);
        click(safe, R.id.login_pass);
        ChangeLoginPwdActivity change = next(safe, ChangeLoginPwdActivity.class);
        // Saving while the new password field is still untouched must show the empty-password
        // toast instead of leaving the screen.
        click(change, R.id.btn_save);
        assertEquals(change.getString(R.string.password_empty), ShadowToast.getTextOfLatestToast());

        // The value is padded with spaces; the later login with secret2b shows that the trimmed
        // value is what gets stored.
        type(change, R.id.new_pwd_et, " secret2b ");
        click(change, R.id.btn_save);
        waitForFinish(change);
        SERVER.post("member/login", login("13809000002", "secret2b"));
        // The old password must now be refused with the server's wrong-credentials message.
        assertTrue(refused(SERVER, "member/login", login("13809000002", "secret2")).contains("用户名或密码错误"));
    }

    @Test
    public void payPasswordIsSetCheckedAndChanged() throws Exception {
        UserInfo user = SERVER.logIn("13809000003", "secret3");
        // The user is changed and saved before AccountSafeActivity is built, so the screen opens
        // with card state 2 and no pay password set yet.
        user.setCardState(2);
        UserHelper.saveUser(user);
        ActivityController<AccountSafeActivity> controller = Robolectric.buildActivity(AccountSafeActivity.class).setup();
        AccountSafeActivity safe = controller.get();
        click(safe, R.id.pay_pass);
        // With no pay password yet, tapping the entry shows the set-first toast and opens the set
        // screen.
        assertEquals(safe.getString(R.string.init_setpwd_first), ShadowToast.getTextOfLatestToast());
        ChangePayPwdActivity set = next(safe, ChangePayPwdActivity.class);
        // Filling confirm first and then set, even with equal values, does not finish the screen;
        // the check runs on input to the confirm field, as the mismatch toast after 135791 and the
        // finish after 135790 show.
        payPwd(set, R.id.pay_pass_change_confirm, "135790");
        payPwd(set, R.id.pay_pass_change_set, "135790");
        payPwd(set, R.id.pay_pass_change_confirm, "135791");
        assertEquals(set.getString(R.string.password_confirm_match), ShadowToast.getTextOfLatestToast());
        payPwd(set, R.id.pay_pass_change_confirm, "135790");
        waitForFinish(set);
        // A successful first set goes on to WalletActivity and stores f_isSetPay 2 on the local
        // user.
        assertEquals(WalletActivity.class.getName(), Shadows.shadowOf(set).getNextStartedActivity().getComponent().getClassName());
        assertEquals(2, UserHelper.getUserInfo().getF_isSetPay());

        // The still-open screen is cycled through pause and resume before the second tap; now that
        // a pay password exists, the tap opens the warning screen instead of the set screen.
        controller.pause().resume();
        click(safe, R.id.pay_pass);
        WarningPayPwdActivity warning = next(safe, WarningPayPwdActivity.class);
        click(warning, R.id.change_pay_pwd);
        CheckPayPwdActivity check = next(warning, CheckPayPwdActivity.class);
        // A wrong six-digit entry must raise the wrong-pay-password toast and leave the check
        // screen open; the right one finishes it and opens the change screen.
        payPwd(check, R.id.pay_pass_check_et, "000000");
        waitForToast("支付密码错误");
        payPwd(check, R.id.pay_pass_check_et, "135790");
        waitForFinish(check);
        ChangePayPwdActivity change = next(check, ChangePayPwdActivity.class);
        payPwd(change, R.id.pay_pass_change_set, "246801");
        payPwd(change, R.id.pay_pass_change_confirm, "246801");
        waitForFinish(change);
        // As the last step, the new pay password is validated directly against the server.
        SERVER.post("member/ValidatePay", "{\"userId\":\"" + user.getUserId() + "\",\"payPassword\":\"246801\"}");
    }

    @Test
    public void newPhoneEndsTheSessionAndLogsIn() throws Exception {
        final String userId = SERVER.logIn("13809000004", "secret4").getUserId();
        AccountSafeActivity safe = Robolectric.setupActivity(AccountSafeActivity.class);
        click(safe, R.id.account_phone);
        PhoneShowActivity show = next(safe, PhoneShowActivity.class);
        assertEquals("13809000004", ((TextView) show.findViewById(R.id.phone)).getText().toString());
        click(show, R.id.btn_change);
        final ResetPhoneActivity reset = next(show, ResetPhoneActivity.class);
        // No button is pressed to request the verification code, so it is sent on its own once
        // ResetPhoneActivity opens; the test waits for the server to record a code before typing
        // it.
        Server.waitFor(() -> SERVER.server.accounts.lastCode("13809000004") != null);
        type(reset, R.id.phone_confirm_et, SERVER.server.accounts.lastCode("13809000004"));
        click(reset, R.id.btn_confirm);
        // Confirming the code starts the next screen only after the server replies, hence the wait
        // for a started activity.
        Server.waitFor(() -> Shadows.shadowOf(reset).peekNextStartedActivity() != null);
        NewPhoneActivity newPhone = next(reset, NewPhoneActivity.class);
        // A seven-digit number is rejected locally with the phone-number error toast.
        type(newPhone, R.id.phone_reset_et, "1380900");
        click(newPhone, R.id.btn_change);
        assertEquals(newPhone.getString(R.string.phone_num_error), ShadowToast.getTextOfLatestToast());

        type(newPhone, R.id.phone_reset_et, "13809000005");
        click(newPhone, R.id.btn_change);
        // After the change, the local user is cleared, the earlier account screens are finishing,
        // and a grade request using the old user id is refused with code 44.
        waitForFinish(newPhone);
        assertNull(FlyApplication.getInstance().getUserInfo());
        assertTrue(safe.isFinishing() && show.isFinishing() && reset.isFinishing());
        assertTrue(refused(SERVER, "grade/GetMyGrade", "{\"tk\":\"" + userId + "\"}").contains("\"code\":44"));

        // The flow ends on the login screen, where the new number with the unchanged password logs
        // in.
        LoginActivity login = next(newPhone, LoginActivity.class);
        type(login, R.id.name_edittext, "13809000005");
        type(login, R.id.pass_edittext, "secret4");
        click(login, R.id.login_button);
        waitForFinish(login);
        assertEquals("13809000005", FlyApplication.getInstance().getUserInfo().getF_Account());
    }
}
