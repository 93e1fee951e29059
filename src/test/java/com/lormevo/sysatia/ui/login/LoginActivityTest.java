/*
 * Robolectric tests drive the login and registration screens against the stub server that the
 * SERVER rule holds. Each test fills fields with type, presses buttons with click, and then either
 * checks a toast that appears at once or waits on a result that only comes after the server
 * replies. Those results include the activity finishing, a server message in a toast, or a
 * registration card appearing. The static helpers click and type are also imported by the other
 * screen tests. Every test uses its own phone number, so accounts registered in one test never
 * match another's.
 */
package com.lormevo.sysatia.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import cn.jpush.android.api.JPushInterface;

import com.lormevo.sysatia.R;
import com.lormevo.sysatia.Server;
import com.lormevo.sysatia.app.FlyApplication;
import com.lormevo.sysatia.ui.web.WebActivity;
import com.lormevo.sysatia.util.SpUtils;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * Class rule: one stub server serves every test in this class, and accounts registered by
     * earlier tests stay on it.
     */
    @ClassRule
    public static final Server SERVER = new Server();

    /**
     * Replaces the field's whole text. The cast fails with ClassCastException if the id is not an
     * EditText.
     */
    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Clicks and lets the main thread run, which also lets ButterKnife take the next click. */
    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    public static void waitForFinish(final Activity activity) throws Exception {
        // The activity finishes only after the login reply arrives, so the test waits on
        // isFinishing rather than asserting it right after the click.
        Server.waitFor(() -> activity.isFinishing());
    }

    public static void waitForToast(final String text) throws Exception {
        // Compares against the latest toast only, so a later toast hides an earlier one. When no
        // toast exists yet, equals against null is false and the wait goes on.
        Server.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Builds the activity through its whole start-up lifecycle, fills both fields and presses
     * login. It returns without waiting, so each caller picks what to wait for.
     */
    static LoginActivity logIn(String name, String password) {
        LoginActivity activity = Robolectric.setupActivity(LoginActivity.class);
        type(activity, R.id.name_edittext, name);
        type(activity, R.id.pass_edittext, password);
        click(activity, R.id.login_button);
        return activity;
    }

    @Test
    public void logInSavesTheUserAndCloses() throws Exception {
        SERVER.register("13800000001", "secret1");
        LoginActivity activity = logIn("13800000001", "secret1");
        waitForFinish(activity);

        // A successful login sets RESULT_OK, keeps the user in the application and in shared
        // preferences under "user_info", and sets the push alias to the user id.
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(activity).getResultCode());
        assertEquals("13800000001", FlyApplication.getInstance().getUserInfo().getF_Account());
        assertTrue(SpUtils.getString("user_info", "").contains("13800000001"));
        assertEquals(FlyApplication.getInstance().getUserInfo().getUserId(), JPushInterface.getAlias());
    }

    @Test
    public void wrongPasswordShowsTheServerMessage() throws Exception {
        SERVER.register("13800000002", "secret2");
        LoginActivity activity = logIn("13800000002", "wrong");
        // The server's own error text is shown as it comes. The activity has to stay open so the
        // user can try again.
        waitForToast("用户名或密码错误");
        assertFalse(activity.isFinishing());
    }

    @Test
    public void emptyFieldsAreRefused() {
        // A name made of a single space is refused the same as an empty one. With a name filled in
        // and the password still empty, the next click reaches the password check.
        LoginActivity activity = logIn(" ", "");
        assertTrue(ShadowToast.showedToast(activity.getString(R.string.username_empty)));
        type(activity, R.id.name_edittext, "13800000003");
        click(activity, R.id.login_button);
        assertTrue(ShadowToast.showedToast(activity.getString(R.string.password_empty)));
    }

    @Test
    public void registerThenLogIn() throws Exception {
        LoginActivity activity = Robolectric.setupActivity(LoginActivity.class);
        // Registration opens inside the same activity; no new activity is started.
        click(activity, R.id.register_text);
        type(activity, R.id.phone_edit, "13800000004");
        click(activity, R.id.code_get);
        // Reads the code that the stub's account store issued for this number, once the request
        // has reached it.
        Server.waitFor(() -> SERVER.server.accounts.lastCode("13800000004") != null);
        type(activity, R.id.code_edit, SERVER.server.accounts.lastCode("13800000004"));
        click(activity, R.id.register_next_one);
        final View cardTwo = activity.findViewById(R.id.register_card_two);
        // The second card is shown only after the server accepts the code, so the test waits for
        // it.
        Server.waitFor(() -> cardTwo.getVisibility() == View.VISIBLE);
        type(activity, R.id.pass_edit, "secret4");
        type(activity, R.id.confirm_edit, "secret4");
        click(activity, R.id.register_next_two);
        waitForFinish(activity);

        assertEquals("13800000004", FlyApplication.getInstance().getUserInfo().getF_Account());
    }

    @Test
    public void registerChecksPhoneCodeAndPassword() {
        LoginActivity activity = Robolectric.setupActivity(LoginActivity.class);
        click(activity, R.id.register_text);
        // Seven digits is too short, so the request is refused before anything is sent.
        type(activity, R.id.phone_edit, "1380000");
        click(activity, R.id.code_get);
        assertTrue(ShadowToast.showedToast(activity.getString(R.string.phone_num_error)));

        type(activity, R.id.phone_edit, "13800000005");
        click(activity, R.id.register_next_one);
        assertTrue(ShadowToast.showedToast(activity.getString(R.string.code_empty)));

        type(activity, R.id.code_edit, "123456");
        // A five-character password gives the length error.
        type(activity, R.id.pass_edit, "12345");
        type(activity, R.id.confirm_edit, "12345");
        click(activity, R.id.register_next_two);
        assertTrue(ShadowToast.showedToast(activity.getString(R.string.login_pwd_length_error)));

        // The password field still holds "12345" while the confirmation is "123456", so the
        // mismatch message is expected.
        type(activity, R.id.confirm_edit, "123456");
        click(activity, R.id.register_next_two);
        assertTrue(ShadowToast.showedToast(activity.getString(R.string.password_confirm_match)));
    }

    @Test
    public void thirdPartySignInShowsItsFailure() throws Exception {
        LoginActivity activity = Robolectric.setupActivity(LoginActivity.class);
        click(activity, R.id.login_by_wechat);
        // Only the failure toast is checked here.
        waitForToast(activity.getString(R.string.login_by_other_fail));
    }

    @Test
    public void userAgreementOpensInTheWebPage() throws Exception {
        // The config is loaded first, because the agreement address is expected under the stub
        // server's base URL.
        Server.waitForConfig();
        LoginActivity activity = Robolectric.setupActivity(LoginActivity.class);
        click(activity, R.id.register_text);
        click(activity, R.id.user_protocol);

        Intent intent = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(SERVER.server.getBaseUrl() + "/protocol/user_agreement", intent.getStringExtra("web"));
        // Fetches the page from the stub server and checks its title.
        assertTrue(Server.page(intent.getStringExtra("web")).contains("<title>用户协议</title>"));
    }

    @Test
    public void guideOpensRegistration() {
        LoginGuideActivity guide = Robolectric.setupActivity(LoginGuideActivity.class);
        click(guide, R.id.guide_register);
        Intent intent = Shadows.shadowOf(guide).getNextStartedActivity();

        // The guide's started intent is replayed into a fresh LoginActivity. The first
        // registration card being visible shows that the intent carries the register choice.
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.register_card_one).getVisibility());
    }
}
