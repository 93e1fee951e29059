/*
 * Exercises the Mine tab of MainActivity under Robolectric. Each test sets up or logs in a user on
 * the Server rule, builds MainActivity through mine() and switches to the tab. It then taps rows,
 * checking which activity is started next and which views are visible. The controller kept in main
 * is used by tap and by close, so every test calls mine() first. To change the stored user
 * mid-test, the tests call saveUser and then pause and resume the controller before checking the
 * tab again. The chat test also drives the messaging client, which close logs out.
 */
package com.lormevo.sysatia.ui.main.mine;

import static com.lormevo.sysatia.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.model.Conversation;

import com.lormevo.sysatia.R;
import com.lormevo.sysatia.Server;
import com.lormevo.sysatia.model.entities.login.UserInfo;
import com.lormevo.sysatia.ui.login.LoginGuideActivity;
import com.lormevo.sysatia.ui.main.MainActivity;
import com.lormevo.sysatia.ui.main.MainActivityTest;
import com.lormevo.sysatia.ui.mine.authentication.AuthenIdActivity;
import com.lormevo.sysatia.ui.mine.authentication.AuthenticationActivity;
import com.lormevo.sysatia.ui.mine.authentication.machine.MyMachineActivity;
import com.lormevo.sysatia.ui.mine.bill.BillActivity;
import com.lormevo.sysatia.ui.mine.coupon.CouponActivity;
import com.lormevo.sysatia.ui.mine.news.NewsActivity;
import com.lormevo.sysatia.ui.mine.order.MyOrderActivity;
import com.lormevo.sysatia.ui.mine.payment.MyPaymentActivity;
import com.lormevo.sysatia.ui.mine.setting.SettingActivity;
import com.lormevo.sysatia.ui.mine.taskcenter.MyTaskActivity;
import com.lormevo.sysatia.ui.mine.team.MyTeamActivity;
import com.lormevo.sysatia.ui.mine.tools.ToolsActivity;
import com.lormevo.sysatia.ui.mine.transfer.MyTransferActivity;
import com.lormevo.sysatia.ui.mine.wallet.WalletActivity;
import com.lormevo.sysatia.ui.userinfo.ChangePayPwdActivity;
import com.lormevo.sysatia.ui.userinfo.UserInfoActivity;
import com.lormevo.sysatia.ui.web.WebActivity;
import com.lormevo.sysatia.util.UserHelper;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The Mine tab of MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    @ClassRule
    public static final Server SERVER = new Server();

    /**
     * Set by mine() and destroyed by close(), so a test that never calls mine() leaves it null
     * when close runs.
     */
    private ActivityController<MainActivity> main;

    @After
    public void close() {
        // Destroys the activity built by mine() so that each test starts with a fresh
        // MainActivity. Logging out of the chat client ends the session left behind by the chat
        // test.
        main.destroy();
        JMessageClient.logout();
    }

    /** Whether a SuperTextView row shows its right icon (the red dot). */
    public static boolean rightIcon(View row) {
        // Relies on the row's third child being an ImageView; a null drawable means no dot is
        // shown.
        return ((ImageView) ((ViewGroup) row).getChildAt(2)).getDrawable() != null;
    }

    private MainActivity mine() throws Exception {
        Server.waitForConfig();
        main = Robolectric.buildActivity(MainActivity.class).setup();
        // Clicking the rb_mine button switches to the Mine tab, and the idle lets that switch
        // finish so tab() finds a view.
        main.get().findViewById(R.id.rb_mine).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return main.get();
    }

    private Intent tap(int id) {
        tab().findViewById(id).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity removes the intent it returns, so each tap yields only what that
        // click started, or null if nothing started.
        return Shadows.shadowOf(main.get()).getNextStartedActivity();
    }

    /** This tab's views: the other tabs have views with the same ids. */
    private static View tab() {
        // This is null until the fragment's view exists, which mine() ensures by idling after the
        // tab click.
        return MineFragment.getInstance().getView();
    }

    private static int visibility(int id) {
        return tab().findViewById(id).getVisibility();
    }

    @Test
    public void loggedOutOnlySettingAndHelpOpenTheRestAsksToLogIn() throws Exception {
        mine();
        assertEquals("未登录", text(tab(), R.id.tv_name));
        assertEquals(SettingActivity.class.getName(), tap(R.id.setting).getComponent().getClassName());
        Intent help = tap(R.id.help);
        assertEquals(WebActivity.class.getName(), help.getComponent().getClassName());
        // The help URL is the server's base URL plus the help path, with 使用帮助 passed as the page
        // title.
        assertEquals(SERVER.server.getBaseUrl() + "/protocol/user_help", help.getStringExtra("web"));
        assertEquals("使用帮助", help.getStringExtra("h5_title_mask"));
        // Fetches the page the intent points to, which shows that the URL resolves on the test
        // server.
        assertTrue(Server.page(help.getStringExtra("web")).contains("<title>使用帮助</title>"));
        // When logged out, each of these rows starts LoginGuideActivity instead of its own screen.
        for (int id : new int[]{R.id.wallet, R.id.coupon, R.id.news, R.id.item_user_info, R.id.menu_right_operate}) {
            assertEquals(LoginGuideActivity.class.getName(), tap(id).getComponent().getClassName());
        }
    }

    @Test
    public void theHeaderAndMarksFollowTheUsersTypeAndStates() throws Exception {
        // With f_Type 2 and fly and machine states of 2, the station, flyer mark and machine row
        // are shown. The second half switches to f_Type 1 with card state 2, which hides them and
        // shows the real-name mark instead.
        UserInfo user = SERVER.logIn("13815000011", "secret11");
        user.setF_Type(2);
        user.setFlyState(2);
        user.setMachineState(2);
        UserHelper.saveUser(user);
        mine();
        assertEquals("13815000011", text(tab(), R.id.tv_name));
        assertEquals("13815000011", text(tab(), R.id.tv_phoneNum));
        assertEquals(View.VISIBLE, visibility(R.id.my_station));
        assertEquals(View.VISIBLE, visibility(R.id.flyer_mask));
        assertEquals(View.VISIBLE, visibility(R.id.my_machine));
        // For this user type, the station screen receives the user's own id as stationId.
        assertEquals(user.getUserId(), tap(R.id.my_station).getStringExtra("stationId"));

        user.setF_Type(1);
        user.setFlyState(0);
        user.setCardState(2);
        user.setMachineState(0);
        UserHelper.saveUser(user);
        // The pause and resume is what lets the tab pick up the saved changes before the checks
        // below.
        main.pause().resume();
        assertEquals(View.GONE, visibility(R.id.my_station));
        assertEquals(View.GONE, visibility(R.id.flyer_mask));
        assertEquals(View.VISIBLE, visibility(R.id.authen_mask));
        assertEquals(View.GONE, visibility(R.id.my_machine));
    }

    @Test
    public void eachRowOpensItsScreen() throws Exception {
        // This user keeps its default states, and the wallet row is left out of the table because
        // it passes through the checks tested separately below.
        SERVER.logIn("13815000012", "secret12");
        mine();
        Object[][] rows = {
                {R.id.item_user_info, UserInfoActivity.class}, {R.id.coupon, CouponActivity.class},
                {R.id.setting, SettingActivity.class}, {R.id.authentication, AuthenticationActivity.class},
                {R.id.bill, BillActivity.class}, {R.id.my_order, MyOrderActivity.class},
                {R.id.menu_right_operate, NewsActivity.class}, {R.id.task, MyTaskActivity.class},
                {R.id.tools, ToolsActivity.class}, {R.id.my_payment, MyPaymentActivity.class},
                {R.id.my_team, MyTeamActivity.class}, {R.id.my_transfer, MyTransferActivity.class},
                {R.id.help, WebActivity.class}, {R.id.my_machine, MyMachineActivity.class},
        };
        // A row that starts nothing would give null from tap and fail on getComponent.
        for (Object[] row : rows) {
            assertEquals(((Class<?>) row[1]).getName(), tap((Integer) row[0]).getComponent().getClassName());
        }
    }

    @Test
    public void theWalletWaitsForTheRealNameThenThePayPassword() throws Exception {
        UserInfo user = SERVER.logIn("13815000013", "secret13");
        mine();
        Intent next = tap(R.id.wallet);
        assertTrue(ShadowToast.showedToast("请先完成实名认证"));
        assertEquals(AuthenIdActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("wallet_init_mask", false));

        user.setCardState(2);
        UserHelper.saveUser(user);
        main.pause().resume();
        next = tap(R.id.wallet);
        assertTrue(ShadowToast.showedToast("请先设置支付密码"));
        assertEquals(ChangePayPwdActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("wallet_init_mask", false));

        user.setF_isSetPay(2);
        UserHelper.saveUser(user);
        main.pause().resume();
        assertEquals(WalletActivity.class.getName(), tap(R.id.wallet).getComponent().getClassName());
    }

    @Test
    public void aChatMessageShowsTheChatDotAndTheTabBadge() throws Exception {
        SERVER.logIn("13815000014", "secret14");
        // Registers a second chat account so that a message can come from another user.
        JMessageClient.register("13815000015", "password", null);
        final MainActivity activity = mine();
        assertFalse(rightIcon(tab().findViewById(R.id.news)));
        tap(R.id.news);

        // The conversation is opened as the second account on another device, so the sent text
        // arrives as incoming for the logged-in user.
        Conversation other = JMessageClient.conversationOnOtherDevice("13815000015", "13815000014");
        JMessageClient.sendMessage(other.createSendTextMessage("明天上午作业"), null);
        // The dot appears only once the message has been received, so this polls; the tab button's
        // badge is checked after that.
        Server.waitFor(() -> rightIcon(tab().findViewById(R.id.news)));
        assertTrue(MainActivityTest.badge(activity.findViewById(R.id.rb_mine)));
    }
}
