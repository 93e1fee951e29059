package com.lormevo.sysatia.ui.mine.order;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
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

    /** The list once it holds this many rows (under the refresh header, above the footer). */
    public static XRecyclerView rows(View root, int id, int count) throws Exception {
        XRecyclerView list = root.findViewById(id);
        Server.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count + 2);
        list.measure(0, 0);
        list.layout(0, 0, 480, 8000);
        return list;
    }

    /** Taps the row at this position (from 1) and returns what it started. */
    public static Intent tap(Activity activity, XRecyclerView list, int position) {
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return Shadows.shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void theWorkTakenAndTheJobsPublishedOpenTheirJob() throws Exception {
        Demands.Demand taken = DemandData.given(SERVER, "13813000001", "13813000002", false);
        UserInfo flyer = DemandData.logIn(SERVER, "13813000002");
        Demands.Demand mine = DemandData.publish(SERVER, flyer, 24);
        MyOrderActivity activity = Robolectric.setupActivity(MyOrderActivity.class);

        XRecyclerView work = rows(activity.getWindow().getDecorView(), R.id.my_work_list, 1);
        TextView state = work.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_state);
        assertEquals(activity.getString(R.string.demand_state_3), state.getText().toString());
        assertEquals(taken.releaseTaskId, tap(activity, work, 1).getStringExtra("demandId"));

        ((android.support.v4.view.ViewPager) activity.findViewById(R.id.item_pager)).setCurrentItem(1);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        XRecyclerView published = rows(activity.getWindow().getDecorView(), R.id.my_publish_list, 1);
        Intent open = tap(activity, published, 1);
        assertEquals(DemandDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(mine.releaseTaskId, open.getStringExtra("demandId"));
    }

    @Test
    public void jobsComeTwelveAPageAndABidLostShowsInvalid() throws Exception {
        UserInfo publisher = DemandData.user(SERVER, "13813000003");
        UserInfo other = DemandData.user(SERVER, "13813000004", "flyState", 2);
        UserInfo flyer = DemandData.user(SERVER, "13813000005", "flyState", 2);
        Demands.Demand lost = DemandData.publish(SERVER, publisher, 24);
        DemandData.accept(SERVER, lost, other, 1);
        DemandData.accept(SERVER, lost, flyer, 1);
        DemandData.accept(SERVER, lost, other, 0);
        for (int i = 0; i < 12; i++) DemandData.accept(SERVER, DemandData.publish(SERVER, publisher, 24), flyer, 1);
        DemandData.logIn(SERVER, "13813000005");
        MyOrderActivity activity = Robolectric.setupActivity(MyOrderActivity.class);

        XRecyclerView work = rows(activity.getWindow().getDecorView(), R.id.my_work_list, 12);
        work.loadMore();
        work = rows(activity.getWindow().getDecorView(), R.id.my_work_list, 13);
        TextView state = work.findViewHolderForAdapterPosition(13).itemView.findViewById(R.id.tv_state);
        assertEquals(activity.getString(R.string.InvalidDemand), state.getText().toString());
        TextView footer = (TextView) work.findViewHolderForAdapterPosition(14).itemView;
        assertEquals(activity.getString(R.string.recyclerview_footer_nomore), footer.getText().toString());
    }
}
