/*
 * Shows the details of one demand order and lets the current user act on it, based on their role
 * and the task's state. init reads the demand id and asks DemandDetailsPresenter for the details;
 * refreshData and onPageStart ask again with the same id. showDemandDetails renders a loaded
 * response: it places markers and frames the map, fills the text fields, and switches the action
 * panels by task state and by whether the user is the publisher, an accepted flyer, or anyone
 * else. onViewClicked turns taps into presenter calls or navigation, and onOperationSuccess
 * returns to MainActivity. The hosted TextureMapView receives the activity's create, resume,
 * pause, save and destroy callbacks.
 */
package com.lormevo.sysatia.ui.demand.details;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.lormevo.sysatia.R;
import com.lormevo.sysatia.app.FlyApplication;
import com.lormevo.sysatia.base.ui.activity.BaseActivity;
import com.lormevo.sysatia.util.ActivityNavigator;
import com.lormevo.sysatia.util.CommonDialogUtil;
import com.lormevo.sysatia.util.DateUtils;
import com.lormevo.sysatia.util.DensityUtils;
import com.lormevo.sysatia.util.ImageLoader;
import com.lormevo.sysatia.util.LogUtil;
import com.lormevo.sysatia.util.PhoneValidator;
import com.lormevo.sysatia.util.ResUtils;
import com.lormevo.sysatia.util.SpUtils;
import com.lormevo.sysatia.util.ToastUtils;
import com.lormevo.sysatia.model.entities.demand.DemandDetailsRespose;
import com.lormevo.sysatia.model.entities.demand.PublisherCancelDemand;
import com.lormevo.sysatia.model.entities.demand.PublisherEditDemand;
import com.lormevo.sysatia.model.entities.demand.PublisherFinishDemand;
import com.lormevo.sysatia.model.entities.demand.ReceiveDemand;
import com.lormevo.sysatia.model.entities.demand.ReceiveFlyerCancleOrder;
import com.lormevo.sysatia.model.entities.login.UserInfo;
import com.lormevo.sysatia.ui.adapter.EvaluateAdapter;
import com.lormevo.sysatia.ui.adapter.FlyerListAdapter;
import com.lormevo.sysatia.ui.demand.map.DemandDetailsMapActivity;
import com.lormevo.sysatia.ui.demand.process.DemandProcessActivity;
import com.lormevo.sysatia.ui.demand.publish.PublishDemandActivity;
import com.lormevo.sysatia.ui.main.MainActivity;
import com.lormevo.sysatia.ui.mine.authentication.AuthenticationActivity;
import com.lormevo.sysatia.ui.station.map.StationMapActivity;
import com.lormevo.sysatia.widget.RelativeMapLayout;
import com.lormevo.sysatia.widget.UnscrollLinearLayoutManager;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity: 需求单详情
 */
public class DemandDetailsActivity extends BaseActivity implements DemandDetailsContract.DemandDetailsView {

