/*
 * Hosts one stage of a demand's workflow. It loads the demand detail through
 * DemandProcessPresenter, which calls back showDemandDetail. That method then puts one of four
 * stage fragments into the container, chosen by task state, cost state and whether the current
 * user published the demand. The chosen fragment gets the detail, role, demand id, page index and
 * cost state as arguments. EventBus messages with any of the listed refresh codes trigger a fresh
 * load, including those that the bidding stage and the freeze request post. Once such a reload has
 * happened, the activity posts event 10003 whenever it pauses.
 */
package com.lormevo.sysatia.ui.demand2.process;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.amap.api.maps.TextureMapView;
import com.lormevo.sysatia.R;
import com.lormevo.sysatia.base.BaseMapActivity;
import com.lormevo.sysatia.model.entities.demand.detail.DemandDetailInfo;
import com.lormevo.sysatia.model.entities.login.UserInfo;
import com.lormevo.sysatia.ui.demand2.process.bidding.DemandBiddingFragment;
import com.lormevo.sysatia.ui.demand2.process.comment.DemandCommentFragment;
import com.lormevo.sysatia.ui.demand2.process.quality.DemandQualityFragment;
import com.lormevo.sysatia.ui.demand2.process.work.DemandWorkFragment;
import com.lormevo.sysatia.util.event.EventBusHelper;
import com.lormevo.sysatia.util.event.EventMessage;
import com.sysatia.common.DebugLog;
import com.sysatia.mvp.IPresenter;
import com.sysatia.widget.process.ProcessItem;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 需求流程界面
 */

public class DemandProcessActivity extends BaseMapActivity {

    /**
     * These are named task-state codes. switchFragment tests taskState against the literals 1 and
     * 2 and sends every other value to the bidding stage.
     */
    public static final int STATE_BIDDING = 0;
    public static final int STATE_COMMENT = 1;
    public static final int STATE_WORK = 2;
    public static final int STATE_QUALITY = 3;
    public static final int STATE_SETTLED = 4;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Page index sent with the detail request and passed on to the fragment. Every load made by
     * this activity uses 1.
     */
    private int pagerIndex = 1;
    private UserInfo userInfo;
    /**
     * Set by refreshDemand and never set back to false, so after the first event-driven reload
     * every onPause posts event 10003.
     */
    private boolean needRefresh;
    private String demandId;
    // 0：当前用户是需求发布者，1：其他用户
    private int userRole = -1;
    /**
     * taskState and costState are copied from the latest detail. costState stays -1 until the
     * first load succeeds.
     */
    private int taskState;
    private int costState = -1;
    /**
     * switchFragment builds each stage fragment lazily. showDemandDetail nulls all four fields
     * first, so every load installs a new instance.
     */
    private DemandBiddingFragment biddingFragment;
    private DemandWorkFragment workFragment;
    private DemandCommentFragment commentFragment;
    private DemandQualityFragment qualityFragment;
    /**
     * A single Bundle is reused across loads. switchFragment clears and refills it before giving
     * it to the chosen fragment.
     */
    private Bundle fragmentArgs;


    ArrayList<ProcessItem> processItems;


    @Override
    protected IPresenter createPresenter() {
        return initMap();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_demand_process2;
    }

