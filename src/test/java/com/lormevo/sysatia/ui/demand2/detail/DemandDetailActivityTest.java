/*
 * Tests the demand detail screen as seen by a logged-out passer-by, a certified flyer, an
 * uncertified user and the publisher. Demands are made through DemandData on the shared Server
 * rule, and the screen is opened by id. `openDetail` waits until the state text is filled, which
 * marks the load as done. Later checks cover paging of bidders, bidding and its guards, cancelling
 * with a deposit refund, and the map and navigation chooser.
 */
package com.lormevo.sysatia.ui.demand2.detail;

import static com.lormevo.sysatia.Screens.find;
import static com.lormevo.sysatia.Screens.next;
import static com.lormevo.sysatia.Screens.positive;
import static com.lormevo.sysatia.Screens.shows;
import static com.lormevo.sysatia.Screens.text;
import static com.lormevo.sysatia.ui.demand2.DemandData.PASSWORD;
import static com.lormevo.sysatia.ui.login.LoginActivityTest.click;
import static com.lormevo.sysatia.ui.login.LoginActivityTest.waitForFinish;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lormevo.sysatia.R;
import com.lormevo.sysatia.Server;
import com.lormevo.sysatia.model.entities.login.UserInfo;
import com.lormevo.sysatia.ui.demand2.DemandData;
import com.lormevo.sysatia.ui.demand2.map.MapShowActivity;
import com.lormevo.sysatia.ui.demand2.process.DemandProcessActivity;
import com.lormevo.sysatia.ui.login.LoginActivity;
import com.lormevo.sysatia.ui.mine.authentication.AuthenticationActivity;
import com.lormevo.sysatia.util.SpUtils;
import com.lormevo.sysatia.util.UserHelper;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import server.Demands;
import server.Wallets;

@RunWith(RobolectricTestRunner.class)
public class DemandDetailActivityTest {

    @ClassRule
    public static final Server SERVER = new Server();

    /**
     * Builds the screen from just the demand id extra and waits for its state text, so callers see
     * loaded data.
     */
    static DemandDetailActivity openDetail(Demands.Demand demand) throws Exception {
        DemandDetailActivity detail = Robolectric.buildActivity(DemandDetailActivity.class,
                new Intent().putExtra("demandId", demand.releaseTaskId)).setup().get();
        Server.waitFor(() -> !text(detail, R.id.tv_state).isEmpty());
        return detail;
    }

