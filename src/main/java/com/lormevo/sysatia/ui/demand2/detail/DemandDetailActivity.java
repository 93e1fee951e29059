/*
 * Shows one task's details. It loads them through the presenter one page at a time, works out the
 * viewer's role from the response, fills the publisher, summary, detail and state views, marks the
 * relevant places on the map, and lists bidders or the assigned receiver inside a bottom sheet.
 * initData reads the task id and pixel sizes. initView wires the map, the sheet and the list, then
 * requests page 1, and each response is handed to setDemandData. pageNumber is the shared state:
 * it decides whether a response rebuilds the whole screen or only appends bidders, and it is reset
 * to 1 by reloads, the reload button and the event-bus codes handled in onMessageEvent.
 */
package com.lormevo.sysatia.ui.demand2.detail;

import android.annotation.SuppressLint;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.lormevo.sysatia.R;
import com.lormevo.sysatia.base.BaseMapActivity;
import com.lormevo.sysatia.util.UiUtil;
import com.lormevo.sysatia.util.DateUtils;
import com.lormevo.sysatia.util.DensityUtils;
import com.lormevo.sysatia.util.ImageLoader;
import com.lormevo.sysatia.util.IntentUtils;
import com.lormevo.sysatia.util.PhoneValidator;
import com.lormevo.sysatia.util.event.EventBusHelper;
import com.lormevo.sysatia.util.event.EventMessage;
import com.lormevo.sysatia.model.entities.demand.detail.DemandDetailInfo;
import com.lormevo.sysatia.model.entities.login.UserInfo;
import com.lormevo.sysatia.ui.adapter.demand.DemandReceiverAdapter;
import com.lormevo.sysatia.ui.demand2.map.MapShowActivity;
import com.lormevo.sysatia.ui.demand2.process.DemandProcessActivity;
import com.lormevo.sysatia.ui.demand2.publish.DemandPublishActivity;
import com.lormevo.sysatia.ui.login.LoginActivity;
import com.lormevo.sysatia.ui.mine.authentication.AuthenticationActivity;
import com.sysatia.mvp.BasePresenter;
import com.sysatia.common.CountFormat;
import com.sysatia.common.DebugLog;
import com.sysatia.widget.bottomsheet.SheetCallback;
import com.sysatia.widget.simpleview.SimpleTitleDesView;
import com.sysatia.widget.x.XNestedScrollView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 任务详情
 */