    protected DemandProcessPresenter initMap() {
        return new DemandProcessPresenter(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        Intent intent = getIntent();
        // This is null when the launching intent has no "demandId" extra. It is passed on
        // unchecked to the request and to the fragment.
        demandId = intent.getStringExtra("demandId");
        DebugLog.info("BaseActivity", "initData: " + demandId);
        processItems = new ArrayList<>();
        fragmentArgs = new Bundle();
        userInfo = getUserInfo();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setupToolbar(toolbar);
        // Loads page 1 as soon as the views exist. The response arrives in showDemandDetail.
        formatDistance(1);
    }

    @Override
    protected TextureMapView getMapView() {
        return null;
    }

    /**
     * Reloads from page 1 and marks the data as changed, so that onPause posts event 10003.
     */
    public void refreshDemand() {
        pagerIndex = 1;
        formatDistance(pagerIndex);
        needRefresh = true;
    }

    private void formatDistance(int pagerIndex) {
        // The user is read again on every load, so a login or logout since initData changes the id
        // sent. With no user, null is sent.
        userInfo = getUserInfo();
        ((DemandProcessPresenter) presenter).loadDemandDetail((userInfo == null ? null : userInfo.getUserId())
            , demandId, pagerIndex);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (needRefresh) {
            DebugLog.info("BaseActivity", "onDestroy: 数据改变，需要刷新");
            EventBusHelper.postEvent(10003);
        }

    }

    /**
     * Task info must be non-null. userRole becomes 0 only when a logged-in user's id equals the
     * task's user id; anyone else, a guest included, gets 1.
     */
    public void showDemandDetail(DemandDetailInfo detailInfo) {
        DemandDetailInfo.DataBean dataBean = detailInfo.getData();

        DemandDetailInfo.DataBean.TaskInfoBean taskInfo = dataBean.getTaskInfo();
        taskState = taskInfo.getState();
        costState = taskInfo.getCostState();

        UserInfo currentUser = getUserInfo();
        userRole = currentUser != null && TextUtils.equals(currentUser.getUserId(), taskInfo.getUserId()) ? 0 : 1;

        commentFragment = null;
        qualityFragment = null;
        workFragment = null;
        biddingFragment = null;
        switchFragment(dataBean);
    }

    // 根据需求状态、结算状态和用户角色选择要显示的流程页面
    private void switchFragment(DemandDetailInfo.DataBean bean) {
        Fragment targetFragment = null;
        if (taskState == 1) {
            List<DemandDetailInfo.DataBean.PublisherCommentBean> publisherComment = bean.getPublisherComment();
            List<DemandDetailInfo.DataBean.FlyerCommentBean> flyerComment = bean.getFlyerComment();
            // Flyer case: state 1, a flyer comment list that is present but empty, and a user who
            // is not the publisher. Publisher case: cost state 3 and an empty but present
            // publisher comment list. A null list never selects the comment stage.
            boolean alloneNotCalcFlier = taskState == 1 && flyerComment != null && flyerComment.size() <= 0 && userRole == 1;
            boolean allTwoNotCalcDoublePublisher = costState == 3 && publisherComment != null && publisherComment.size() <= 0
                    && userRole == 0;
            if (alloneNotCalcFlier || allTwoNotCalcDoublePublisher) {
                if (commentFragment == null) commentFragment = new DemandCommentFragment();
                targetFragment = commentFragment;
            } else if (userRole == 0 && costState == 0) {
                if (workFragment == null) workFragment = new DemandWorkFragment();
                targetFragment = workFragment;
            } else {
                if (qualityFragment == null) qualityFragment = new DemandQualityFragment();
                targetFragment = qualityFragment;
            }
        } else if (taskState == 2) {
            if (workFragment == null) workFragment = new DemandWorkFragment();
            targetFragment = workFragment;
        } else {
            if (biddingFragment == null) biddingFragment = new DemandBiddingFragment();
            targetFragment = biddingFragment;
        }

        if (targetFragment.isAdded()) getSupportFragmentManager().beginTransaction().remove(targetFragment);

        // The stage fragments read these keys. "flag" carries userRole, which is 0 for the
        // publisher and 1 for others.
        fragmentArgs.clear();
        fragmentArgs.putSerializable("demandDetail", bean);
        fragmentArgs.putInt("flag", userRole);
        fragmentArgs.putString("demandId", demandId);
        fragmentArgs.putInt("pagerIndex", pagerIndex);
        fragmentArgs.putInt("costState", bean.getTaskInfo().getCostState());

        targetFragment.setArguments(fragmentArgs);

        DebugLog.info("BaseActivity", "controlShowLayout: flag:" + userRole + "--state" + taskState
                + "--" + targetFragment.getClass().getSimpleName());

        // commitAllowingStateLoss lets the swap happen even when the response lands after the
        // activity has saved its state. In that case the transaction is not kept on restore.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContainer, targetFragment).commitAllowingStateLoss();
    }


    @Override
    public void onReload(View view) {
        super.onReload(view);
        // Retries from page 1 after the error view.
        formatDistance(1);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The activity is registered from onStart until onDestroy, so events also arrive while it
        // is stopped.
        EventBusHelper.register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusHelper.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMessage message) {
        // Codes 10006 (flyer chosen) and 10010 (fee frozen) are posted by presenters and fragments
        // in this package. Every listed code reloads the demand; all other codes are ignored.
        switch (message.getCode()) {
            case 10000:
            case 10006:
            case 10007:
            case 10008:
            case 10009:
            case 10010:
            case 10011:
            case 10012:
                refreshDemand();
                break;
            default:
                break;
        }
    }


}
