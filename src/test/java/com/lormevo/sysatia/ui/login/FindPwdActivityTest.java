/*
 * Tests the password reset flow from phone number and code through to logging in with the new
 * password, including leaving the screen before the server answers. The reset helper reads the
 * code the test server sent for the phone and then fills in the second step.
 */
package com.lormevo.sysatia.ui.login;

import static com.lormevo.sysatia.ui.login.LoginActivityTest.click;
import static com.lormevo.sysatia.ui.login.LoginActivityTest.logIn;
import static com.lormevo.sysatia.ui.login.LoginActivityTest.type;
import static com.lormevo.sysatia.ui.login.LoginActivityTest.waitForFinish;
import static com.lormevo.sysatia.ui.login.LoginActivityTest.waitForToast;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.lormevo.sysatia.R;
import com.lormevo.sysatia.Server;
import com.lormevo.sysatia.app.FlyApplication;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class FindPwdActivityTest {

    @ClassRule
    public static final Server SERVER = new Server();

    /** Takes the account through step one and sends newpass from step two. */
    static void reset(FindPwdActivity activity, String phone) throws Exception {
        // Registers the phone with oldpass so the reset has an account to change.
        SERVER.register(phone, "oldpass");
        type(activity, R.id.et_find_pwd_phone_num, phone);
        click(activity, R.id.btn_get_check_num);
        // The code is sent in the background; lastCode stays null until the server has sent it.
        Server.waitFor(() -> SERVER.server.accounts.lastCode(phone) != null);
        type(activity, R.id.et_check_num, SERVER.server.accounts.lastCode(phone));
        click(activity, R.id.btn_find_pwd_next);
        // The password fields exist only once the second step is shown, so findViewById returns
        // null before that.
        Server.waitFor(() -> activity.findViewById(R.id.pwd_reset) != null);
        type(activity, R.id.pwd_reset, "newpass");
        type(activity, R.id.pwd_confirm, "newpass");
        activity.findViewById(R.id.btn_find_pwd_confirm).performClick();
    }

    @Test
    public void resetThenLogInWithTheNewPassword() throws Exception {
        final FindPwdActivity activity = Robolectric.setupActivity(FindPwdActivity.class);
        reset(activity, "13900000001");
        waitForFinish(activity);
        // Once the reset succeeds, the screen hands over to the login screen and closes.
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());

        // The old password must now fail.
        logIn("13900000001", "oldpass");
        waitForToast("用户名或密码错误");
        waitForFinish(logIn("13900000001", "newpass"));
        assertEquals("13900000001", FlyApplication.getInstance().getUserInfo().getF_Account());
    }

    @Test
    public void leavingBeforeTheResetIsAnsweredStillSaysItIsDone() throws Exception {
        ActivityController<FindPwdActivity> screen = Robolectric.buildActivity(FindPwdActivity.class).setup();
        reset(screen.get(), "13900000002");
        // Destroys the screen while the reset request may still be pending.
        screen.pause().stop().destroy();
        // The success toast still appears after the screen is gone, and the new password works.
        waitForToast("成功");
        waitForFinish(logIn("13900000002", "newpass"));
    }
}
