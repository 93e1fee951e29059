/*
 * Shows one station's details under a collapsing header with pull-to-refresh. initData reads
 * "stationId" from the Intent, and initView sets up the header fading, the refresh colours and the
 * two horizontal plane and machine lists. Every onResume, refresh or retry asks
 * StationDetailPresenter to load that id. Loaded data arrives through showStationDetails, which
 * fills the views and caches the data in stationDetail. onViewClicked then reads that cache to
 * open the plane or machine list, the map, the edit screen, a phone dialog or a chat.
 */
package com.lormevo.sysatia.ui.station.detail;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.api.BasicCallback;

import com.lormevo.sysatia.R;
import com.lormevo.sysatia.base2.Constants;
import com.lormevo.sysatia.base.rx.activity.BaseActivity;
import com.lormevo.sysatia.model.entities.airplane.StationDetails;
import com.lormevo.sysatia.ui.adapter.StationDetailsAdapter;
import com.lormevo.sysatia.ui.chat.ConversationDetailActivity;
import com.lormevo.sysatia.ui.demand2.map.MapShowActivity;
import com.lormevo.sysatia.ui.station.PlaneListActivity;
import com.lormevo.sysatia.ui.station.edit.StationEditActivity;
import com.lormevo.sysatia.util.ImageLoader;
import com.lormevo.sysatia.util.IntentUtils;
import com.lormevo.sysatia.util.ResourceUtils;
import com.lormevo.sysatia.util.ToastUtils;
import com.lormevo.sysatia.util.UiUtil;
import com.lormevo.sysatia.widget.ExpansionLayout;
import com.lormevo.sysatia.widget.FloatingTextActionButton;
import com.lormevo.sysatia.widget.LoadingLayout;
import com.sysatia.common.DebugLog;

