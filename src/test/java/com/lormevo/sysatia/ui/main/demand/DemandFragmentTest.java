/*
 * Tests of the demand hall tab against the stub server's demands. They cover paging 10 at a time
 * with an end footer, opening a row's detail, distance from the viewer to where a job was
 * published, a failed load and its retry, and the login and identity checks before publishing.
 * openHall builds the main screen, switches to the demand tab and keeps the controller, screen and
 * list in fields. row and footer read the list through bound view holders after scrolling.
 */
package com.lormevo.sysatia.ui.main.demand;

import static com.lormevo.sysatia.Screens.next;
import static com.lormevo.sysatia.Screens.positive;
import static com.lormevo.sysatia.ui.demand2.DemandData.PASSWORD;
import static com.lormevo.sysatia.ui.login.LoginActivityTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lormevo.sysatia.R;
import com.lormevo.sysatia.Screens;
import com.lormevo.sysatia.Server;
import com.lormevo.sysatia.model.entities.login.UserInfo;
import com.lormevo.sysatia.ui.demand2.DemandData;
import com.lormevo.sysatia.ui.demand2.detail.DemandDetailActivity;
import com.lormevo.sysatia.ui.demand2.publish.DemandPublishActivity;
import com.lormevo.sysatia.ui.login.LoginActivity;
import com.lormevo.sysatia.ui.main.MainActivity;
import com.lormevo.sysatia.ui.mine.authentication.AuthenticationActivity;
import com.lormevo.sysatia.util.SpUtils;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.net.BindException;

import server.Demands;
import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class DemandFragmentTest {

    @ClassRule
    public static final Server SERVER = new Server();

    /**
     * Set by openHall and replaced on each call.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;
    private XRecyclerView list;

    /** Each test starts the app afresh. */
    @Before
    public void freshTabs() throws Exception {
        Screens.freshTabs();
    }

    private void openHall() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        // The list comes from the static fragment instance, which freshTabs reset for this test.
        click(main, R.id.rb_demand);
        list = DemandFragment.getInstance().getView().findViewById(R.id.xRecyclerView);
    }

    /** The rows between the refresh header and the footer. */
    private int rows() {
        // The header and footer are not rows; for example, 12 items mean 10 rows.
        return list.getAdapter().getItemCount() - 2;
    }

    /** The list's row at this position (0 the refresh header), scrolled into view. */
    private View row(int position) {
        list.scrollToPosition(position);
        // Lets the scroll lay out and bind the holder. The holder can still be null if the
        // position is not laid out, and then null is returned.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /** The footer's text; empty while it is hidden or a reply is still changing the rows. */
    private String footer() {
        // The footer sits at the last adapter position.
        View last = row(list.getAdapter().getItemCount() - 1);
        return last instanceof TextView && last.getVisibility() == View.VISIBLE ? ((TextView) last).getText().toString() : "";
    }

    @Test
    public void hallPagesTenAtATimeUntilNoMoreAndARowOpensTheDetail() throws Exception {
        UserInfo publisher = SERVER.logIn("13811000001", PASSWORD);
        Demands.Demand last = null;
        // Publishes 11 demands and keeps the last. That last one is expected first in the list, at
        // row 1.
        for (int i = 0; i < 11; i++) last = DemandData.publish(SERVER, publisher, 24 + i);
        openHall();
        Server.waitFor(() -> rows() == 10);

        list.loadMore();
        // This footer text marks that no more pages exist; 10 rows from the first page plus 1 from
        // the second make 11.
        Server.waitFor(() -> "----   需求加载完毕！  ----".equals(footer()));
        assertEquals(11, rows());

        row(1).performClick();
        DemandDetailActivity detail = next(main, DemandDetailActivity.class);
        assertEquals(last.releaseTaskId, detail.getIntent().getStringExtra("demandId"));
    }

    /** The main screen uploads where its user is; a job published then stands there. */
    @Test
    public void aJobStandsWhereItsPublisherWasAndTheHallSaysHowFar() throws Exception {
        SpUtils.putString("latitude", "34.80");
        SpUtils.putString("longitude", "113.66");
        UserInfo publisher = SERVER.logIn("13811000005", PASSWORD);
        openHall();
        // Waits until the main screen's upload has stored the publisher's position before
        // publishing, so the job takes that position.
        Server.waitFor(() -> SERVER.server.accounts.account(publisher.getUserId()).info.containsKey("f_latitude"));
        DemandData.publish(SERVER, publisher, 24);
        controller.destroy();
        // The screen is destroyed and the tabs cleared, so the reopened hall reads the new
        // coordinates.
        Screens.freshTabs();
        SpUtils.putString("latitude", "34.75");
        SpUtils.putString("longitude", "113.62");
        openHall();
        Server.waitFor(() -> rows() > 0);
        // The two points are about 6.6 km apart by great-circle distance, and the row is expected
        // to read "距离6km".
        assertNotNull(Screens.find(row(1), TextView.class, "距离6km"));
    }

    @Test
    public void failedLoadShowsTheErrorAndItsTapRetries() throws Exception {
        openHall();
        // The stub may hold no demands here, so either rows or the end footer ends the wait.
        Server.waitFor(() -> rows() > 0 || footer().equals("----   需求加载完毕！  ----"));
        SERVER.server.stop();
        list.refresh();
        Server.waitFor(() -> "加载失败，点击重试".equals(footer()));

        // The old server may still hold the port for a moment, so starting is retried every 100 ms
        // until the bind succeeds.
        while (true) {
            try {
                SERVER.server = StubServer.start(StubServer.DEFAULT_PORT);
                break;
            } catch (BindException e) {
                Thread.sleep(100);
            }
        }
        // Tapping the error footer retries the load against the restarted server.
        row(list.getAdapter().getItemCount() - 1).performClick();
        Server.waitFor(() -> "----   需求加载完毕！  ----".equals(footer()));
    }

    @Test
    public void publishNeedsALoggedInAuthenticatedUser() throws Exception {
        openHall();
        click(main, R.id.fab_fabuxq);
        // With nobody logged in, the publish button opens the login screen.
        next(main, LoginActivity.class);

        SERVER.logIn("13811000003", PASSWORD);
        // Pausing and resuming lets the screen pick up the user just logged in.
        controller.pause().resume();
        click(main, R.id.fab_fabuxq);
        assertEquals("发布任务需要身份认证！", ((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText().toString());
        // The positive button of the identity dialog leads to the authentication screen.
        positive();
        next(main, AuthenticationActivity.class);

        // A card state of 2 counts as authenticated, so publishing opens the publish screen.
        SERVER.logIn("13811000004", PASSWORD, "cardState", 2);
        controller.pause().resume();
        click(main, R.id.fab_fabuxq);
        next(main, DemandPublishActivity.class);
    }
}
