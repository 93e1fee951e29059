/*
 * Shows the bidding stage of a demand: three header views above a paged list of bidding flyers.
 * The headers are the task info, a progress bar with only the bidding step done, and the receiver
 * section with its bidding-state label. The first page comes in the arguments from the activity.
 * Further pages are fetched through DemandBiddingPresenter on load more and added by appendFlyers.
 * Choosing a flyer goes through selectFlyer; its success posts event 10006, so the activity
 * reloads and may switch stage.
 */
package com.lormevo.sysatia.ui.demand2.process.bidding;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.amap.api.maps.model.LatLng;
import com.lormevo.sysatia.R;
import com.lormevo.sysatia.base.BaseRecyclerAdapter;
import com.lormevo.sysatia.model.entities.demand.detail.DemandDetailInfo;
import com.lormevo.sysatia.model.entities.login.UserInfo;
import com.lormevo.sysatia.ui.adapter.demand.DemandReceiverAdapter;
import com.lormevo.sysatia.ui.demand2.process.DemandProcessBaseFragment;
import com.lormevo.sysatia.util.DensityUtils;
import com.lormevo.sysatia.util.event.EventBusHelper;
import com.sysatia.common.DebugLog;
import com.sysatia.mvp.IPresenter;
import com.sysatia.widget.decoration.SpaceItemDecoration;
import com.sysatia.widget.process.ProcessView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class DemandBiddingFragment extends DemandProcessBaseFragment
        implements BaseRecyclerAdapter.OnItemClickListener, XRecyclerView.LoadingListener {

    public static final String LOG_TAG = "DemandBiddingFragment";
    @BindView(R.id.xRecyclerView)
    XRecyclerView xRecyclerView;

    /**
     * Read from the task info in the arguments. The activity sends every state other than 1 and 2
     * to this fragment.
     */
    private int taskState;
    private DemandDetailInfo.DataBean dataBean;
    private int userRole;
    private DemandReceiverAdapter receiverAdapter;
    private String demandId;
    private int pagerIndex;

    @Override
    public IPresenter createPresenter() {
        return createBiddingPresenter();
    }

    public DemandBiddingPresenter createBiddingPresenter() {
        return new DemandBiddingPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_demand_bidding;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        Bundle args = getArguments();
        // The arguments must hold "demandDetail", which switchFragment always sets. Without it the
        // next line throws. "flag" defaults to -1 and "pagerIndex", the page loaded, to 1.
        dataBean = (DemandDetailInfo.DataBean) args.getSerializable("demandDetail");
        taskState = dataBean.getTaskInfo().getState();
        userRole = args.getInt("flag", -1);
        // Page asked for by the next load more: the one after the page loaded. appendFlyers
        // advances it once a page arrives.
        pagerIndex = args.getInt("pagerIndex", 1) + 1;
        demandId = args.getString("demandId");
        DebugLog.info(LOG_TAG, "initData: " + userRole);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        LayoutInflater inflater = LayoutInflater.from(getContext());

        // Pull refresh is off, so paging is driven only by load more.
        xRecyclerView.setPullRefreshEnabled(false);
        xRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        View titleView = inflater.inflate(R.layout.include_demand_title, xRecyclerView, false);
        bindTaskInfo(titleView, dataBean.getTaskInfo());
        xRecyclerView.addHeaderView(titleView);


        ProcessView processView = (ProcessView) inflater.inflate(R.layout.include_demand_process_view, xRecyclerView, false);
        // Progress 1 marks only the first step, 竞标, as done.
        processView.setProcessData(buildProcessItems(userRole, 1));
        xRecyclerView.addHeaderView(processView);

        View view = inflater.inflate(R.layout.include_receiver_info, xRecyclerView, false);
        view.findViewById(R.id.tv_bidding_state).setVisibility(View.VISIBLE);
        xRecyclerView.addHeaderView(view);
        // Leaves a 1 dp gap between rows, converted to pixels for the device.
        xRecyclerView.addItemDecoration(new SpaceItemDecoration(DensityUtils.dpToPx(getContext(), 1.0F)));
        // 发布者在竞标中的需求里可以选人
        receiverAdapter = new DemandReceiverAdapter(getContext(), userRole == 0 && taskState == 3);
        xRecyclerView.setAdapter(receiverAdapter);


        if (dataBean != null) {
            List<DemandDetailInfo.DataBean.FlyInfoBean> flyInfo = dataBean.getFlyInfo();
            DemandDetailInfo.DataBean.TaskInfoBean taskInfo = dataBean.getTaskInfo();
            if (taskInfo != null) {
                LatLng targetLocation = parseLatLng(taskInfo.getLatitude(), taskInfo.getLongitude());
                receiverAdapter.setLocation(targetLocation);
            }
            if (flyInfo == null) flyInfo = new ArrayList<>();
            receiverAdapter.setData(flyInfo);
            // A first page is treated as full at 10 items. Fewer than 10 stops further load more,
            // and a missing list counts as empty. Example: 7 flyers means no more pages are
            // requested.
            if (flyInfo.size() < 10) xRecyclerView.setNoMore(true);

        }
        // Listeners are attached last, after the first page is already in the adapter.
        xRecyclerView.setLoadingListener(this);
        receiverAdapter.setOnItemClickListener(this);

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {
        // Asks for the page after the last one received. Example: the activity passes 1, initData
        // turns it into 2, and a successful page 2 raises it to 3.
        formatDistance(pagerIndex);
    }

    @Override
    public void onItemClick(Context context, View itemView, int position) {
        // Only clicks on the choose button select a flyer. position indexes the bidders shown,
        // later pages included.
        if (itemView.getId() == R.id.tv_choose) {
            List<DemandDetailInfo.DataBean.FlyInfoBean> flyInfos = receiverAdapter.data;
            DemandDetailInfo.DataBean.FlyInfoBean flyInfo = flyInfos.get(position);
            ((DemandBiddingPresenter) presenter).selectFlyer( 0, demandId, flyInfo.getUserId());
        }
    }

    /**
     * Ends the list's refresh state once a page has arrived.
     */
    public void hideRefresh() {
        xRecyclerView.refreshComplete();
    }

    public void notifyBidSuccess() {
        // Event 10006 makes DemandProcessActivity reload the demand, which replaces this fragment
        // with a new one for the new state.
        EventBusHelper.postEvent(10006);
    }

    public void appendFlyers(DemandDetailInfo detailInfo) {
        // The counter is advanced when a page arrives, not when it is requested, so a failed load
        // more asks for the same page again.
        pagerIndex++;
        DemandDetailInfo.DataBean data = detailInfo.getData();
        List<DemandDetailInfo.DataBean.FlyInfoBean> flyInfos = data.getFlyInfo();
        receiverAdapter.addData(flyInfos);
        xRecyclerView.loadMoreComplete();
        // A page shorter than 10 ends paging. A null list leaves load more enabled.
        if (flyInfos != null && flyInfos.size() < 10) {
            xRecyclerView.setNoMore(true);
        }

    }

    private void formatDistance(int pagerIndex) {
        // The user id is read on each request. Without a logged-in user, null is sent.
        UserInfo userInfo = getUserInfo();

        ((DemandBiddingPresenter) presenter).loadDemandDetail((userInfo == null ? null : userInfo.getUserId()), demandId, pagerIndex);
    }


}
