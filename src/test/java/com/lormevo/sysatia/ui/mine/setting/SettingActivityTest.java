/*
 * Tests of the settings screen, reached through the Mine tab's setting entry. Logging out must end
 * the session both in the app and on the server. Sending feedback must refuse empty text and send
 * trimmed text. The submit button accepts only one tap per 0.8 s, so the test moves the main
 * looper's clock forward by a second before each tap.
 */
package com.lormevo.sysatia.ui.mine.setting;

import static com.lormevo.sysatia.Screens.fromMineTab;
import static com.lormevo.sysatia.Screens.next;
import static com.lormevo.sysatia.Screens.refused;
import static com.lormevo.sysatia.ui.login.LoginActivityTest.click;
import static com.lormevo.sysatia.ui.login.LoginActivityTest.type;
import static com.lormevo.sysatia.ui.login.LoginActivityTest.waitForFinish;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.lormevo.sysatia.R;
import com.lormevo.sysatia.Server;
import com.lormevo.sysatia.app.FlyApplication;
import com.lormevo.sysatia.ui.userinfo.AccountSafeActivity;
import com.lormevo.sysatia.util.SpUtils;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @ClassRule
    public static final Server SERVER = new Server();

    @Test
    public void logOutEndsTheSessionAndForgetsTheUser() throws Exception {
        String userId = SERVER.logIn("13809000001", "secret1").getUserId();
        SettingActivity settings = fromMineTab(R.id.setting, SettingActivity.class);
        click(settings, R.id.setting_account_safe);
        // The account-safety entry must start AccountSafeActivity.
        next(settings, AccountSafeActivity.class);

        click(settings, R.id.setting_logout);
        waitForFinish(settings);
        // After logout, both the in-memory user and the stored "user_info" are cleared.
        assertNull(FlyApplication.getInstance().getUserInfo());
        assertEquals("", SpUtils.getString("user_info", ""));
        // The server refuses the old user id with code 44, which shows that the session ended
        // there too.
        assertTrue(refused(SERVER, "grade/GetMyGrade", "{\"tk\":\"" + userId + "\"}").contains("\"code\":44"));
    }

    @Test
    public void feedbackSendsItsTextAndRefusesEmptyText() throws Exception {
        SettingActivity settings = fromMineTab(R.id.setting, SettingActivity.class);
        click(settings, R.id.setting_feedback);
        FeedBackActivity feedback = next(settings, FeedBackActivity.class);
        // The submit button takes one tap in 0.8 s, counted from the clock's start.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        click(feedback, R.id.feedback_submit);
        // Empty feedback is refused with the feedback_empty toast.
        assertTrue(ShadowToast.showedToast(feedback.getString(R.string.feedback_empty)));

        // The surrounding spaces are trimmed before the text is sent.
        type(feedback, R.id.feedback_content, " 希望增加夜间作业 ");
        // Another second passes, so this tap also falls outside the 0.8 s window that followed the
        // first tap.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        click(feedback, R.id.feedback_submit);
        waitForFinish(feedback);
        // Exactly one feedback was stored, so the refused empty attempt never reached the server.
        assertEquals(Collections.singletonList("希望增加夜间作业"), SERVER.server.profiles.feedback);
    }
}