public class StationDetailsActivity extends BaseActivity implements
        SwipeRefreshLayout.OnRefreshListener {

    /**
     * Key for the details passed to PlaneListActivity, which reads the same literal.
     */
    public static final String STATION_DETAILS_KEY = "stationDetails";
    private String stationId;

    private StationDetailPresenter presenter;
    /**
     * Last data given to showStationDetails, and null before the first call; every click branch
     * except back reads or forwards it.
     */
    private StationDetails.DataBean stationDetail;

    @BindView(R.id.iv_background)
    ImageView ivBackground;
    @BindView(R.id.tv_station_name)
    TextView tvStationName;
    @BindView(R.id.tv_oil_plane_num)
    TextView tvOilPlaneNum;
    @BindView(R.id.tv_electric_plane_num)
    TextView tvElectricPlaneNum;
    @BindView(R.id.tv_machine_num)
    TextView tvMachineNum;
    @BindView(R.id.tv_station_phone)
    TextView tvStationPhone;
    @BindView(R.id.call_station)
    ImageView callStation;
    @BindView(R.id.show_station_in_map)
    ImageView showStationInMap;
    @BindView(R.id.tv_station_address)
    TextView tvStationAddress;
    @BindView(R.id.expansionLayout)
    ExpansionLayout expansionLayout;
    @BindView(R.id.to_station_plane)
    LinearLayout toStationPlane;
    @BindView(R.id.rv_station_plane)
    RecyclerView rvStationPlane;
    @BindView(R.id.to_station_machine)
    LinearLayout toStationMachine;
    @BindView(R.id.rv_station_machine)
    RecyclerView rvStationMachine;
    @BindView(R.id.layout_station_machine)
    LinearLayout layoutStationMachine;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.tv_no_plane)
    TextView tvNoPlane;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.collapsingToolbarLayout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.fab_online_service)
    FloatingTextActionButton fabOnlineService;

    /**
     * Both lists use StationDetailsAdapter, told apart by the int given in initView: 0 for the
     * plane list, 1 for the machine list.
     */
    private StationDetailsAdapter planAdapter;
    private StationDetailsAdapter machineAdapter;

    public static final String TAG = "StationDetailsActivity";

    @Override
    public int getLayoutId() {
        return R.layout.activity_station_details;
    }

    @Override
    public void initPresenter() {
        this.presenter = new StationDetailPresenter(this);
    }

    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);
        // getExtras() is used as is, so the activity must be started with an extras bundle. A
        // missing or empty "stationId" only shows a toast, and the screen stays open.
        stationId = getIntent().getExtras().getString("stationId");
        if (TextUtils.isEmpty(stationId)) {
            ToastUtils.show(R.string.note_error);
        } else {
            // The edit button stays hidden until loaded data shows that the user owns the station.
            ivRight.setVisibility(View.GONE);
            // The online-service button is shown only for a logged-in user whose F_Type is 0 or 1.
            if (userInfo != null && (userInfo.getF_Type() == 0 ||
                    userInfo.getF_Type() == 1)) {
                fabOnlineService.setVisibility(View.VISIBLE);
            } else {
                fabOnlineService.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        ivBack.setImageResource(R.drawable.ic_back_circle);
        tvTitle.setText(R.string.title_station_details);

        // Retry taps on the loading layout come back to onRetryClick below.
        loadingLayout = LoadingLayout.wrap(this, false);
        loadingLayout.setOnRetryClickListener(this);

        swipeRefresh.setNestedScrollingEnabled(false);
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout layout, int verticalOffset) {
                // Refresh is allowed only while the header is fully expanded (offset 0), so a
                // downward drag on a collapsed header is not taken as a refresh.
                swipeRefresh.setEnabled(Math.abs(verticalOffset) == 0);
                DebugLog.info(TAG, "onOffsetChanged: " + swipeRefresh.isEnabled());

                // ratio goes from 0 when expanded to 1 when collapsed. For example, offset -240
                // over a 300 px range gives 0.8, so the title is 80% opaque and, being above 0.7,
                // the plain back icon and the bg_toolbar scrim are used. At 0.7 or below, the
                // round icon and a transparent scrim return.
                float ratio = (float) Math.abs(verticalOffset) / layout
                        .getTotalScrollRange();
                tvTitle.setAlpha(ratio);
                ivBack.setImageResource(ratio > 0.7 ? R.drawable.back :
                        R.drawable.ic_back_circle);
                collapsingToolbarLayout.setContentScrim(ratio > 0.7 ?
                        getResources().getDrawable(R.drawable.bg_toolbar) :
                        new ColorDrawable(ResourceUtils.getColor(R.color.colorTransparent)));
            }
        });
        swipeRefresh.setColorSchemeColors(ResourceUtils.getColor(R.color.colorAccent));
        swipeRefresh.setOnRefreshListener(this);

        rvStationPlane.setLayoutManager(new LinearLayoutManager
                (this, LinearLayoutManager.HORIZONTAL, false));
        rvStationPlane.setNestedScrollingEnabled(false);
        planAdapter = new StationDetailsAdapter(context, 0);
        rvStationPlane.setAdapter(planAdapter);

        rvStationMachine.setLayoutManager(new LinearLayoutManager
                (this, LinearLayoutManager.HORIZONTAL, false));
        rvStationMachine.setNestedScrollingEnabled(false);
        machineAdapter = new StationDetailsAdapter(context, 1);
        rvStationMachine.setAdapter(machineAdapter);
    }

    public void showStationDetails(StationDetails.DataBean details) {

        this.stationDetail = details;

        swipeRefresh.setRefreshing(false); // 加载完数据关闭刷新状态

        // 设置 标题栏右侧 按钮的状态
        // 如果当前用户是 该驿站的所有者，则显示编辑按钮
        // 否则不显示编辑按钮
        if (userInfo != null && TextUtils.equals(userInfo.getUserId(), details
                .getStateId
                        ())) {
            ivRight.setVisibility(View.VISIBLE);
            ivRight.setImageResource(R.drawable.ic_menu_edit);
        } else {
            ivRight.setVisibility(View.GONE);
        }

        ImageLoader.loadImage(context, details.getBackImg(), 0, ivBackground);
        tvStationName.setText(details.getFullName());
        tvStationAddress.setText(details.getAddress());
        expansionLayout.setText(details.getStateDescription());
        tvStationPhone.setText(details.getMobile());
        // Each count fills the placeholder of a resource format string; for example, 3 oil planes
        // gives the oilPlaneNum text with 3 put in.
        tvOilPlaneNum.setText(String.format(ResourceUtils.getString(R
                .string.oilPlaneNum), details.getOilEngineNum()));
        tvElectricPlaneNum.setText(String.format(ResourceUtils.getString(R
                .string.electricPlaneNum), details.getElectricEngineNum()));
        // A null StateMachines shows 0 machines rather than reading its total.
        tvMachineNum.setText(String.format(ResourceUtils.getString(R
                .string.machineNum), details.getStateMachines() == null ? 0 :
                details.getStateMachines()
                        .getMachineTotalNum()));

        // With no plans, the list is hidden and the no-plane text is shown. The adapter is not
        // updated then, so it may still hold older data while hidden.
        if (details.getPlanList() == null || details.getPlanList().size() <= 0) {
            tvNoPlane.setVisibility(View.VISIBLE);
            rvStationPlane.setVisibility(View.GONE);
        } else {
            tvNoPlane.setVisibility(View.GONE);
            rvStationPlane.setVisibility(View.VISIBLE);
            planAdapter.setDetails(details);
        }

        // The whole machine section hides only when StateMachines is null; a non-null one is shown
        // even with a total of 0.
        if (details.getStateMachines() == null) {
            layoutStationMachine.setVisibility(View.GONE);
        } else {
            layoutStationMachine.setVisibility(View.VISIBLE);
            machineAdapter.setDetails(details);
        }
    }

    /**
     * One handler for the seven views wired by the generated binding, dispatched on view id.
     */
    @OnClick({R.id.to_station_plane, R.id.to_station_machine, R.id
            .show_station_in_map, R.id.call_station, R.id.iv_right, R.id
            .iv_back, R.id.fab_online_service})
    public void onViewClicked(View view) {
        Bundle bundle;
        switch (view.getId()) {
            case R.id.to_station_plane:
                // Only the plane list is guarded against being empty; the machine branch opens
                // PlaneListActivity without checking.
                if (stationDetail.getPlanList() == null ||
                        stationDetail.getPlanList().size() <= 0) {
                    ToastUtils.show(R.string.NoPlaneData);
                    return;
                }
                bundle = new Bundle();
                // LIST_TYPE 0 makes PlaneListActivity show planes and its all-plane title; the
                // machine branch passes 1.
                bundle.putInt(PlaneListActivity.LIST_TYPE, 0);
                bundle.putSerializable(STATION_DETAILS_KEY,
                        stationDetail);
                IntentUtils.startActivity((Activity) context,
                        PlaneListActivity.class, bundle);
                break;
            case R.id.to_station_machine:
                bundle = new Bundle();
                bundle.putInt(PlaneListActivity.LIST_TYPE, 1);
                bundle.putSerializable(STATION_DETAILS_KEY,
                        stationDetail);
                IntentUtils.startActivity((Activity) context,
                        PlaneListActivity.class, bundle);
                break;
            case R.id.call_station:
                UiUtil.showCallDialog(context, stationDetail.getMobile(), "联系服务站",
                        null, false);
                break;
            case R.id.show_station_in_map:
                bundle = new Bundle();
                bundle.putBoolean("showStation", true);
                // The map screen gets the details under Constants.stationDetailsKey, with the
                // showStation flag set.
                bundle.putSerializable(Constants.stationDetailsKey, stationDetail);
                IntentUtils.startActivity((Activity) context, MapShowActivity.class, bundle);
                break;
            case R.id.iv_right:
                bundle = new Bundle();
                // The edit screen reads the details under "station_detail_data"; this button is
                // visible only when showStationDetails found that the user is the owner.
                bundle.putSerializable("station_detail_data", stationDetail);
                IntentUtils.startActivity(this, StationEditActivity.class, bundle);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.fab_online_service:
                Log.i("dev", "onViewClicked: " + stationDetail.getUsername());
                // Without a station username there is no chat partner, so only a note is shown.
                if (TextUtils.isEmpty(stationDetail.getUsername())) {
                    ToastUtils.show(R.string.note_online_service, 3);
                } else {
                    // If no IM account is logged in, it logs in with the user's F_Account first.
                    // Result code 0 opens the chat, and any other code shows the returned message.
                    if (JMessageClient.getMyInfo() == null) {
                        // 当前没有登录IM
                        JMessageClient.login(userInfo.getF_Account(), "password", new BasicCallback() {
                            @Override
                            public void gotResult(int i, String s) {
                                if (i == 0) {
                                    startConversation();
                                } else {
                                    ToastUtils.show("IM登录失败" + s, 2);
                                }
                            }
                        });
                    } else {
                        startConversation();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * The username is checked again because, after an IM login, this runs later in the callback;
     * the chat screen takes it as "conversationUserName".
     */
    private void startConversation() {
        if (TextUtils.isEmpty(stationDetail.getUsername())) showMessage(ResourceUtils
                .getString(R.string.note_error));
        else {
            Bundle bundle = new Bundle();
            bundle.putString("conversationUserName",
                    stationDetail.getUsername());
            IntentUtils.startActivity((Activity) context,
                    ConversationDetailActivity.class, bundle);
        }
    }

    @Override
    public void onRetryClick() {
        super.onRetryClick();
        // Reloads like onRefresh and onResume, hiding the edit button until the new data confirms
        // ownership again.
        presenter.loadStationDetail(stationId);
        ivRight.setVisibility(View.GONE);
    }

    @Override
    public void onRefresh() {
        presenter.loadStationDetail(stationId);
        ivRight.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading on every resume also covers the first display and picks up changes made in
        // StationEditActivity on return.
        presenter.loadStationDetail(stationId);
        ivRight.setVisibility(View.GONE);
    }
}