    @Test
    public void aPasserBySeesTheMaskedPhoneAndPagesOfBidders() throws Exception {
        UserInfo publisher = SERVER.logIn("13811000021", PASSWORD, "f_NickName", "张三");
        Demands.Demand demand = DemandData.publish(SERVER, publisher, 24);
        // Eleven certified flyers bid, one more than the first page holds.
        for (int i = 0; i < 11; i++) {
            DemandData.accept(SERVER, demand, SERVER.logIn("138110001" + (10 + i), PASSWORD, "flyState", 2), 1);
        }
        // Clears the app's user so the screen is seen as by someone not logged in.
        UserHelper.saveUser(null);
        DemandDetailActivity detail = openDetail(demand);
        assertEquals("张三", text(detail, R.id.tv_name));
        // Strangers see the phone with its middle four digits masked.
        assertEquals("138****0021", text(detail, R.id.tv_phone));
        assertEquals("接单", text(detail, R.id.btn_accept_demand));
        assertEquals(View.GONE, detail.findViewById(R.id.llPublisherOperate).getVisibility());
        XRecyclerView bidders = detail.findViewById(R.id.xRecyclerView);
        // The adapter counts one item beyond the bidders, so 10 bidders show on the first page.
        assertEquals(10, bidders.getAdapter().getItemCount() - 1);
        bidders.loadMore();
        // Loading more fetches the eleventh bidder.
        Server.waitFor(() -> bidders.getAdapter().getItemCount() - 1 == 11);

        SERVER.logInAgain("13811000021", PASSWORD);
        detail = openDetail(demand);
        // The publisher sees the full number and their own controls, but the edit entry stays
        // hidden here.
        assertEquals("13811000021", text(detail, R.id.tv_phone));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.llPublisherOperate).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.tvEditDemand).getVisibility());
    }

    @Test
    public void anAuthenticatedFlyerBidsAndThenFollowsTheProgress() throws Exception {
        Demands.Demand demand = DemandData.publish(SERVER, SERVER.logIn("13811000022", PASSWORD), 24);
        UserInfo flyer = SERVER.logIn("13811000023", PASSWORD, "flyState", 2);
        DemandDetailActivity detail = openDetail(demand);
        click(detail, R.id.btn_accept_demand);
        // After a successful bid, the button's text switches to the progress label.
        Server.waitFor(() -> "查看进度".equals(text(detail, R.id.btn_accept_demand)));
        assertEquals(flyer.getUserId(), demand.bidders.get(0));
        assertEquals("13811000022", text(detail, R.id.tv_phone));

        // The same button now opens the progress screen for this demand.
        click(detail, R.id.btn_accept_demand);
        assertEquals(demand.releaseTaskId, next(detail, DemandProcessActivity.class).getIntent().getStringExtra("demandId"));
    }

    @Test
    public void biddingNeedsALoggedInCertifiedFlyer() throws Exception {
        Demands.Demand demand = DemandData.publish(SERVER, SERVER.logIn("13811000024", PASSWORD), 24);
        UserHelper.saveUser(null);
        DemandDetailActivity detail = openDetail(demand);
        // With no user logged in, bidding sends the user to login.
        click(detail, R.id.btn_accept_demand);
        next(detail, LoginActivity.class);

        // A user whose flyState is not set to 2 gets the certification dialog; confirming it opens
        // authentication.
        SERVER.logIn("13811000025", PASSWORD, "cardState", 2);
        detail = openDetail(demand);
        click(detail, R.id.btn_accept_demand);
        assertEquals("接任务需要飞手认证！",
                ((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText().toString());
        positive();
        next(detail, AuthenticationActivity.class);

        UserInfo flyer = SERVER.logIn("13811000029", PASSWORD, "flyState", 2);
        // The flyer's server session is ended behind the app's back. The bid then fails, the app
        // clears its user and starts login from the application, and no bidder is recorded.
        SERVER.post("member/logout", "{\"userId\":\"" + flyer.getUserId() + "\"}");
        DemandDetailActivity ended = openDetail(demand);
        click(ended, R.id.btn_accept_demand);
        Server.waitFor(() -> UserHelper.getUserInfo() == null);
        assertEquals(LoginActivity.class.getName(), Shadows.shadowOf(ended.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(demand.bidders.isEmpty());
    }

    @Test
    public void thePublisherCancelsWhileBiddingAndGetsTheDepositBack() throws Exception {
        UserInfo publisher = SERVER.logIn("13811000026", PASSWORD);
        Demands.Demand demand = DemandData.publish(SERVER, publisher, 24);
        // The publisher is given 100 and then pays the demand's deposit from the wallet, so
        // cancelling has something to refund.
        SERVER.server.wallets.credit(publisher.getUserId(), 100, "充值");
        SERVER.post("wallet/OrderPayment", "{\"userId\":\"" + publisher.getUserId() + "\",\"method\":\"0\",\"operateType\":\"1\","
                + "\"releaseTaskId\":\"" + demand.releaseTaskId + "\"}");
        DemandDetailActivity detail = openDetail(demand);
        click(detail, R.id.tv_cancel);
        positive();
        waitForFinish(detail);
        // After cancelling, the balance is back to 100 and nothing is held. The newest bill entry
        // is the deposit refund.
        assertTrue(demand.cancelled);
        Wallets.Wallet wallet = SERVER.server.wallets.wallet(publisher.getUserId());
        assertEquals(100, wallet.balance, 0.001);
        assertEquals(0, wallet.ensure, 0.001);
        assertEquals("需求保证金退还", wallet.bills.get(0).moneyUseDesc);
        assertEquals("90.00", wallet.bills.get(0).balance);
    }

    /** The job stands where its publisher last was, as the main screen uploads it (getUserCoordinates). */
    @Test
    public void theMapShowsTheWorkSiteAndItsStationAndOffersNavigation() throws Exception {
        UserInfo publisher = SERVER.logIn("13811000027", PASSWORD);
        // The publisher's last position is set before publishing, and the job's site is placed
        // there.
        SERVER.post("getUserCoordinates", "{\"userId\":\"" + publisher.getUserId() + "\",\"latitude\":\"34.80\",\"longitude\":\"113.66\"}");
        Demands.Demand demand = DemandData.publish(SERVER, publisher, 24);
        // The device is placed at 34.75, 113.62. That is about 5.6 km south and 3.7 km west of the
        // site, roughly 6.6 km in all, and the screen is expected to show 6 km.
        SpUtils.putString("latitude", "34.75");
        SpUtils.putString("longitude", "113.62");
        DemandDetailActivity detail = openDetail(demand);
        assertTrue(shows(detail, "6公里"));
        ((TextureMapView) detail.findViewById(R.id.mapView)).getMap().clickMap(new LatLng(34.8, 113.66));
        MapShowActivity map = next(detail, MapShowActivity.class);

        TextureMapView mapView = map.findViewById(R.id.mapView);
        Map<String, Marker> markers = new HashMap<>();
        // Markers are keyed by title; the one without a title ends up under the null key.
        for (Marker marker : mapView.getMap().getMapScreenMarkers()) markers.put(marker.getTitle(), marker);
        mapView.getMap().clickMarker(markers.get(null));
        mapView.getMap().clickMarker(markers.get("服务站"));
        assertTrue(shows(map, "郑州金水服务站"));
        mapView.getMap().clickMarker(markers.get("作业点"));
        assertTrue(shows(map, "地址：河南省郑州市金水区农业路1号"));
        find(mapView, TextView.class, map.getString(R.string.ToHere)).performClick();
        // Lets the navigation chooser fragment, added under the tag "map", attach before its view
        // is read.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        View chooser = map.getSupportFragmentManager().findFragmentByTag("map").getView();
        // The chooser's no-map-app entry answers with a toast of the same text.
        find(chooser, TextView.class, "未检测到地图软件").performClick();
        assertEquals("未检测到地图软件", ShadowToast.getTextOfLatestToast());
    }
}
