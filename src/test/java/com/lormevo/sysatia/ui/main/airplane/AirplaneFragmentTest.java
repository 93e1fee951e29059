/*
 * Tests of the airplane tab for each kind of user the stub accounts can describe. A default flyer
 * pages through rented planes, a station owner lists its station's planes, and a company pages
 * through all planes; the tests also cover owing money and recharging. The rent helper edits the
 * stub server's plane list directly. tab() rebuilds the main screen from cleared tabs and returns
 * the new static fragment instance, so each call starts from fresh server data.
 */
package com.lormevo.sysatia.ui.main.airplane;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lormevo.sysatia.R;
import com.lormevo.sysatia.Screens;
import com.lormevo.sysatia.Server;
import com.lormevo.sysatia.model.entities.login.UserInfo;
import com.lormevo.sysatia.model.state.StateInfo;
import com.lormevo.sysatia.ui.airplane.details.AirplaneDetailsActivity;
import com.lormevo.sysatia.ui.main.MainActivity;
import com.lormevo.sysatia.ui.mine.wallet.WalletActivity;
import com.lormevo.sysatia.util.SpUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import server.Planes;

@RunWith(RobolectricTestRunner.class)
public class AirplaneFragmentTest {

    @ClassRule
    public static final Server SERVER = new Server();

    /** Lets ButterKnife take clicks again (it waits for the main thread), for the next test too. */
    @After
    public void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** Rents a plane out to the user, as a paid rent does. */
    public static Planes.Plane rent(Server server, String planId, String userId) {
        // Linear search by planId. Every plane's info must have a "planId", or getAsString fails
        // on null.
        for (Planes.Plane plane : server.server.planes.planes) {
            if (plane.info.get("planId").getAsString().equals(planId)) {
                plane.renter = userId;
                plane.rentNumber = "R-" + planId;
                // Marks the plane rented to the user. Its rent number is "R-" plus the id, so "p2"
                // gives "R-p2", which the flyer test expects in the detail intent.
                plane.flyState = 2;
                return plane;
            }
        }
        // Fails the test with the unknown id.
        throw new AssertionError(planId);
    }

    /** Opens the tabs anew. */
    static AirplaneFragment tab() throws Exception {
        // Clears the kept tab fragments first, so getInstance returns the fragment of the screen
        // built next.
        Screens.freshTabs();
        Robolectric.buildActivity(MainActivity.class).setup();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return AirplaneFragment.getInstance();
    }

    @Test
    public void flyerPagesThroughRentedPlanesAndOpensOne() throws Exception {
        UserInfo user = SERVER.logIn("13812000001", "secret1");
        rent(SERVER, "p2", user.getUserId());
        final AirplaneFragment tab = tab();
        final ViewPager pager = tab.getView().findViewById(R.id.viewPager_flyer);
        // The pager is expected to end up with two pages, the count text "2", and the second page
        // selected.
        Server.waitFor(() -> pager.getAdapter().getCount() == 2);
        assertEquals("2", ((TextView) tab.getView().findViewById(R.id.tv_count_num)).getText().toString());
        assertEquals(1, pager.getCurrentItem());

        for (int i = 0; i < pager.getChildCount(); i++) {
            View name = pager.getChildAt(i).findViewById(R.id.tv_airplane_name);
            // Clicks every pager child that has a name view. The started intent then has to be the
            // detail screen for the rented plane.
            if (name != null) pager.getChildAt(i).performClick();
        }
        Intent next = Shadows.shadowOf(tab.getActivity()).getNextStartedActivity();
        assertEquals(AirplaneDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("p2", next.getStringExtra("airplaneId"));
        assertEquals("R-p2", next.getStringExtra(AirplaneDetailsActivity.RENT_NUM_KEY));
    }

    @Test
    public void stationOwnerListsTheStationsPlanesAndCompanyPagesThroughAll() throws Exception {
        // The extra pairs are set on the account: type 2 with station "st1" makes a station owner.
        SERVER.logIn("13812000002", "secret1", "f_Type", 2, "station", "st1");
        final XRecyclerView list = tab().getView().findViewById(R.id.xrv_station);
        // The item count includes the list's header and footer, so three station planes give 3 +
        // 2.
        Server.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3 + 2);

        // Adds eight planes, c0 to c7, for the company user to see along with the existing ones.
        for (int i = 0; i < 8; i++) {
            SERVER.server.planes.planes.add(new Gson().fromJson("{\"flyState\":1,\"info\":{\"planId\":\"c" + i
                    + "\",\"planBodyId\":\"HF1800010" + i + "\",\"engineType\":2}}", Planes.Plane.class));
        }
        SERVER.logIn("13812000003", "secret1", "f_Type", 3);
        EventBus.getDefault().post(new StateInfo(0));
        final XRecyclerView company = tab().getView().findViewById(R.id.xrv_station);
        // The first page holds 10 planes; after loadMore all 13 are shown, each plus the 2 extra
        // items.
        Server.waitFor(() -> company.getAdapter().getItemCount() == 10 + 2);
        company.loadMore();
        Server.waitFor(() -> company.getAdapter().getItemCount() == 13 + 2);
    }

    @Test
    public void arrearsShowTheRechargeButton() throws Exception {
        SERVER.logIn("13812000004", "secret1");
        AirplaneFragment tab = tab();
        EventBus.getDefault().post(new StateInfo(100));
        View recharge = tab.getView().findViewById(R.id.tv_recharge);
        // Checked right after posting, with no wait, so the state event must update the view at
        // once.
        assertEquals(View.VISIBLE, recharge.getVisibility());
        recharge.performClick();
        assertEquals(WalletActivity.class.getName(),
                Shadows.shadowOf(tab.getActivity()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void whileOwingTheTabAsksTheBalanceEachTimeItShows() throws Exception {
        UserInfo user = SERVER.logIn("13816000031", "secret1");
        SERVER.server.wallets.wallet(user.getUserId()).balance = -1500;
        // The saved arrears flag makes the tab check the balance when it shows.
        SpUtils.put(AirplaneFragment.PLANE_ARREARS, 1);
        View recharge = tab().getView().findViewById(R.id.tv_recharge);
        Server.waitFor(() -> recharge.getVisibility() == View.VISIBLE);

        SERVER.server.wallets.credit(user.getUserId(), 1000, "充值");
        View again = tab().getView().findViewById(R.id.tv_recharge);
        // The default of 1 means a missing key does not end the wait. The flag has to be written
        // as 0 after the balance check on the new tab.
        Server.waitFor(() -> SpUtils.get(AirplaneFragment.PLANE_ARREARS, 1) == 0);
        assertEquals(View.GONE, again.getVisibility());
    }
}