    /**
     * Bundle keys. DEMAND_ID is read from the launching intent in init; DEMAND_ID, COST_STATE and
     * FLYER_EVALUATE_STATE are also written into the bundle that opens DemandProcessActivity.
     */
    public static final String DEMAND_ID = "demandId";
    public static final String FLYER = "flyer";
    public static final String FLYER_ID = "flyerId";
    public static final String COST_STATE = "costState";
    public static final String FLYER_EVALUATE_STATE = "flyerEvaluateState";
    public static final String PUBLISHER_EVALUATE_STATE = "publisherEvaluateState";
    public static final String TASK_INFO = "taskInfo";
    public static final String FLYER_INFO = "flyerInfo";
    public static final String STATION_INFO = "stationInfo";

    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.toolBar_title)
    TextView toolBarTitle;
    @BindView(R.id.fab_get_demand)
    FloatingActionButton fabGetDemand;
    @BindView(R.id.rootView)
    CoordinatorLayout rootView;
    @BindView(R.id.mapView)
    TextureMapView mapView;
    @BindView(R.id.rv_flyerList)
    RecyclerView rvFlyerList;
    @BindView(R.id.ll_demand_evaluate)
    LinearLayout llDemandEvaluate;
    @BindView(R.id.rv_evaluate)
    RecyclerView rvEvaluate;
    /**
     * Despite its name, this view is bound to tvCropStatus and shows the task's crop status.
     */
    @BindView(R.id.tvCropStatus)
    TextView tvDemandWorkBingch;
    @BindView(R.id.tv_demand_title)
    TextView tvDemandTitle;
    @BindView(R.id.tv_demand_price)
    TextView tvDemandPrice;
    @BindView(R.id.tv_demand_danjia)
    TextView tvDemandDanjia;
    @BindView(R.id.tv_demand_left_nu)
    TextView tvDemandLeftNu;
    /**
     * Bound to the start-time view; it shows the task time, the same value tvDemandWorkDate shows.
     */
    @BindView(R.id.tv_demand_start_time)
    TextView tvDemandDate;
    @BindView(R.id.tv_demand_distance)
    TextView tvDemandDistance;
    @BindView(R.id.tv_demand_publisher)
    TextView tvDemandPublisher;
    @BindView(R.id.iv_demand_userHead)
    CircleImageView ivDemandUserHead;
    @BindView(R.id.tv_demand_state)
    TextView tvDemandState;
    @BindView(R.id.tv_demand_work_zongmj)
    TextView tvDemandWorkZongmj;
    @BindView(R.id.tv_demand_work_place)
    TextView tvDemandWorkPlace;
    @BindView(R.id.tv_demand_work_date)
    TextView tvDemandWorkDate;
    @BindView(R.id.tv_demand_end_time)
    TextView tvDemandEndTime;
    @BindView(R.id.tv_demand_work_zuowu)
    TextView tvDemandWorkZuowu;
    @BindView(R.id.iv_demand_dividr)
    ImageView ivDemandDividr;
    @BindView(R.id.tv_order_reciver_type)
    TextView tvOrderReciverType;
    @BindView(R.id.tv_demand_phone)
    TextView tvDemandPhone;
    @BindView(R.id.tv_receive_flyer_list_num)
    TextView tvReceiveFlyerListNum;
    @BindView(R.id.ll_publisher_operate)
    LinearLayout llPublisherOperate;
    @BindView(R.id.tv_publisher_operate_edit)
    TextView tvPublisherOperateEdit;
    @BindView(R.id.tv_publisher_operate_cancle)
    TextView tvPublisherOperateCancle;
    /**
     * Visible only to an accepted flyer while the task is in state 2; every other branch of
     * showDemandDetails hides it.
     */
    @BindView(R.id.layout_get_airplane_yaoji)
    RelativeLayout layoutGetAirplaneYaoji;
    @BindView(R.id.tv_get_airplane)
    TextView tvGetAirplane;
    @BindView(R.id.tv_get_yaoji)
    TextView tvGetYaoji;
    @BindView(R.id.tv_notice_get_phone)
    TextView tvNoticeGetPhone;
    @BindView(R.id.tv_contact_publisher)
    TextView tvContactPublisher;
    @BindView(R.id.tv_flyer)
    TextView tvFlyer;
    @BindView(R.id.tv_authenticated)
    TextView tvAuthenticated;
    @BindView(R.id.ll_receiver_operate)
    LinearLayout llReceiverOperate;
    @BindView(R.id.tv_receiver_operate_finish)
    TextView tvReceiverOperateFinish;
    @BindView(R.id.tv_receiver_operate_cancle)
    TextView tvReceiverOperateCancle;
    @BindView(R.id.tv_string_phone)
    TextView tvStringPhone;
    @BindView(R.id.scrollView2)
    ScrollView scrollView2;
    @BindView(R.id.ll_receive_flyer_list)
    LinearLayout llReceiveFlyerList;
    /**
     * Shown only through setPayStatus(true, ...), which happens only for an accepted flyer when
     * the task is in state 1. Tapping it opens DemandProcessActivity.
     */
    @BindView(R.id.layout_wait_publisher_pay)
    RelativeLayout layoutWaitPublisherPay;
    @BindView(R.id.order_state_des)
    TextView orderStateDes;

    /**
     * Read once from the intent extras in init; every reload goes through refreshData or
     * onPageStart and uses this same id.
     */
    private String demandId;

    /**
     * Created in initData. init calls requestDemandDetails through it, so it must exist before
     * init runs.
     */
    private DemandDetailsPresenter presenter;
    private Context context;
    private ReceiveDemand receiveDemand;
    /**
     * Set only in init from the saved latitude/longitude strings. It stays null when either key is
     * missing.
     */
    private LatLng myLocation;
    /**
     * Record the last arguments given to setPayStatus.
     */
    private int evaluateState;
    private int orderState;

    @BindView(R.id.mapLayout)
    RelativeMapLayout mapLayout;

    /**
     * Null until the first showDemandDetails call. The click cases call getTaskInfo on it, so they
     * expect details to have loaded; the map listeners pass it into their bundle as it is.
     */
    private DemandDetailsRespose.DataBean demandDetails;

    /**
     * Taken from FlyApplication in init. The code treats null as no signed-in user: the accept
     * button then calls showLogin, and phone numbers stay masked.
     */
    private UserInfo userInfo;
    /**
     * Rebuilt on every showDemandDetails call from the flyer list, skipping null entries.
     * contains(userId) on it decides whether the current user is an accepted flyer.
     */
    private ArrayList<String> flyerUserIds;
    /**
     * Kept from the last response so the edit, cancel and finish click cases can check the task
     * time and state.
     */
    private DemandDetailsRespose.DataBean.TaskInfoBean taskInfoBean;
    private FlyerListAdapter flyerAdapter;
    private EvaluateAdapter evaluateAdapter;
    private AMap aMap;

    /**
     * Created in initData and appended to on each showDemandDetails call. pointList holds every
     * position a marker was placed at, and buildBounds uses it to frame the camera.
     */
    private ArrayList<MarkerOptions> markerOptionsList;
    private ArrayList<LatLng> pointList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_demand_details;
    }

    /**
     * Creates the presenter and the two lists that init and showDemandDetails append to, so it has
     * to run before them.
     */
    @Override
    public void initData() {
        context = this;
        presenter = new DemandDetailsPresenter(this);
        receiveDemand = new ReceiveDemand();
        markerOptionsList = new ArrayList<>();
        pointList = new ArrayList<>();
    }

    @Override
    public void onPageStart() {
        super.onPageStart();
        requestDemandDetails(demandId);
    }

    /**
     * getExtras() is dereferenced directly, so the activity must be started with a bundle carrying
     * DEMAND_ID.
     */
    @Override
    public void init(Bundle savedInstanceState) {

        demandId = getIntent().getExtras().getString(DEMAND_ID);
        LogUtil.i(DemandDetailsActivity.class, "需求单详情Id：" + demandId);

        // The map view gets the saved state before setupMap calls getMap, following the MapView
        // lifecycle.
        mapView.onCreate(savedInstanceState);
        setupMap();
        // Both keys must be present. Each string goes through Double.parseDouble, so a non-numeric
        // value throws NumberFormatException. The marker's position also joins pointList, so later
        // bounds include the user's location.
        if (SpUtils.getString("latitude", null) != null && SpUtils.getString("longitude", null) != null) {
            double latitude = Double.parseDouble(SpUtils.getString("latitude", ""));
            double longitude = Double.parseDouble(SpUtils.getString("longitude", ""));
            myLocation = new LatLng(latitude, longitude);
            MarkerOptions markerOption = new MarkerOptions().position(myLocation)
                    .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(),
                            R.drawable.ic_my_location)));
            aMap.addMarker(markerOption);

            pointList.add(myLocation);
        }

        // userInfo is read only after this first request is issued.
        requestDemandDetails(demandId);
        userInfo = FlyApplication.getInstance().getUserInfo();

    }

    @Override
    protected void setupViews(Bundle savedInstanceState) {

        // 设置ToolBar
        setSupportActionBar(toolBar);
        getSupportActionBar().a((CharSequence) null);
        // 设置toolbar标题
        toolBarTitle.setText(R.string.string_tool_bar_order_details);
        showBackArrow();

        mapLayout.setScrollView(scrollView2);

        // 接单人列表
        UnscrollLinearLayoutManager layoutManager = new UnscrollLinearLayoutManager(this);
        layoutManager.h(false);
        rvFlyerList.setLayoutManager(layoutManager);
        // Both adapters are created here, and showDemandDetails calls setData on them, so the
        // views must be set up before any response is rendered.
        flyerAdapter = new FlyerListAdapter(this);
        rvFlyerList.setAdapter(flyerAdapter);

        // 评论
        UnscrollLinearLayoutManager layoutManager2 = new UnscrollLinearLayoutManager(this);
        layoutManager2.h(false);
        rvEvaluate.setLayoutManager(layoutManager2);
        evaluateAdapter = new EvaluateAdapter(this);
        rvEvaluate.setAdapter(evaluateAdapter);

    }

    /**
     * 初始化地图
     */
    private void setupMap() {
        // The AMap instance is fetched once and reused; later calls to setupMap keep the same map.
        if (aMap == null) {
            aMap = mapView.getMap();
        }

        // A tap anywhere on the small map opens DemandDetailsMapActivity with stations hidden and
        // the current details. Before the first load, demandDetails in that bundle is null.
        aMap.setOnMapClickListener(new AMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("showStation",false);
                bundle.putSerializable("demandDetails",demandDetails);
                ActivityNavigator.openWithExtras((Activity) context, DemandDetailsMapActivity.class,bundle);
            }
        });
        // 设置定位的类型
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(1);
        myLocationStyle.radiusFillColor(getResources().getColor(R.color.precision));
        myLocationStyle.strokeColor(Color.BLUE);
        myLocationStyle.strokeWidth(2f);
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(),
                R.drawable.ic_my_location)));

        // The settings object is changed in place, so these calls affect the live map.
        UiSettings uiSettings = aMap.getUiSettings();
        // 隐藏缩放按钮
        uiSettings.setZoomControlsEnabled(false);
        // 设置不可旋转
        uiSettings.setRotateGesturesEnabled(false);

        aMap.setMyLocationStyle(myLocationStyle);

        // Marker taps open the same full-map screen as map taps. Returning true marks the click as
        // consumed, so AMap's default marker handling does not run.
        aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                Log.i("DemandDetails","onMarkerClick: 点击market");
                Bundle bundle = new Bundle();
                bundle.putBoolean("showStation",false);
                bundle.putSerializable("demandDetails",demandDetails);
                ActivityNavigator.openWithExtras((Activity) context, DemandDetailsMapActivity.class,bundle);

                return true;
            }
        });
    }

    @Override
    public void refreshData() {
        requestDemandDetails(demandId);
    }

    @Override
    public void showToast(String prompt) {
        ToastUtils.show(prompt, 3);
    }

    /**
     * Only forwards the id to the presenter. showDemandDetails is the view method that renders a
     * loaded response.
     */
    @Override
    public void requestDemandDetails(String demandId) {
        presenter.loadDemandDetails(demandId);
    }

    @Override
    public void showDemandDetails(DemandDetailsRespose demandDetailsRespose) {

        // getData() must be non-null; every step below reads from it.
        demandDetails = demandDetailsRespose.getData();

        // 接许订单的人的Id
        flyerUserIds = new ArrayList<>();
        /*
         *
         * 接单人列表
         *
         */
        List<DemandDetailsRespose.DataBean.FlyerInfosBean> flyerInfos = demandDetails.getFlyerInfos();
        // Only the user ids are kept. The full list is still used below for flyer markers,
        // comments and the adapter.
        if (flyerInfos != null && flyerInfos.size() > 0) {
            for (int i = 0; i < flyerInfos.size(); i++) {
                DemandDetailsRespose.DataBean.FlyerInfosBean flyerInfosBean = flyerInfos.get(i);
                if (flyerInfosBean != null)
                    flyerUserIds.add(flyerInfosBean.getUserId());
            }
        }
        /*

        设置地图

         */
        taskInfoBean = demandDetails.getTaskInfo();
        // Both coordinates arrive as strings and must be non-null. An empty string would make
        // parseDouble throw NumberFormatException.
        if (taskInfoBean != null && taskInfoBean.getLatitude() != null && taskInfoBean.getLongitude() != null) {
            LatLng workLatlng = new LatLng(Double.parseDouble(taskInfoBean.getLatitude()), Double.parseDouble(taskInfoBean.getLongitude()));
            MarkerOptions markerOption = new MarkerOptions().position(workLatlng)
                    .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(),
                            R.drawable.ic_work_location)));

            markerOptionsList.add(markerOption);
            aMap.addMarker(markerOption);
            pointList.add(workLatlng);
        }

        DemandDetailsRespose.DataBean.ServiceStationBean serviceStation = demandDetails.getServiceStation();
        // The service-station marker goes in only when the response has a station with both
        // coordinates.
        if (serviceStation != null && serviceStation.getLatitude() != null && serviceStation.getLongitude() != null) {
            LatLng stationLatLng = new LatLng(Double.parseDouble(serviceStation.getLatitude()), Double.parseDouble(serviceStation.getLongitude()));
            MarkerOptions markerOption = new MarkerOptions().position(stationLatLng)
                    .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(),
                            R.drawable.ic_service_station)));
            aMap.addMarker(markerOption);

            pointList.add(stationLatLng);
            markerOptionsList.add(markerOption);
        }


        // 自己是发单人时显示
        if (userInfo != null && TextUtils.equals(userInfo.getUserId(), demandDetails.getPublisherInfos().getUserId())) {
            if (flyerInfos != null && flyerInfos.size() > 0) {
                for (int i = 0; i < flyerInfos.size(); i++) {
                    DemandDetailsRespose.DataBean.FlyerInfosBean flyerInfosBean = flyerInfos.get(i);
                    if (flyerInfosBean.getLongitude() != null && flyerInfosBean.getLatitude() != null) {
                        LatLng stationLatLng = new LatLng(Double.parseDouble(flyerInfosBean.getLatitude()), Double.parseDouble(flyerInfosBean.getLongitude()));
                        MarkerOptions markerOption = new MarkerOptions().position(stationLatLng)
                                .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(),
                                        R.drawable.ic_flying_hand)));
                        markerOptionsList.add(markerOption);
                        aMap.addMarker(markerOption);
                        pointList.add(stationLatLng);
                    }
                }
            }
        }

        // The bounds cover every point gathered so far, padded by 30 dp converted to pixels. For
        // example, points at (30.0, 120.0) and (31.0, 121.0) give a south-west corner of (30.0,
        // 120.0) and a north-east corner of (31.0, 121.0).
        LatLngBounds latLngBounds = buildBounds(myLocation, pointList);
        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds, DensityUtils.dp2px(context, 30.0F)));

        /*

        发单人

         */
        DemandDetailsRespose.DataBean.PublisherInfosBean publisherInfos = demandDetails.getPublisherInfos();
        // Badges: flyState 2 shows the flyer tag and hides the authenticated tag. Otherwise
        // cardState 2 shows only the authenticated tag. Any other combination hides both.
        if (publisherInfos != null) {
            tvDemandPublisher.setText(publisherInfos.getNickName());
            ImageLoader.load(this, publisherInfos.getHeadImgUrl(), 1, ivDemandUserHead, true);

            if (publisherInfos.getFlyState() == 2) {
                tvFlyer.setVisibility(View.VISIBLE);
                tvAuthenticated.setVisibility(View.GONE);
            } else {
                if (publisherInfos.getCardState() == 2) {
                    tvFlyer.setVisibility(View.GONE);
                    tvAuthenticated.setVisibility(View.VISIBLE);
                } else {
                    tvFlyer.setVisibility(View.GONE);
                    tvAuthenticated.setVisibility(View.GONE);
                }
            }
        }
        /*

        任务信息

         */
        taskInfoBean = demandDetails.getTaskInfo();
        if (taskInfoBean != null) {

            // The title fills the hasMu format with province, city and task area.
            tvDemandTitle.setText(String.format(ResUtils.getString(R.string.hasMu), taskInfoBean.getProvince(),
                    taskInfoBean.getCity(), taskInfoBean.getTaskArea()));
            // Total price is unit price times area, both parsed from strings and joined as a
            // double. For example, "12.5" × "40" gives "￥500.0".
            tvDemandPrice.setText("￥" + Double.parseDouble(taskInfoBean.getUnitPrice()) * Double.parseDouble(taskInfoBean.getTaskArea()));
            tvDemandDanjia.setText("（" + taskInfoBean.getUnitPrice() + "元/每亩）");
            tvDemandLeftNu.setText(String.format(ResUtils.getString(R.string.leftMu), taskInfoBean.getTaskArea()));
            tvDemandDate.setText(DateUtils.format(taskInfoBean.getTaskTime(), DateUtils.DEFAULT_PATTERN));
            tvDemandWorkZongmj.setText(String.format(ResUtils.getString(R.string.mu), taskInfoBean.getTaskArea()));
            tvDemandWorkPlace.setText(taskInfoBean.getProvince() + taskInfoBean.getCity() + taskInfoBean.getArea() + taskInfoBean.getAddress());
            tvDemandWorkDate.setText(DateUtils.format(taskInfoBean.getTaskTime(), DateUtils.DEFAULT_PATTERN));
            tvDemandEndTime.setText(DateUtils.format(taskInfoBean.getExpectDate(), DateUtils.DEFAULT_PATTERN));
            tvDemandWorkZuowu.setText(taskInfoBean.getCrop());
            tvDemandWorkBingch.setText(taskInfoBean.getCropStatus());

            // Distance needs saved coordinates and non-empty task coordinates. Otherwise a
            // placeholder text is shown.
            if (SpUtils.getString("latitude", null) != null && SpUtils.getString("longitude", null) != null
                    && !TextUtils.isEmpty(taskInfoBean.getLatitude()) && !TextUtils.isEmpty(taskInfoBean.getLongitude())) {
                double latitude = Double.parseDouble(SpUtils.getString("latitude", ""));
                double longitude = Double.parseDouble(SpUtils.getString("longitude", ""));
                LatLng MyLatLng = new LatLng(latitude, longitude);
                LatLng taskLatLng = new LatLng(Double.parseDouble(taskInfoBean.getLatitude()),
                        Double.parseDouble(taskInfoBean.getLongitude()));
                // The cast to int binds before the division, so metres are truncated and then
                // integer-divided. For example, 2999.7 m becomes 2999, then 2 km.
                float calculateLineDistance = AMapUtils.calculateLineDistance(taskLatLng, MyLatLng);
                int distance = (int) calculateLineDistance / 1000;
                tvDemandDistance.setText(String.format(ResUtils.getString(R.string.away), distance));
            } else {
                tvDemandDistance.setText("获取位置中...");
            }

            // The existing comments give the states: 1 finished, 2 in progress, 3 waiting to be
            // taken, anything else invalid. Each branch sets every panel explicitly, because a
            // reload can change the state or the user's role, and a panel left out would keep its
            // visibility from the last render.
            switch (taskInfoBean.getState()) {

                /*

                已完成

                 */
                case 1:
                    // Finished order. Only a user found in flyerUserIds gets the payment panel,
                    // with evaluate state 1 when flyer comments exist.
                    tvDemandState.setText(R.string.demand_state_4);
                    tvDemandState.setTextColor(ResUtils.getColor(context, R.color.text_color_gray));
                    if (userInfo != null) {
                        // 是不是自己发的单子
                        if (TextUtils.equals(userInfo.getUserId(), demandDetails.getPublisherInfos().getUserId())) {
                            showPublisherOperate(false);
                            showReceiverOperate(false);
                            showGetDemandButton(false);
                            showNoticeGetPhone(false);
                            showContactPublisher(false);
                            showGetAirplaneLayout(false);
                            setPayStatus(false,0,0);
                            layoutGetAirplaneYaoji.setVisibility(View.GONE);
                        } else {
                            if (flyerUserIds.contains(userInfo.getUserId())) {

                                showPublisherOperate(false);
                                showReceiverOperate(false);
                                showGetDemandButton(false);
                                showNoticeGetPhone(false);
                                showContactPublisher(true);
                                showGetAirplaneLayout(false);
                                layoutGetAirplaneYaoji.setVisibility(View.GONE);
                                // getCostState() becomes orderState in setPayStatus and picks the
                                // label. For example, 1 shows the paid text, and 0 or 2 fall to
                                // the not-paid text.
                                setPayStatus(true, demandDetails.getFlyerComment() != null && demandDetails.getFlyerComment().size() > 0 ? 1 : 0, taskInfoBean.getCostState());
                            } else {
                                layoutGetAirplaneYaoji.setVisibility(View.GONE);

                                showPublisherOperate(false);
                                showReceiverOperate(false);
                                showNoticeGetPhone(true);
                                showGetDemandButton(false);
                                showContactPublisher(false);
                                showGetAirplaneLayout(false);
                                setPayStatus(false,0,0);
                            }
                        }
                    } else {
                        layoutGetAirplaneYaoji.setVisibility(View.GONE);
                        showPublisherOperate(false);
                        showReceiverOperate(false);
                        showNoticeGetPhone(true);
                        showGetDemandButton(false);
                        showContactPublisher(false);
                        showGetAirplaneLayout(false);
                        setPayStatus(false,0,0);
                    }
                    break;

                /*

                进行中,待服务

                 */
                case 2:
                    // In progress: the publisher gets the edit/cancel panel. An accepted flyer
                    // gets the finish/cancel panel, the contact link and the airplane/station
                    // layout. Everyone else sees the phone notice.
                    tvDemandState.setText(R.string.demand_state_3);
                    tvDemandState.setTextColor(ResUtils.getColor(context, R.color.color_order_state_ing));

                    if (userInfo != null) {
                        // 是不是自己发的单子
                        if (TextUtils.equals(userInfo.getUserId(), demandDetails.getPublisherInfos().getUserId())) {
                            showPublisherOperate(true);
                            showNoticeGetPhone(false);
                            showGetDemandButton(false);
                            showReceiverOperate(false);
                            showContactPublisher(false);
                            showGetAirplaneLayout(false);
                            setPayStatus(false,0,0);
                            layoutGetAirplaneYaoji.setVisibility(View.GONE);
                        } else {
                            if (flyerUserIds.contains(userInfo.getUserId())) {

                                showPublisherOperate(false);
                                showReceiverOperate(true);
                                showNoticeGetPhone(false);
                                showGetDemandButton(false);
                                showContactPublisher(true);
                                showGetAirplaneLayout(false);
                                setPayStatus(false,0,0);
                                layoutGetAirplaneYaoji.setVisibility(View.VISIBLE);
                            } else {
                                showPublisherOperate(false);
                                showReceiverOperate(false);
                                showNoticeGetPhone(true);
                                showGetDemandButton(false);
                                showContactPublisher(false);
                                showGetAirplaneLayout(false);
                                setPayStatus(false,0,0);
                                layoutGetAirplaneYaoji.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        showPublisherOperate(false);
                        showReceiverOperate(false);
                        showNoticeGetPhone(true);
                        showGetDemandButton(false);
                        showContactPublisher(false);
                        showGetAirplaneLayout(false);
                        setPayStatus(false,0,0);
                        layoutGetAirplaneYaoji.setVisibility(View.GONE);
                    }
                    break;

                /*

                    待"货"启动

                 */
                case 3:

                    // Waiting to be taken: only the publisher is told apart. Everyone else,
                    // including a null user, gets the accept button, and the accept click then
                    // checks login and certification.
                    tvDemandState.setText(R.string.demand_state_1);
                    tvDemandState.setTextColor(ResUtils.getColor(context, R.color.color_order_state_waiting));
                    if (userInfo != null && TextUtils.equals(userInfo.getUserId(), demandDetails.getPublisherInfos().getUserId())) {
                        showPublisherOperate(true);
                        showNoticeGetPhone(false);
                        showGetDemandButton(false);
                        showReceiverOperate(false);
                        showContactPublisher(false);
                        showGetAirplaneLayout(false);

                        layoutGetAirplaneYaoji.setVisibility(View.GONE);
                        setPayStatus(false,0,0);
                    } else {
                        layoutGetAirplaneYaoji.setVisibility(View.GONE);
                        showPublisherOperate(false);
                        showNoticeGetPhone(true);
                        showGetDemandButton(true);
                        showReceiverOperate(false);
                        showContactPublisher(false);
                        showGetAirplaneLayout(false);
                        setPayStatus(false,0,0);
                    }
                    break;

                /*

                已失效

                 */
                default:
                    // Any unlisted state hides every action panel, whatever the user's role.
                    layoutGetAirplaneYaoji.setVisibility(View.GONE);
                    tvDemandState.setText(R.string.InvalidDemand);
                    tvDemandState.setTextColor(ResUtils.getColor(context, R.color.colorDemandUnUser));
                    showPublisherOperate(false);
                    showReceiverOperate(false);
                    showNoticeGetPhone(false);
                    showGetDemandButton(false);
                    showContactPublisher(false);
                    showGetAirplaneLayout(false);
                    setPayStatus(false,0,0);
                    break;
            }

            /*

            评价信息

             */
            List<DemandDetailsRespose.DataBean.FlyerCommentBean> flyerComment = demandDetails.getFlyerComment();
            // The adapter gets the flyer list along with the comments. An empty or null comment
            // list hides the whole evaluation block.
            if (flyerComment != null && flyerComment.size() > 0) {
                llDemandEvaluate.setVisibility(View.VISIBLE);
                evaluateAdapter.setData(flyerComment, flyerInfos);
            } else {
                llDemandEvaluate.setVisibility(View.GONE);
            }

            /*

            电话
             */
            if (userInfo != null) {
                // userInfo.getUserId() is called with equals, so a signed-in user must have a
                // non-null id.
                if (publisherInfos != null && userInfo.getUserId().equals(publisherInfos.getUserId())) {
                    tvDemandPhone.setText(taskInfoBean.getMobile());
                } else {
                    if (flyerInfos != null && !flyerInfos.isEmpty() && flyerInfos.get(0) != null && userInfo.getUserId().equals(flyerInfos.get(0).getUserId())) {
                        tvDemandPhone.setText(taskInfoBean.getMobile());
                        tvContactPublisher.setVisibility(View.VISIBLE);
                    } else {
                        String string = taskInfoBean.getMobile();
                        if (!TextUtils.isEmpty(string) && PhoneValidator.isMobile(string)) {
                            tvDemandPhone.setText(String.format(ResUtils.getString(R.string.hidePhoneNum), string.substring(0, 3), string.substring(7, 11)));
                        } else {
                            tvDemandPhone.setText(taskInfoBean.getMobile());
                        }
                    }
                }
            } else {
                // With no user, the same masking rule applies without any role check.
                String string = taskInfoBean.getMobile();
                if (!TextUtils.isEmpty(string) && PhoneValidator.isMobile(string)) {
                    tvDemandPhone.setText(String.format(ResUtils.getString(R.string.hidePhoneNum), string.substring(0, 3), string.substring(7, 11)));
                } else {
                    tvDemandPhone.setText(taskInfoBean.getMobile());
                }
            }
        }
        /*

        接单人列表

         */
        if (flyerInfos != null && flyerInfos.size() > 0) {
            // This block runs even when taskInfoBean is null. It dereferences publisherInfos,
            // getPublisherComment() and taskInfoBean, so all three must be present whenever the
            // flyer list is non-empty.
            tvReceiveFlyerListNum.setText(String.format(ResUtils.getString(R.string.ReceiverNum), flyerInfos.size()));

            llReceiveFlyerList.setVisibility(View.VISIBLE);

            flyerAdapter.setData(demandDetails, flyerInfos, demandDetails.getAcceptInfo(), publisherInfos.getUserId(),
                    demandDetails.getPublisherComment().size() > 0, taskInfoBean.getCostState(), taskInfoBean.getTaskArea());
        } else {
            llReceiveFlyerList.setVisibility(View.GONE);
        }
    }

    /**
     * 接单按钮
     */
    @Override
    public void showGetDemandButton(boolean show) {
        // Does nothing when the view is not bound. The other show* methods follow the same
        // pattern.
        if (fabGetDemand != null) {
            if (show) {
                fabGetDemand.setVisibility(View.VISIBLE);
            } else {
                fabGetDemand.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 发单人操作板块
     */
    @Override
    public void showPublisherOperate(boolean show) {
        if (llPublisherOperate != null) {
            if (show) {
                llPublisherOperate.setVisibility(View.VISIBLE);
            } else {
                llPublisherOperate.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 接单人操作板块
     */
    @Override
    public void showReceiverOperate(boolean show) {
        if (llReceiverOperate != null) {
            if (show) {
                llReceiverOperate.setVisibility(View.VISIBLE);
            } else {
                llReceiverOperate.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showCountdown(final DemandDetailsRespose.DataBean receiveFlyerCancleOrderInfo, boolean needCountdow, int costState) {

        if (llReceiveFlyerList == null) return;
    }

    /**
     * 电话
     */
    @Override
    public void showNoticeGetPhone(boolean show) {
        // Only the hide path checks for null, so showing requires the view to be bound.
        if (show) {
            tvNoticeGetPhone.setVisibility(View.VISIBLE);
        } else {
            if (tvNoticeGetPhone != null)
                tvNoticeGetPhone.setVisibility(View.GONE);
        }
    }

    /**
     * 联系发单人
     */
    @Override
    public void showContactPublisher(boolean show) {
        if (show) {
            tvContactPublisher.setVisibility(View.VISIBLE);
        } else {
            if (tvContactPublisher != null)
                tvContactPublisher.setVisibility(View.GONE);
        }
    }

    /**
     * 要机界面
     */
    @Override
    public void showGetAirplaneLayout(boolean show) {
        if (show) {
            layoutGetAirplaneYaoji.setVisibility(View.VISIBLE);
        } else {
            if (layoutGetAirplaneYaoji != null)
                layoutGetAirplaneYaoji.setVisibility(View.GONE);
        }
    }

    /**
     * The submit methods pass their argument straight to the matching presenter call.
     */
    @Override
    public void submitReceiveDemand(ReceiveDemand receiveDemand) {
        presenter.receiveDemand(receiveDemand);
    }

    @Override
    public void submitCancelDemand(PublisherCancelDemand publisherCancelDemand) {
        presenter.cancelDemand(publisherCancelDemand);
    }

    @Override
    public void submitEditDemand(PublisherEditDemand receiveDemand) {
        presenter.editDemand(receiveDemand);
    }

    @Override
    public void submitFinishDemand(PublisherFinishDemand publisherFinishDemand) {
    }

    @Override
    public void submitCancelOrder(ReceiveFlyerCancleOrder receiveFlyerCancleOrder) {
        presenter.cancelOrder(receiveFlyerCancleOrder);
    }

    /**
     * After a presenter reports success, the home screen opens and this activity finishes, so
     * pressing back does not return to the old details.
     */
    @Override
    public void onOperationSuccess() {

        ActivityNavigator.open(this, MainActivity.class);
        finish();
    }

    public void backToMain() {

        ActivityNavigator.open(this, MainActivity.class);
        finish();
    }

    @OnClick({R.id.fab_get_demand, R.id.tv_contact_publisher, 2131231186, R.id.tv_get_airplane,
            R.id.tv_get_yaoji, R.id.tv_publisher_operate_edit, R.id.tv_publisher_operate_cancle,
            R.id.tv_receiver_operate_cancle, R.id.tv_receiver_operate_finish,
            R.id.layout_wait_publisher_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.layout_wait_publisher_pay:
                Bundle bundle = new Bundle();
                bundle.putBoolean("flyer",true);
                // Opens the process screen with "flyer" set to true, plus the task id, the cost
                // state and whether flyer comments exist. getTaskInfo must be non-null.
                bundle.putString(DemandDetailsActivity.DEMAND_ID,demandDetails.getTaskInfo().getReleaseTaskId());
                bundle.putInt(DemandDetailsActivity.COST_STATE, demandDetails.getTaskInfo().getCostState());
                bundle.putBoolean(FLYER_EVALUATE_STATE, demandDetails.getFlyerComment() != null && demandDetails.getFlyerComment().size() > 0);
                ActivityNavigator.openWithExtras((Activity) context, DemandProcessActivity.class, bundle);
                break;
            // The button is visible only to non-publishers in state 3. It requires a signed-in
            // user with flyState 2; an uncertified user gets a dialog that leads to
            // AuthenticationActivity.
            case R.id.fab_get_demand:
                // 接单按钮 确认是否有资格接单
                if (userInfo != null) {

                    if (2 == (userInfo.getFlyState())) {

                        // getTaskInfo() must be non-null. Area and unit price are parsed from
                        // strings and may throw NumberFormatException if not numeric.
                        DemandDetailsRespose.DataBean.TaskInfoBean taskInfo = demandDetails.getTaskInfo();
                        ReceiveDemand receiveDemand = new ReceiveDemand();
                        receiveDemand.setUserId(userInfo.getUserId());
                        receiveDemand.setTaskId(taskInfo.getReleaseTaskId());
                        receiveDemand.setTaskArea(String.valueOf(taskInfo.getTaskArea()));

                        double sumJian = Double.parseDouble(taskInfo.getTaskArea());
                        double unitPrice = Double.parseDouble(taskInfo.getUnitPrice());
                        // The total is narrowed to float before formatting. For example, 40 × 12.5
                        // gives 500.0f, which formatMoney turns into the sumMoney string.
                        float sumMoney = (float) (sumJian * unitPrice);
                        receiveDemand.setSumMoney(CommonDialogUtil.formatMoney(sumMoney));
                        presenter.receiveDemand(receiveDemand);
                    } else {

                        new MaterialDialog.Builder(context)
                                .a((CharSequence) "认证提示")
                                .b("接任务需要飞手认证！")
                                .A(R.string.cancel)
                                .c("去认证")
                                .a(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        LogUtil.d(DemandDetailsActivity.class, "未认证");
                                        ActivityNavigator.open((Activity) context, AuthenticationActivity.class);
                                    }
                                })
                                .i();
                    }
                } else {
                    showLogin();
                }
                break;
            // Opens the call dialog with the task's contact number; task info must be present.
            case R.id.tv_contact_publisher:
                CommonDialogUtil.showCallDialog(context, demandDetails.getTaskInfo().getMobile(),
                        "联系雇主", "", false);
                break;

            // The station map opens with isFromScan set to true.
            case R.id.tv_get_airplane:
                Bundle bundle1 = new Bundle();
                bundle1.putBoolean("isFromScan",true);
                ActivityNavigator.openWithExtras((Activity) context, StationMapActivity.class ,bundle1);
                break;
            case R.id.tv_get_yaoji:
                // Nothing happens when the response has no service station.
                if (demandDetails.getServiceStation() != null)
                    CommonDialogUtil.showCallDialog(context, demandDetails.getServiceStation().getMobile(), "联系服务站", null, false);
                break;

            case R.id.tv_publisher_operate_edit:

                /**
                 * 编辑订单
                 */
                if (System.currentTimeMillis() < taskInfoBean.getTaskTime() && 3 == taskInfoBean.getState()) {
                    Bundle bundle2 = new Bundle();
                    bundle2.putBoolean("isEditDemand", true);
                    bundle2.putSerializable("edit_demand", taskInfoBean);
                    ActivityNavigator.openWithExtras((Activity) context, PublishDemandActivity.class, bundle2);
                } else {
                    ToastUtils.show("不可编辑", 2);
                }
                break;
            case R.id.tv_publisher_operate_cancle:

                // Cancelling follows the same rule as editing. The request carries the release
                // task id and the publisher's user id, so userInfo must be non-null.
                if (System.currentTimeMillis() < taskInfoBean.getTaskTime() && taskInfoBean.getState() == 3) {
                    presenter.cancelDemand(
                            new PublisherCancelDemand(taskInfoBean.getReleaseTaskId(),
                                    userInfo.getUserId()));
                } else {
                    ToastUtils.show("不可取消，需求已有人接单", 2);
                }
                break;
            case R.id.tv_receiver_operate_finish:
                // Finishing needs the task time to have passed and the state to be 2. The receiver
                // panel is shown only to a signed-in accepted flyer, which keeps userInfo non-null
                // here.
                if (System.currentTimeMillis() > taskInfoBean.getTaskTime() && demandDetails.getTaskInfo().getState() == 2) {
                    presenter.finishOrder(userInfo.getUserId(), taskInfoBean.getReleaseTaskId());
                } else {
                    showMessage("订单尚未开始或未到预约时间！");
                }
                break;
            case R.id.tv_receiver_operate_cancle:

                /*
                    接单人取消订单
                 */
                if (System.currentTimeMillis() < taskInfoBean.getTaskTime() && demandDetails.getTaskInfo().getState() == 2) {
                    presenter.cancelOrder(new ReceiveFlyerCancleOrder(userInfo.getUserId(),
                            taskInfoBean.getReleaseTaskId()));
                } else {
                    showMessage("已到作业时间，不可取消！");
                }
                break;
        }
    }


    /**
     * The map view receives each lifecycle callback so it can manage its resources. Here it is
     * destroyed before the activity's own teardown.
     */
    @Override
    protected void onDestroy() {
        mapView.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
        LogUtil.d(DemandDetailsActivity.class, "onResume");
        // Every resume reloads the details, so coming back from the edit, process or map screens
        // shows current data.
        refreshData();
    }

    @Override
    protected void onPause() {
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The map view stores its own state in the same bundle that init later hands to
        // mapView.onCreate.
        mapView.onSaveInstanceState(outState);
    }


    /**
     * 设置 1、是否显示，2、评价状态，3、支付状态
     */
    public void setPayStatus(boolean show , int evaluateState , int orderState){

        this.evaluateState = evaluateState;
        this.orderState = orderState;
        // When show is false, only the panel is hidden; the stored states still change. In the
        // visible case, orderState 1, 3 and 4 have their own labels, and any other value, such as
        // 0 or 2, shows the not-paid text.
        if (show){

            layoutWaitPublisherPay.setVisibility(View.VISIBLE);

            switch (orderState){
                case 1:
                    orderStateDes.setText("雇主已付款");
                    break;
                case 3:
                    orderStateDes.setText("订单已完成");
                    break;
                case 4:
                    orderStateDes.setText("订单出现问题");
                    break;
                default:
                    orderStateDes.setText("雇主尚未付款");
                    break;
            }

        }else{
            layoutWaitPublisherPay.setVisibility(View.GONE);
        }
    }

    /**
     * Bounds come only from latLngList. The user's location is in it only when init found saved
     * coordinates.
     */
    private LatLngBounds buildBounds(LatLng latLng, List<LatLng> latLngList) {
        LatLngBounds.Builder builder = LatLngBounds.builder();
        // 加入所有已收集的点
        for (int i = 0; i < latLngList.size(); i++) {
            builder.include(latLngList.get(i));
        }
        return builder.build();
    }
}
