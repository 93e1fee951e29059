/*
 * Tests of the order screen's two tabs: work the user took and jobs the user published. A third
 * test-level check covers paging and the state shown for a bid that lost. Jobs and bids are
 * created through the DemandData helpers on the class's shared server. The last logIn or
 * logInAgain call decides whose orders the activity loads.
 */
package com.lormevo.sysatia.ui.mine.order;

import static com.lormevo.sysatia.Screens.rows;
import static com.lormevo.sysatia.Screens.tap;
import static com.lormevo.sysatia.ui.demand2.DemandData.PASSWORD;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lormevo.sysatia.R;
import com.lormevo.sysatia.Server;
import com.lormevo.sysatia.model.entities.login.UserInfo;
import com.lormevo.sysatia.ui.demand2.DemandData;
import com.lormevo.sysatia.ui.demand2.detail.DemandDetailActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import server.Demands;

@RunWith(RobolectricTestRunner.class)
public class MyOrderActivityTest {

    @ClassRule
    public static final Server SERVER = new Server();

    @Test
    public void theWorkTakenAndTheJobsPublishedOpenTheirJob() throws Exception {
        Demands.Demand taken = DemandData.given(SERVER, "13813000001", "13813000002", false);
        // Logging back in as the flyer makes the screen show the flyer's taken work. The flyer
        // then publishes a job of its own for the second tab.
        UserInfo flyer = SERVER.logInAgain("13813000002", PASSWORD);
        Demands.Demand mine = DemandData.publish(SERVER, flyer, 24);
        MyOrderActivity activity = Robolectric.setupActivity(MyOrderActivity.class);

        XRecyclerView work = rows(activity, R.id.my_work_list, 1);
        TextView state = work.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_state);
        // The taken job appears with the label of demand state 3.
        assertEquals(activity.getString(R.string.demand_state_3), state.getText().toString());
        assertEquals(taken.releaseTaskId, tap(activity, work, 1).getStringExtra("demandId"));

        ((android.support.v4.view.ViewPager) activity.findViewById(R.id.item_pager)).setCurrentItem(1);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        XRecyclerView published = rows(activity, R.id.my_publish_list, 1);
        // A freshly published job with no taker shows "等待接单".
        assertEquals("等待接单", ((TextView) published.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.publish_status)).getText().toString());
        Intent open = tap(activity, published, 1);
        assertEquals(DemandDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(mine.releaseTaskId, open.getStringExtra("demandId"));
    }

    @Test
    public void jobsComeTwelveAPageAndABidLostShowsInvalid() throws Exception {
        UserInfo publisher = SERVER.logIn("13813000003", PASSWORD);
        // Both bidders are created with flyState 2, as the flyer accounts in this test are.
        UserInfo other = SERVER.logIn("13813000004", PASSWORD, "flyState", 2);
        UserInfo flyer = SERVER.logIn("13813000005", PASSWORD, "flyState", 2);
        Demands.Demand lost = DemandData.publish(SERVER, publisher, 24);
        // These three accept calls on the same job, the last with 0 for the other account, leave
        // the flyer's bid lost. That bid is shown at row 13.
        DemandData.accept(SERVER, lost, other, 1);
        DemandData.accept(SERVER, lost, flyer, 1);
        DemandData.accept(SERVER, lost, other, 0);
        // Twelve more jobs are each accepted by the flyer, making 13 rows in all, one more than a
        // page of 12.
        for (int i = 0; i < 12; i++) DemandData.accept(SERVER, DemandData.publish(SERVER, publisher, 24), flyer, 1);
        // The session is switched back to the flyer so the work tab lists the flyer's bids.
        SERVER.logInAgain("13813000005", PASSWORD);
        MyOrderActivity activity = Robolectric.setupActivity(MyOrderActivity.class);

        XRecyclerView work = rows(activity, R.id.my_work_list, 12);
        work.loadMore();
        work = rows(activity, R.id.my_work_list, 13);
        // The lost job was created before the twelve others, and it appears last, at row 13,
        // marked invalid.
        TextView state = work.findViewHolderForAdapterPosition(13).itemView.findViewById(R.id.tv_state);
        assertEquals(activity.getString(R.string.InvalidDemand), state.getText().toString());
        // A single load-more is enough here: the footer at position 14 already reads "no more".
        TextView footer = (TextView) work.findViewHolderForAdapterPosition(14).itemView;
        assertEquals(activity.getString(R.string.recyclerview_footer_nomore), footer.getText().toString());
    }
}