public class DemandDetailActivity extends BaseMapActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_authenticated)
    TextView tvAuthenticated;
    @BindView(R.id.tv_flyer)
    TextView tvFlyer;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_contact_publisher)
    TextView tvContactPublisher;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    @BindView(R.id.llPublisherOperate)
    LinearLayout llPublisherOperate;
    @BindView(R.id.mapView)
    TextureMapView mapView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_unit_price)
    TextView tvUnitPrice;
    @BindView(R.id.iv_ensure)
    ImageView ivEnsure;
    @BindView(R.id.stdv_distance)
    SimpleTitleDesView stdvDistance;
    @BindView(R.id.stdv_area)
    SimpleTitleDesView stdvArea;
    @BindView(R.id.stdv_crop)
    SimpleTitleDesView stdvCrop;
    @BindView(R.id.stdv_date)
    SimpleTitleDesView stdvDate;
    @BindView(R.id.stdv_detailArea)
    SimpleTitleDesView stdvDetailArea;
    @BindView(R.id.stdv_startTime)
    SimpleTitleDesView stdvStartTime;
    @BindView(R.id.stdv_workDuration)
    SimpleTitleDesView stdvWorkDuration;
    @BindView(R.id.stdv_medicineType)
    SimpleTitleDesView stdvMedicineType;
    @BindView(R.id.stdv_cropType)
    SimpleTitleDesView stdvCropType;
    @BindView(R.id.stdv_address)
    SimpleTitleDesView stdvAddress;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tvEditDemand)
    TextView tvEditDemand;
    @BindView(R.id.btn_accept_demand)
    Button btnAcceptDemand;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_lookProcess)
    TextView tvLookProcess;
    @BindView(R.id.tv_bidding_state)
    TextView tvBiddingState;
    @BindView(R.id.fl_control)
    FrameLayout flControl;
    @BindView(R.id.layoutContainer)
    LinearLayout layoutContainer;
    @BindView(R.id.xNestedScrollView)
    XNestedScrollView xNestedScrollView;
    @BindView(R.id.xRecyclerView)
    XRecyclerView xRecyclerView;
    @BindView(R.id.tv_notice_get_phone)
    TextView tvNoticeGetPhone;
    @BindView(R.id.tv_string_phone)
    TextView tvStringPhone;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;


    /**
     * A white drawable whose alpha follows the bottom sheet's slide offset. It starts fully
     * transparent, so the toolbar over the map fades in as the sheet is dragged up.
     */
    private ColorDrawable toolbarBackground;
    /**
     * The sheet's collapsed height, 248dp converted to pixels in initData.
     */
    private int sheetPeekHeight;
    /**
     * The pixel distance for 80dp. At a slide offset of 1.0 the layoutContainer is shifted down by
     * the full amount.
     */
    private int translationRange;
    /**
     * Created in setupRecyclerView during initView. setDemandData calls setLocation on it on page
     * 1 without a null check, so the first response must arrive after initView.
     */
    private DemandReceiverAdapter receiverAdapter;
    /**
     * Read from the "demandId" intent extra. It is sent unchanged with every detail, accept and
     * cancel request and handed to the edit and progress screens.
     */
    private String demandId;
    /**
     * Null means no logged-in user. It is re-read in onResume and before every detail request, but
     * userRole is only recomputed when a page-1 response arrives.
     */
    private UserInfo currentUser;

    /**
     * The number of the next page to request. A value of 1 means the next response clears the map
     * and rebuilds every view. setDemandData increments it after each response, so after page 1 it
     * is 2 and load-more asks for page 2.
     */
    int pageNumber = 1;


    public static final String TAG2 = "DemandDetailActivity";


    /**
     * Marker type codes passed to addMarker, each selecting an icon. Any value outside these four
     * also gets the flyer icon.
     */
    public static final int MARKER_MY_LOCATION = 0;
    public static final int MARKER_WORK_LOCATION = 1;
    public static final int MARKER_SERVICE_STATION = 2;
    public static final int MARKER_FLYER = 3;
    /**
     * Positions of the markers added during the current setDemandData call. They are used with the
     * saved location to fit the camera.
     */
    private ArrayList<LatLng> mapPoints;

    /**
     * 用户角色 -1路人 0发布者 1接单者
     */
    private int userRole = -1;
    /**
     * The payload of the latest response, replaced on every page. It is passed to MapShowActivity
     * on map and marker taps, and is still null if the map is tapped before the first response.
     */
    private DemandDetailInfo.DataBean demandData;
    /**
     * Set only from a page-1 response. The edit and contact-publisher actions read it.
     */
    private DemandDetailInfo.DataBean.TaskInfoBean taskInfo;
    /**
     * The page-1 task state. Value 3 enables the bidding list, the cancel button and the edit
     * button, and value 4 blocks opening the progress screen.
     */
    private int taskState;

    @Override
    protected BasePresenter createPresenter() {
        // Builds a DemandDetailPresenter bound to this activity. The later casts of presenter to
        // that type rely on it.
        return initMap();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_demand_detail;
    }

    protected DemandDetailPresenter initMap() {
        return new DemandDetailPresenter(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        currentUser = getUserInfo();
        toolbarBackground = new ColorDrawable(Color.WHITE);
        // Alpha 0 keeps the toolbar see-through until the sheet is slid up.
        toolbarBackground.setAlpha(0);
        sheetPeekHeight = (int) DensityUtils.dpToPx(this, 248);
        translationRange = (int) DensityUtils.dpToPx(this, 80);
        mapPoints = new ArrayList<>();
        // If the extra is missing, demandId stays null and is still sent with requests.
        demandId = getIntent().getStringExtra("demandId");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing here means a login done on another screen, such as LoginActivity started from
        // the accept button, is seen on return.
        currentUser = getUserInfo();
        if (currentUser != null)
            DebugLog.info(TAG2, "onResume: " + currentUser.getUserId());
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setupToolbar(toolbar);
        // Tapping any marker opens the full map screen with the current payload and showStation
        // set to false. Returning true reports the click as handled.
        map.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                Log.i("yzx", "onMarkerClick: 点击market");
                Bundle bundle = new Bundle();
                bundle.putBoolean("showStation", false);
                bundle.putSerializable("demandDetails", demandData);
                IntentUtils.startActivity(DemandDetailActivity.this, MapShowActivity.class, bundle);
                return true;
            }
        });

        // Tapping empty map opens the same screen as a marker tap, with the same bundle.
        map.setOnMapClickListener(new AMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("showStation", false);
                bundle.putSerializable("demandDetails", demandData);
                IntentUtils.startActivity(DemandDetailActivity.this, MapShowActivity.class, bundle);
            }
        });

        // The list must exist before the request is sent, because setDemandData uses
        // receiverAdapter. formatDistance(1) matches the initial pageNumber of 1.
        setupBottomSheet();
        setupRecyclerView();
        formatDistance(1);
    }

    @Override
    protected TextureMapView getMapView() {
        return mapView;
    }

    private void formatDistance(int currentPage) {
        // Re-reads the user so the request carries the current login's id, or null when logged
        // out. The presenter receives the page number along with that id and demandId.
        currentUser = getUserInfo();

        ((DemandDetailPresenter) presenter).requestDemandDetail(currentUser == null ? null : currentUser.getUserId(), demandId, currentPage);
    }

    public void reloadFirstPage() {
        // Resetting to 1 makes the next response clear the map and replace the bidder list instead
        // of appending to it.
        pageNumber = 1;
        formatDistance(pageNumber);
    }

    /**
     * Applies one detail response. On page 1 it clears the map, adds the viewer's saved location,
     * derives userRole, fills the task views and adds the task and station markers. Then, for
     * every page, it sets button visibility, shows bidders or the receiver, fits the camera to
     * this call's points and advances pageNumber.
     */
    public void setDemandData(DemandDetailInfo demandData) {
        // mapPoints is cleared on every response, so the camera bounds below cover the points
        // added in this call. On later pages that means the new bidders only, because the saved
        // location, task and station markers are not re-added.
        mapPoints.clear();
        // Only the first page wipes the markers, so bidder markers from later pages are drawn on
        // top of the existing ones.
        if (pageNumber == 1) {
            map.clear();
        }
        // getSavedLatLng may return null, and the own-location marker is added only on page 1.
        LatLng currentLatLng = getSavedLatLng();//当前位置
        if (currentLatLng != null && pageNumber == 1)
            addMarker(currentLatLng, MARKER_MY_LOCATION);
        this.demandData = demandData.getData();
        List<DemandDetailInfo.DataBean.FlyInfoBean> flyInfo = this.demandData.getFlyInfo();


        // acceptFlag is read on every page but only affects the role on page 1. It is also logged
        // below.
        boolean acceptFlag = this.demandData.isAcceptFlag();
        if (pageNumber == 1) {
            taskInfo = this.demandData.getTaskInfo();
            taskState = taskInfo.getState();
            if (taskInfo != null) {
                LatLng location = parseLatLng(taskInfo.getLatitude(), taskInfo.getLongitude());
                // The adapter receives the task location, which can be null when parseLatLng
                // cannot build one.
                receiverAdapter.setLocation(location);
            }
            // Role rules: a logged-out viewer is -1 and the publisher's own id gives 0. Another
            // user is 1 either while the state is 3 with acceptFlag set, or in state 1 or 2 when
            // the accept info's user id equals theirs; anyone else is -1. For example, in state 2
            // with accept info for user "u5", viewer "u5" gets 1, while in state 4 every
            // non-publisher gets -1.
            if (currentUser == null) {
                userRole = -1;
            } else {
                if (TextUtils.equals(currentUser.getUserId(), taskInfo.getUserId())) {
                    userRole = 0;
                } else {
                    DemandDetailInfo.DataBean.AcceptInfoBean acceptInfo = this.demandData.getAcceptInfo();
                    if (taskState == 3 && acceptFlag) {
                        userRole = 1;
                    } else if ((taskState == 2 || taskState == 1) && acceptInfo != null && TextUtils.equals(currentUser.getUserId(), acceptInfo.getUserId())) {
                        userRole = 1;
                    } else {
                        userRole = -1;
                    }
                }
            }
            // These run after the role is set because showPublisherInfo uses userRole to decide
            // phone masking and the contact button.
            showTaskSummary(taskInfo);
            showPublisherInfo(taskInfo);
            showTaskDetail(taskInfo);
            showTaskState(taskInfo);
            LatLng taskLocation = parseLatLng(taskInfo.getLatitude(), taskInfo.getLongitude());
            if (taskLocation != null) {
                addMarker(taskLocation, MARKER_WORK_LOCATION);
            }
            //服务站
            DemandDetailInfo.DataBean.ServiceStationBean serviceStation = this.demandData.getServiceStation();
            if (serviceStation != null) {
                LatLng stationLatLng = parseLatLng(serviceStation.getLatitude(), serviceStation.getLongitude());
                if (stationLatLng != null)
                    addMarker(stationLatLng, MARKER_SERVICE_STATION);
            }
        }


        DebugLog.info(TAG2, "setData: flag" + userRole + "acceptFlag" + acceptFlag + "taskId" + demandId);
        // The publisher-only operation row is shown for role 0.
        llPublisherOperate.setVisibility(userRole == 0 ? View.VISIBLE : View.GONE);
        // Cancel is clickable only while the state is 3. In other states it switches to the grey
        // background and the unclickable text colour.
        tvCancel.setClickable(taskState == 3);
        tvCancel.setBackgroundResource(taskState == 3 ? R.drawable.bg_btn_white_orange_4dp : R.drawable.bg_btn_white_gray_4dp);
        tvCancel.setTextColor(getResources().getColor(taskState == 3 ? R.color.colorOrange : R.color.unClickable));
        // Edit appears only for the publisher, in state 3, when the bidder list exists and is
        // empty. A null list hides it as well.
        tvEditDemand.setVisibility((userRole == 0 && taskState == 3 && flyInfo != null && flyInfo.size() <= 0) ? View.VISIBLE : View.GONE);
        // The publisher never sees this button. Its label, either view progress or accept, decides
        // what onViewClicked does with a tap.
        btnAcceptDemand.setVisibility(userRole == 0 ? View.GONE : View.VISIBLE);
        btnAcceptDemand.setText(userRole == 1 ? "查看进度" : "接单");
        // The control area shows when the state is 3 or the viewer has a role, except that a cost
        // state of 3 hides it for publisher and passerby. For example, role 1 with cost state 3
        // stays visible, while role 0 in state 3 with cost state 3 is hidden. This reads the
        // current page's task info, not the saved taskInfo.
        flControl.setVisibility((taskState == 3 || userRole != -1) && !(this.demandData.getTaskInfo().getCostState() == 3 && (userRole == 0 || userRole == -1)) ? View.VISIBLE : View.GONE);

        // The bidding label is set only in state 3, and its text is cleared otherwise.
        tvBiddingState.setText(taskState == 3 ? "竞标中" : null);
        tvBiddingState.setVisibility(taskState == 3 ? View.VISIBLE : View.GONE);

        // 竞标中展示竞标列表，否则展示接单者信息
        if (taskState == 3) {
            showFlyList(flyInfo);
        } else {
            // Clearing the adapter stops bidders from an earlier response lingering once the task
            // has left the bidding state.
            if (receiverAdapter != null && receiverAdapter.data != null) {
                //清除接单信息
                receiverAdapter.data.clear();
                receiverAdapter.notifyDataSetChanged();
            }

            // The container is rebuilt on each such response: the receiver row first, then the
            // publisher's comment. Paging is turned off because there is no bidder list to extend.
            llContainer.removeAllViews();
            xRecyclerView.setLoadingMoreEnabled(false);
            addReceiverItem(this.demandData.getTaskInfo(), this.demandData.getAcceptInfo());
            addPublisherComment(this.demandData.getPublisherComment());
        }
        // The bounds cover the saved location plus only the markers added in this call, padded by
        // 50dp on the map.
        LatLngBounds bounds = buildBounds(getSavedLatLng(), mapPoints);
        map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, (int) DensityUtils.dpToPx(this, 50)));
        // Incremented after every response, including non-bidding ones, so the next load-more asks
        // for the following page.
        pageNumber++;
        DebugLog.info(TAG2, "setData: " + pageNumber);
    }


    /**
     * 添加对接受者的评价
     */
    @SuppressLint("DefaultLocale")
    private void addPublisherComment(List<DemandDetailInfo.DataBean.PublisherCommentBean> beans) {
        // Only the first comment is shown. A null or empty list adds nothing. The three scores use
        // %d, so their getters must yield integer values.
        if (beans != null && beans.size() > 0) {
            DemandDetailInfo.DataBean.PublisherCommentBean publisherCommentBean = beans.get(0);
            View view = LayoutInflater.from(this).inflate(R.layout.include_demand_publisher_comment, xRecyclerView, false);
            TextView tvContent = (TextView) view.findViewById(R.id.tv_content);
            TextView tvEfficiency = (TextView) view.findViewById(R.id.tv_efficiency);
            TextView tvEffect = (TextView) view.findViewById(R.id.tv_effect);
            TextView tvAttitude = (TextView) view.findViewById(R.id.tv_attitude);
            tvContent.setText(publisherCommentBean.getComment());
            tvEfficiency.setText(String.format("作业效率:%d", publisherCommentBean.getEfficiency()));
            tvEffect.setText(String.format("治理效果:%d", publisherCommentBean.getEffect()));
            tvAttitude.setText(String.format("合作态度:%d", publisherCommentBean.getAttitude()));
            llContainer.addView(view);
        }
    }

    /**
     * 添加接单者信息
     */
    @SuppressLint("DefaultLocale")
    private void addReceiverItem(DemandDetailInfo.DataBean.TaskInfoBean taskInfo, DemandDetailInfo.DataBean.AcceptInfoBean receiverInfo) {
        // Nothing is added when there is no receiver. Otherwise one row is inflated, filled and
        // appended to llContainer.
        if (receiverInfo != null) {
            View view = LayoutInflater.from(this).inflate(R.layout.item_demand_receiver, xRecyclerView, false);

            ImageView ivHead = (ImageView) view.findViewById(R.id.iv_head);
            TextView tvName = (TextView) view.findViewById(R.id.tv_name);
            TextView tvCreditScore = (TextView) view.findViewById(R.id.tv_creditScore);
            TextView tvWorkScore = (TextView) view.findViewById(R.id.tv_workScore);
            TextView tvDistance = (TextView) view.findViewById(R.id.tv_distance);

            ImageLoader.loadImage(this, receiverInfo.getHead_img(), 1, ivHead);
            tvName.setText(receiverInfo.getNick_name());
            tvCreditScore.setText(String.format("信用:%s", receiverInfo.getCredit_score()));
            tvWorkScore.setText(String.format("作业评分:%s", receiverInfo.getScore()));
            LatLng receiverLocation = parseLatLng(receiverInfo.getLatitude(), receiverInfo.getLongitude());
            // Shows the distance from the receiver to the task. Either position may be null when
            // parseLatLng cannot build it, and both are passed on as they are.
            tvDistance.setText(getDistanceBetween(receiverLocation, parseLatLng(taskInfo.getLatitude(), taskInfo.getLongitude())));
            llContainer.addView(view);


            //在地图上标出接单者
            if (receiverLocation != null)
                addMarker(receiverLocation, MARKER_FLYER);
        }
    }

    /**
     * 展示接单列表
     */
    private void showFlyList(List<DemandDetailInfo.DataBean.FlyInfoBean> flyInfo) {
        // Page 1 replaces the adapter's rows and later pages append to them. A null or empty page
        // just ends paging.
        if (flyInfo != null && flyInfo.size() > 0) {
            if (pageNumber == 1) {
                receiverAdapter.setData(flyInfo);
            } else {
                receiverAdapter.addData(flyInfo);
            }
            // Every bidder with a parsable position gets a flyer marker, which also feeds the
            // camera bounds.
            for (int i = 0; i < flyInfo.size(); i++) {
                DemandDetailInfo.DataBean.FlyInfoBean flyInfoBean = flyInfo.get(i);
                LatLng receiverLatLng = parseLatLng(flyInfoBean.getLatitude(), flyInfoBean.getLongitude());
                if (receiverLatLng != null) {
                    addMarker(receiverLatLng, MARKER_FLYER);
                }
            }
            // Fewer than 10 rows is taken as the last page. For example, 7 rows stop paging, while
            // exactly 10 allow another load, and an empty next page then stops it.
            if (flyInfo.size() < 10) {
                //加载完毕
                xRecyclerView.setNoMore(true);
            }
        } else {
            xRecyclerView.setNoMore(true);
        }
    }

    /**
     * 设置任务状态
     */
    private void showTaskState(DemandDetailInfo.DataBean.TaskInfoBean taskInfo) {
        int taskStateColor;
        String taskState;
        // State 1 shows "completed", 2 "in progress" and 4 "expired". State 3 and any other value
        // fall to "waiting for acceptance". The local taskState string shadows the field.
        switch (taskInfo.getState()) {
            case 1:
                taskState = "已完成";
                taskStateColor = R.color.text_color_gray;
                break;
            case 2:
                taskState = "作业中";
                taskStateColor = R.color.color_order_state_ing;
                break;
            case 4:
                taskState = "已过期";
                taskStateColor = R.color.color_order_state_outdate;
                break;
            default:
                taskState = "等待接单";
                taskStateColor = R.color.color_order_state_waiting;
                break;
        }
        tvState.setText(taskState);
        tvState.setTextColor(getResources().getColor(taskStateColor));
    }

    /**
     * 添加Marker
     */
    private void addMarker(LatLng position, int markerType) {
        // The icon is decoded from resources on each call. Every position added here is recorded
        // in mapPoints for the camera fit.
        MarkerOptions markerOptions = new MarkerOptions().position(position);
        int drawableRes;
        switch (markerType) {
            case MARKER_MY_LOCATION:
                drawableRes = R.drawable.ic_my_location;
                break;
            case MARKER_WORK_LOCATION:
                drawableRes = R.drawable.ic_work_location;
                break;
            case MARKER_SERVICE_STATION:
                drawableRes = R.drawable.ic_service_station;
                break;
            case MARKER_FLYER:
            default:
                drawableRes = R.drawable.ic_flying_hand;
                break;
        }
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), drawableRes)));
        map.addMarker(markerOptions);
        mapPoints.add(position);
    }

    /**
     * 作业详情
     */
    private void showTaskDetail(DemandDetailInfo.DataBean.TaskInfoBean taskInfoBean) {
        stdvDetailArea.setDes(String.format("%s亩", CountFormat.formatCount(taskInfoBean.getTaskArea())));
        // The task time is divided by 1000 before formatting, and showTaskSummary does the same
        // for its day label.
        stdvStartTime.setDes(DateUtils.formatDate("yyyy.MM.dd a hh:mm", taskInfoBean.getTaskTime() / 1000));
        stdvWorkDuration.setDes(taskInfoBean.getTask_duration() + "天");
        stdvMedicineType.setDes(taskInfoBean.getCropStatus());
        stdvCropType.setDes(taskInfoBean.getCrop());
        // The four address parts are joined without separators. A null part would appear as the
        // text "null" through string concatenation.
        stdvAddress.setDes(taskInfoBean.getProvince() + taskInfoBean.getCity() + taskInfoBean.getArea() + taskInfoBean.getAddress());
    }

    /**
     * 发布者的信息
     */
    private void showPublisherInfo(DemandDetailInfo.DataBean.TaskInfoBean taskInfoBean) {
        ImageLoader.loadImage(this, taskInfoBean.getHead_img(), 1, ivHead);
        tvName.setText(taskInfoBean.getNick_name());
        //是否已认证
        tvAuthenticated.setVisibility(taskInfoBean.getCardState() == 2 ? View.VISIBLE : View.GONE);
        //是否是飞手
        tvFlyer.setVisibility(taskInfoBean.getCardState() != 2 && taskInfoBean.getFlyState() == 2 ? View.VISIBLE : View.GONE);
        //整理手机号
        String formatPhoneNumber = currentUser == null ? maskPhone(taskInfoBean.getMobile(), false) : maskPhone(taskInfoBean.getMobile(), userRole == 0 || userRole == 1);
        tvPhone.setText(formatPhoneNumber);
        // The call-publisher action is offered only to the receiver. Its handler reads the saved
        // taskInfo's mobile number.
        tvContactPublisher.setVisibility(userRole == 1 ? View.VISIBLE : View.GONE);
    }

    /**
     * 格式化手机号
     */
    private String maskPhone(String from, boolean isOwn) {
        // A number that passes validation and is not the viewer's own keeps its first three
        // characters and characters 8 to 11, so "12345678901" becomes "123****8901". substring(7,
        // 11) needs at least 11 characters. An invalid or own number, including null, is returned
        // unchanged.
        return PhoneValidator.isValid(from) && !isOwn ? String.format("%s****%s", from.substring(0, 3), from.substring(7, 11)) : from;
    }

    /**
     * 展示作业信息摘要
     */
    @SuppressLint("DefaultLocale")
    private void showTaskSummary(DemandDetailInfo.DataBean.TaskInfoBean taskInfoBean) {
        tvTitle.setText(String.format("%s%s有%s亩", taskInfoBean.getProvince(), taskInfoBean.getCity(), CountFormat.formatCount(taskInfoBean.getTaskArea())));
        tvUnitPrice.setText(String.format("￥%s/亩", taskInfoBean.getUnitPrice()));
        ivEnsure.setVisibility(taskInfoBean.isDepositPay() ? View.VISIBLE : View.GONE);
        LatLng workLocation = parseLatLng(taskInfoBean.getLatitude(), taskInfoBean.getLongitude());
        // Shows a loading placeholder instead of a distance when there is no saved location or the
        // task position cannot be parsed.
        stdvDistance.setDes(hasSavedLocation() && workLocation != null ? getDistanceFromCurrent(workLocation) : "获取中...");
        stdvArea.setDes(CountFormat.formatCount(taskInfoBean.getTaskArea()) + "亩");
        stdvCrop.setDes(taskInfoBean.getCrop());
        stdvDate.setDes(DateUtils.formatDay(taskInfoBean.getTaskTime() / 1000));
    }

    @OnClick({R.id.btn_accept_demand, R.id.tvEditDemand, R.id.tv_cancel, R.id.tv_contact_publisher, R.id.tv_lookProcess})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_accept_demand:
                // A logged-out user is sent to the login screen instead of accepting.
                if (currentUser == null) {
                    IntentUtils.startActivity(this, LoginActivity.class);

                } else {
                    // Accepting requires flyState 2. Other users get the authentication dialog.
                    if (2 == currentUser.getFlyState()) {
                        // The label set in setDemandData picks the action. Because the button is
                        // hidden for role 0, an accept tap always sends 1 as the first argument.
                        if (TextUtils.equals(btnAcceptDemand.getText(), "接单")) {
                            ((DemandDetailPresenter) presenter).acceptDemand(userRole != 0 ? 1 : 0, demandId, currentUser.getUserId());
                        } else {
                            openProcess();
                        }

                    } else {
                        showAuthDialog();
                    }
                }
                break;
            case R.id.tvEditDemand:
                Bundle bundle = new Bundle();
                bundle.putBoolean("isEditDemand", true);
                // Passes the page-1 task info so the publish screen opens in edit mode for this
                // task.
                bundle.putSerializable("taskInfo", taskInfo);
                bundle.putString("demandId", demandId);
                IntentUtils.startActivity(this, DemandPublishActivity.class, bundle);
                break;
            case R.id.tv_cancel:
                showCancelDialog();
                break;
            case R.id.tv_contact_publisher:
                UiUtil.showCallDialog(this, taskInfo.getMobile(), "拨打电话", null, false);
                break;
            case R.id.tv_lookProcess:
                // State 4, shown as expired, gives a toast and stops before opening the progress
                // screen.
                if (taskState == 4) {
                    showToast(R.string.noteInvalidDemand, 3);
                    return;
                }
                openProcess();
                break;
        }
    }

    /**
     * Cancel The Demand
     */
    private void showCancelDialog() {
        // The positive button sends the cancel request with demandId and the current user's id.
        // The negative button only closes the dialog.
        new MaterialDialog.Builder(this)
                .title("取消订单")
                .content("你确定要取消订单吗？")
                .negativeText("取消")
                .positiveText("确定")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        ((DemandDetailPresenter) presenter).cancelDemand(demandId, currentUser.getUserId());
                    }
                })
                .show();
    }

    /**
     * 进入飞行进度列表
     */
    private void openProcess() {
        // The progress screen receives only the task id.
        Bundle bundle = new Bundle();
        bundle.putString("demandId", demandId);

        IntentUtils.startActivity(this, DemandProcessActivity.class, bundle);
    }

    /**
     * 弹出认证对话框
     */
    private void showAuthDialog() {
        // The positive button opens the authentication screen. The negative button just closes the
        // dialog.
        new MaterialDialog.Builder(this)
                .title("认证提示")
                .content("接任务需要飞手认证！")
                .negativeText(R.string.cancel)
                .positiveText("去认证")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        IntentUtils.startActivity(DemandDetailActivity.this, AuthenticationActivity.class);
                    }
                })
                .show();
    }

    private void setupBottomSheet() {

        // Starts the toolbar on the transparent drawable so the map shows through at peek height.
        toolbar.setBackground(toolbarBackground);
        BottomSheetBehavior<XNestedScrollView> sheetBehavior = BottomSheetBehavior.from(xNestedScrollView);
        sheetBehavior.setPeekHeight(sheetPeekHeight);
        //滚动到底部时交给列表处理
        xNestedScrollView.setOnScrollListener(new XNestedScrollView.OnScrollListener() {
            @Override
            public void onScrollToBottom() {
                xRecyclerView.loadMore();
            }
        });
        sheetBehavior.setBottomSheetCallback(new SheetCallback() {
            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                super.onSlide(bottomSheet, slideOffset);
                // For example, an offset of 0.5 gives alpha 127 and shifts layoutContainer down by
                // half of the 80dp range.
                toolbarBackground.setAlpha((int) (255 * slideOffset));
                toolbar.setBackground(toolbarBackground);
                layoutContainer.setTranslationY(translationRange * slideOffset);
            }
        });
    }

    @SuppressLint("InflateParams")
    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        xRecyclerView.setLayoutManager(layoutManager);
        // Disabled so the bottom sheet's scroll view, not the list, handles scrolling.
        xRecyclerView.setNestedScrollingEnabled(false);
        // Pull-to-refresh is off, which is why onRefresh is empty.
        xRecyclerView.setPullRefreshEnabled(false);
        // 设置文字
        xRecyclerView.setFootViewText("加载中...", "到底了！");

        receiverAdapter = new DemandReceiverAdapter(this, false);
        xRecyclerView.setAdapter(receiverAdapter);

        // pageNumber already holds the next page here, because setDemandData advanced it after the
        // previous response.
        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onLoadMore() {
                //加载下一页
                formatDistance(pageNumber);
            }

            @Override
            public void onRefresh() {
            }
        });
    }

    @Override
    public void onReload(View v) {
        super.onReload(v);
        // The reload button restarts from page 1 after the base class handles the click.
        reloadFirstPage();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered in onStart and unregistered in onDestroy, so events can reach this screen
        // while it is stopped in the background.
        EventBusHelper.register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusHelper.unregister(this);
    }

    /**
     * Delivered on the main thread because reloading updates views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMessage message) {
        DebugLog.info(TAG2, "onMessageEvent: " + message.getCode());
        // Codes 10000 through 10005 all restart loading from page 1. Any other code is only
        // logged.
        switch (message.getCode()) {
            case 10000:
            case 10001:
            case 10002:
            case 10003:
            case 10004:
            case 10005:
                reloadFirstPage();
                break;

        }
    }

}
