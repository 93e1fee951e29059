/*
 * Delivers push notifications and messages through JPushInterface to the manifest's receiver, and
 * checks which screen each category opens, with which extras, and which StateInfo events are
 * posted on the default EventBus. The test instance subscribes before each test and unsubscribes
 * after, collecting each event's type in posting order. open() delivers a notification, fires its
 * content intent as a tap would, runs the main looper and reads the next started activity; logIn()
 * saves a user so categories route to their screens instead of the login.
 */
package com.lormevo.sysatia.jpush.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.im.android.api.JMessageClient;

import com.lormevo.sysatia.app.FlyApplication;
import com.lormevo.sysatia.model.state.StateInfo;
import com.lormevo.sysatia.ui.airplane.details.AirplaneDetailsActivity;
import com.lormevo.sysatia.ui.demand2.detail.DemandDetailActivity;
import com.lormevo.sysatia.ui.demand2.process.DemandProcessActivity;
import com.lormevo.sysatia.ui.login.LoginActivity;
import com.lormevo.sysatia.ui.main.MainActivity;
import com.lormevo.sysatia.ui.mine.coupon.CouponActivity;
import com.lormevo.sysatia.ui.mine.payment.MyPaymentActivity;
import com.lormevo.sysatia.ui.mine.taskcenter.TipActivity;
import com.lormevo.sysatia.ui.mine.wallet.WalletActivity;
import com.lormevo.sysatia.ui.web.WebActivity;
import com.lormevo.sysatia.model.entities.login.UserInfo;
import com.lormevo.sysatia.util.SpUtils;
import com.lormevo.sysatia.util.UserHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Push messages as the JPush stand-in delivers them to the manifest's receiver. */
@RunWith(RobolectricTestRunner.class)
public class MyReceiverTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Filled by onEvent in posting order; the final assertions compare the whole list, so one
     * extra or missing event fails them.
     */
    private final List<Integer> events = new ArrayList<>();

    @Subscribe
    public void onEvent(StateInfo state) {
        events.add(state.type);
    }

    @Before
    public void listen() {
        // Registering per test and unregistering after it keeps events posted in one test out of
        // another test's list.
        EventBus.getDefault().register(this);
    }

    @After
    public void stopListening() {
        EventBus.getDefault().unregister(this);
    }

    /** Delivers a notification with this category, taps it and returns the screen it opens. */
    private Intent open(String category) throws Exception {
        // The category is placed in a JSON extra of the form {"category":"..."}; sending the
        // content intent stands for the user tapping the notification.
        JPushInterface.deliverNotification(app, "植保", "新消息", "{\"category\":\"" + category + "\"}").contentIntent.send();
        // Idling the main looper runs the work the tap queued, so the started activity is recorded
        // before it is read.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return Shadows.shadowOf(app).getNextStartedActivity();
    }

    private void logIn() {
        UserInfo user = new UserInfo();
        user.setUserId("u1");
        user.setToken("u1");
        UserHelper.saveUser(user);
    }

    @Test
    public void eachCategoryOpensItsScreenWithItsExtras() throws Exception {
        logIn();
        // Each row is category, expected screen, extra key and expected value; a null key skips
        // the extra check. Payloads follow a colon: "needDetail:d7" yields demandId d7, and
        // "orderDetail" and "orderPlanList:o1:3" both open MyPaymentActivity with tag "1" and "2".
        // The redmoney Java literal is the text {\"id\":5}, which inside the outer JSON string
        // becomes {"id":5}, the expected redMoneyInfo.
        Object[][] cases = {
                {"needDetail:d7", DemandDetailActivity.class, "demandId", "d7"},
                {"planeDetail:p3", AirplaneDetailsActivity.class, "airplaneId", "p3"},
                {"commentDetail:d8", DemandProcessActivity.class, "demandId", "d8"},
                {"article:http://127.0.0.1/a", WebActivity.class, "web", "http://127.0.0.1/a"},
                {"url:http://127.0.0.1/u", WebActivity.class, "web", "http://127.0.0.1/u"},
                {"activity:http://127.0.0.1/b", WebActivity.class, "web", "http://127.0.0.1/b"},
                {"walletDetail", WalletActivity.class, null, null},
                {"couponList", CouponActivity.class, null, null},
                {"orderDetail", MyPaymentActivity.class, "tag", "1"},
                {"orderPlanList:o1:3", MyPaymentActivity.class, "tag", "2"},
                {"redmoney:{\\\"id\\\":5}", TipActivity.class, "redMoneyInfo", "{\"id\":5}"},
                {"planeList", MainActivity.class, "page_select_mask", 1},
                {"owePrice", MainActivity.class, "page_select_mask", 1},
                {"stopPlane", MainActivity.class, "page_select_mask", 1},
                {"myself", MainActivity.class, "page_select_mask", 4},
        };
        for (Object[] c : cases) {
            Intent intent = open((String) c[0]);
            // The category is the assertion message, so a failure names its row.
            assertEquals(c[0].toString(), ((Class<?>) c[1]).getName(), intent.getComponent().getClassName());
            // Extras are read with get(), so the expected value's type matters: the MainActivity
            // rows expect an Integer page of 1 or 4, the rest Strings.
            if (c[2] != null) assertEquals(c[0].toString(), c[3], intent.getExtras().get((String) c[2]));
        }
        // redmoney: the task dot; planeList and stopPlane: the planes again; owePrice: the arrears.
        assertEquals(Arrays.asList(2, 0, 100, 0), events);
    }

    @Test
    public void withNobodyLoggedInACategoryOpensTheLogin() throws Exception {
        // No user is saved in this test, so even a category that needs no payload leads to
        // LoginActivity.
        assertEquals(LoginActivity.class.getName(), open("couponList").getComponent().getClassName());
    }

    @Test
    public void aLogoutMessageFromAnotherDeviceLogsTheUserOut() {
        logIn();
        // The stored device id equals the "device-1" named by the first message, which therefore
        // starts nothing, as the null check below shows.
        SpUtils.putString("user_imie_info", "device-1");
        JPushInterface.deliverMessage(app, "您的账号已在其他设备登录", "{\"category\":\"logout:device-1\"}");
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertNull(Shadows.shadowOf(app).getNextStartedActivity());

        // Registers and logs a user into JMessageClient so the logout can be seen to clear it.
        JMessageClient.register("13815000009", "password", null);
        JMessageClient.login("13815000009", "password", null);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // A message naming another device logs out: the login screen starts, the application user
        // and stored "user_info" are cleared, JMessageClient has no current user, the push alias
        // is set to the asserted value and exactly one event of type 0 is posted.
        JPushInterface.deliverMessage(app, "您的账号已在其他设备登录", "{\"category\":\"logout:device-2\"}");
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        assertEquals(LoginActivity.class.getName(), Shadows.shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertNull(FlyApplication.getInstance().getUserInfo());
        assertEquals("", SpUtils.getString("user_info", null));
        assertNull(JMessageClient.getMyInfo());
        assertEquals("lll", JPushInterface.getAlias());
        assertEquals(Collections.singletonList(0), events);
    }
}
