/*
 * Shows one airplane's detail screen. initView sets up a collapsing header, pull-to-refresh and
 * two parameter tabs, and reads the airplane id and rent number from the launching intent. Each
 * resume, refresh or retry then asks AirplaneDetailsPresenter for the detail, which comes back
 * through showDetail. showDetail fills the header and picks what to show for an owner, a renter, a
 * flyer or anyone else, based on the cached userInfo. Click handlers read the stored detail to
 * place calls, open the station, repair or scan screens, or confirm a repair. Sharing first
 * requests permissions, then goes through SharePresenter, and the returned message is sent by
 * shareContent.
 */
package com.lormevo.sysatia.ui.airplane.details;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lormevo.sysatia.R;
import com.lormevo.sysatia.app.FlyApplication;
import com.lormevo.sysatia.base2.BaseFragment;
import com.lormevo.sysatia.base.rx.activity.BaseActivity;
import com.lormevo.sysatia.model.callback.TaskCallback;
import com.lormevo.sysatia.model.entities.airplane.AirplaneDetail;
import com.lormevo.sysatia.model.entities.mine.ShareMsgResult;
import com.lormevo.sysatia.ui.QRcode.ScanActivity;
import com.lormevo.sysatia.ui.adapter.AirplaneDetailPagerAdapter;
import com.lormevo.sysatia.ui.airplane.details.fragment.PlantProtectionParameterFragment;
import com.lormevo.sysatia.ui.airplane.details.fragment.WholeAirplaneParameterFragment;
import com.lormevo.sysatia.ui.airplane.repair.list.AirplaneRepairListActivity;
import com.lormevo.sysatia.ui.airplane.repair.unpaylist.UnPayRepairListActivity;
import com.lormevo.sysatia.ui.dialog.PlaneHelpDialog;
import com.lormevo.sysatia.ui.login.LoginActivity;
import com.lormevo.sysatia.ui.mine.setting.share.SharePresenter;
import com.lormevo.sysatia.ui.mine.setting.share.ShareView;
import com.lormevo.sysatia.ui.station.detail.StationDetailsActivity;
import com.lormevo.sysatia.util.DensityUtils;
import com.lormevo.sysatia.util.ImageLoader;
import com.lormevo.sysatia.util.IntentUtils;
import com.lormevo.sysatia.util.PermissionUtils;
import com.lormevo.sysatia.util.ResourceUtils;
import com.lormevo.sysatia.util.ShareUtils;
import com.lormevo.sysatia.util.ToastUtils;
import com.lormevo.sysatia.util.UiUtil;
import com.lormevo.sysatia.widget.ExpansionLayout;
import com.lormevo.sysatia.widget.FloatingTextActionButton;
import com.lormevo.sysatia.widget.LoadingLayout;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class AirplaneDetailsActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, ShareView {
    /**
     * Intent extra key for the rent number; initView reads it, and every detail load sends it
     * along with the airplane id.
     */
    public static final String RENT_NUM_KEY = "rentNum";
    private static final String TAG = "yzxAirplaneDetails";

    @BindView(R.id.iv_back) ImageView ivBack;
    @BindView(R.id.tv_title) TextView tvTitle;
    @BindView(R.id.app_bar_layout) AppBarLayout appBarLayout;
    @BindView(R.id.fab_write_repair_list) FloatingTextActionButton fabWriteRepairList;
    @BindView(R.id.tabLayout_airplane) TabLayout tabLayoutAirplane;
    @BindView(R.id.viewPager_airplane) ViewPager viewPagerAirplane;
    @BindView(R.id.iv_right) ImageView ivRight;
    @BindView(R.id.swipeRefresh) SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.layout_toolbar) RelativeLayout layoutToolbar;
    @BindView(R.id.tv_airplane_num) TextView tvAirplaneNum;
    @BindView(R.id.planeWorkArea) TextView planeWorkArea;
    @BindView(R.id.planeRealArea) TextView planeRealArea;
    @BindView(R.id.tv_airplane_code) TextView tvAirplaneCode;
    @BindView(R.id.layout_plane_work_area) LinearLayout layoutPlaneWorkArea;
    @BindView(R.id.iv_background) ImageView ivBackground;
    @BindView(R.id.tv_airplane_state) TextView tvAirplaneState;
    @BindView(R.id.tv_flyer_name) TextView tvFlyerName;
    @BindView(R.id.tv_flyer_phone) TextView tvFlyerPhone;
    @BindView(R.id.tv_flyer_contact_station) TextView tvFlyerContactStation;
    @BindView(R.id.layout_flyer_info) RelativeLayout layoutFlyerInfo;
    @BindView(R.id.iv_userHead) CircleImageView ivUserHead;
    @BindView(R.id.layout_station) LinearLayout layoutStation;
    @BindView(R.id.collapsingToolbarLayout) CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.tv_station_name) TextView tvStationName;
    @BindView(R.id.tv_contact_station) TextView tvContactStation;
    @BindView(R.id.tv_change_airplane) TextView tvChangeAirplane;
    @BindView(R.id.layout_repair) LinearLayout layoutRepair;
    @BindView(R.id.tv_right) TextView tvRight;
    @BindView(R.id.tv_repair) TextView tvRepair;
    @BindView(R.id.expansionLayout) ExpansionLayout expansionLayout;
    @BindView(R.id.layout_look_repair_list) CardView layoutLookRepairList;
    @BindView(R.id.layout_help) LinearLayout layoutHelp;
    @BindView(R.id.tv_string_phone) TextView tvStringPhone;
    @BindView(R.id.layout_flyer_operate) LinearLayout layoutFlyerOperate;
    private boolean isFirst = true;

    private AirplaneDetailsPresenter presenter;
    private AirplaneDetailPagerAdapter pagerAdapter;
    private ArrayList<BaseFragment> fragments;
    private ArrayList<String> titles;
    /**
     * Last detail delivered to showDetail, and null until the first load completes. The click
     * handlers and the repair dialog read the station id, phone numbers, fly state and rent number
     * from it.
     */
    private AirplaneDetail.DataBean airplaneDetail;

    /**
     * Both ids come from the launching intent in initView and stay fixed for the life of the
     * screen; every reload reuses them.
     */
    private String airplaneId;
    private String rentNum;

    /**
     * Used both when requesting the share permissions and when matching the result in
     * onRequestPermissionsResult, so the two must stay equal.
     */
    private final int shareRequestCode = 111;// permission request code for sharing
    private SharePresenter sharePresenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_airplane_details;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The presenter must exist before onResume, which always triggers the first load.
        presenter = new AirplaneDetailsPresenter(this);

        fragments = new ArrayList<>();
        titles = new ArrayList<>();
        // Tab titles in adapter order: the first tab is the whole-airplane parameters page and the
        // second the plant-protection page, matching the order fragments are added in initView.
        titles.add("整机参数");
        titles.add("植保参数");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText(R.string.AirplaneDetails);
        ivRight.setVisibility(View.VISIBLE);
        ivRight.setImageResource(R.drawable.ic_share);

        // Wraps this activity in a loading layout whose retry button calls back into onRetryClick.
        loadingLayout = LoadingLayout.wrap(this, false);//LoadingView
        loadingLayout.setOnRetryClickListener(this);

        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Pull-to-refresh only works while the app bar is fully expanded (offset 0), so a
                // downward swipe in a partly collapsed header scrolls the header instead of
                // starting a reload.
                swipeRefresh.setEnabled(Math.abs(verticalOffset) == 0);
                // The ratio grows as the header collapses, measured against 300 dp, and it also
                // drives the title's opacity.
                float percent = (Math.abs(verticalOffset)) / DensityUtils.dpToPx(300.0F);
                tvTitle.setAlpha(percent);

                // Past 0.7 the toolbar switches to its solid background with plain icons; below
                // that it stays transparent with circled back and share icons over the image.
                ivBack.setImageResource(percent > 0.7 ? R.drawable.back : R.drawable.ic_back_circle);
                ivRight.setImageResource(percent > 0.7 ? R.drawable.ic_share_white : R.drawable.ic_share);
                layoutToolbar.setBackground(percent > 0.7 ? getResources().getDrawable(R.drawable.bg_toolbar)
                        : new ColorDrawable(ResourceUtils.getColor(R.color.colorTransparent)));
            }
        });
        swipeRefresh.setColorSchemeColors(ResourceUtils.getColor(R.color.colorAccent));
        swipeRefresh.setOnRefreshListener(this);

        tabLayoutAirplane.setTabMode(TabLayout.MODE_FIXED);
        pagerAdapter = new AirplaneDetailPagerAdapter(getSupportFragmentManager());
        // The adapter holds the same list object that the two fragments are added to below, and it
        // is set again once the list is filled.
        pagerAdapter.setFragments(fragments);
        pagerAdapter.setTitles(titles);

        WholeAirplaneParameterFragment wholeAirplaneParameterFragment = new WholeAirplaneParameterFragment();
        PlantProtectionParameterFragment plantProtectionParameterFragment = new PlantProtectionParameterFragment();
        fragments.add(wholeAirplaneParameterFragment);
        fragments.add(plantProtectionParameterFragment);

        pagerAdapter.setFragments(fragments);
        viewPagerAirplane.setAdapter(pagerAdapter);
        // Links the tabs to the pager, so tab labels come from the adapter's titles.
        tabLayoutAirplane.setupWithViewPager(viewPagerAirplane);

        Bundle extras = getIntent().getExtras();
        // The activity must be started with extras; getExtras returns null without them, and this
        // line would then throw.
        airplaneId = extras.getString("airplaneId");
        rentNum = extras.getString(RENT_NUM_KEY);

        // Owns the share flow; its result comes back through showShareMsg or showError.
        sharePresenter = new SharePresenter(this);
    }

    /*** Data binding*/
    public void showDetail(AirplaneDetail.DataBean data) {
        // Stops the refresh spinner whichever way the load was triggered: resume, swipe or retry.
        swipeRefresh.setRefreshing(false);
        airplaneDetail = data;

        AirplaneDetail.DataBean.PlanBaseInfoBean planBaseInfo = data.getPlanBaseInfo();
        ImageLoader.loadImage(context, planBaseInfo.getPlanImgURL(), 0, ivBackground);
        tvAirplaneCode.setText(planBaseInfo.getPlanName());
        tvAirplaneNum.setText("编号：" + planBaseInfo.getPlanBodyId());

        // Hands the detail to the pager adapter so both parameter tabs can show it.
        pagerAdapter.setAirplaneData(data);

        tvAirplaneState.setText(data.getFlyStateDesc());
        tvAirplaneState.setTextColor(ResourceUtils.getColor(UiUtil.getStatusColor(data.getFlyState())));
        //Detail Description
        expansionLayout.setText(data.getPlanBaseInfo().getPlanDescription());

        // Role checks run in order and the first match wins. A user whose id equals the detail's
        // state id gets the owner view, then a user matching the detail's user info gets the
        // renter view, then an F_Type of 3 gets the flyer view. Everyone else, and anyone logged
        // out, gets the work area, flyer panels, repair button and repair-list card hidden.
        if (userInfo != null) {
            if (TextUtils.equals(userInfo.getUserId(), airplaneDetail.getStateId())) {//owner
                showOwnerView(data);
            } else if (data.getUserInfo() != null && TextUtils.equals(userInfo.getUserId(), data.getUserInfo().getUserId())) {//renter
                showRenterView(data);
            } else if(userInfo.getF_Type() == 3){
                showFlyerView(data);
            } else {//others
                layoutPlaneWorkArea.setVisibility(View.GONE);
                fabWriteRepairList.setVisibility(View.GONE);
                layoutFlyerInfo.setVisibility(View.GONE);
                layoutFlyerOperate.setVisibility(View.GONE);
                layoutLookRepairList.setVisibility(View.GONE);
            }
        } else {
            layoutPlaneWorkArea.setVisibility(View.GONE);
            fabWriteRepairList.setVisibility(View.GONE);
            layoutFlyerInfo.setVisibility(View.GONE);
            layoutFlyerOperate.setVisibility(View.GONE);
            layoutLookRepairList.setVisibility(View.GONE);
        }

        // The station row appears only when a full station name is present; an empty or null name
        // hides it.
        if (TextUtils.isEmpty(data.getStateFullName())) {
            layoutStation.setVisibility(View.GONE);
        } else {
            layoutStation.setVisibility(View.VISIBLE);
            tvStationName.setText(data.getStateFullName());
        }
    }

    private void showWorkArea(AirplaneDetail.DataBean data) {
        // The planned and real area figures are shown only when flyState is 2; any other state
        // hides the row.
        if(data.getFlyState() == 2){
            layoutPlaneWorkArea.setVisibility(View.VISIBLE);
            planeWorkArea.setText(data.getTotalBatchMu());
            planeRealArea.setText(data.getRealBatchMu());
        } else {
            layoutPlaneWorkArea.setVisibility(View.GONE);
        }
    }

    /*** flyer*/
    private void showFlyerView(AirplaneDetail.DataBean data) {
        // Shows the contact card of the user attached to the plane when there is one. Flyers never
        // get the operate panel, the repair button or the repair list.
        if (data.getUserInfo() != null) {
            layoutFlyerInfo.setVisibility(View.VISIBLE);
            ImageLoader.loadImage(context, data.getUserInfo().getHeadImg(), 1, ivUserHead, true);
            tvFlyerName.setText(data.getUserInfo().getRealName());
            tvFlyerPhone.setText(data.getUserInfo().getMobile());
        } else {
            layoutFlyerInfo.setVisibility(View.GONE);
        }

        showWorkArea(data);
        layoutFlyerOperate.setVisibility(View.GONE);
        fabWriteRepairList.setVisibility(View.GONE);
        layoutLookRepairList.setVisibility(View.GONE);
    }

    /*** owner*/
    private void showOwnerView(AirplaneDetail.DataBean data) {
        int flyState = data.getFlyState();

        if (data.getUserInfo() != null) {
            layoutFlyerInfo.setVisibility(View.VISIBLE);
            ImageLoader.loadImage(context, data.getUserInfo().getHeadImg(), 1, ivUserHead, true);
            tvFlyerName.setText(data.getUserInfo().getRealName());
            tvFlyerPhone.setText(data.getUserInfo().getMobile());
        } else {
            layoutFlyerInfo.setVisibility(View.GONE);
        }

        showWorkArea(data);
        layoutFlyerOperate.setVisibility(View.GONE);

        // The write-repair button appears only when flyState is 5 and getAlreadyAddBill is 0; any
        // other combination hides it.
        if (5 == flyState && data.getAlreadyAddBill() == 0) {
            fabWriteRepairList.setVisibility(View.VISIBLE);
        } else {
            fabWriteRepairList.setVisibility(View.GONE);
        }

        // The repair-list card needs a non-null, non-empty repair list.
        if (data.getRepairList() != null && data.getRepairList().size() > 0) {
            layoutLookRepairList.setVisibility(View.VISIBLE);
        } else {
            layoutLookRepairList.setVisibility(View.GONE);
        }
    }

    /*** renter*/
    private void showRenterView(AirplaneDetail.DataBean data) {
        int flyState = data.getFlyState();

        showWorkArea(data);
        if (data.getUserInfo() != null) {
            // The operate panel and contact card are shown only when the logged-in user matches
            // the plane's user info. showDetail already checked this before choosing the renter
            // view.
            if (TextUtils.equals(userInfo.getUserId(), airplaneDetail.getUserInfo().getUserId())) {
                layoutFlyerOperate.setVisibility(View.VISIBLE);
                layoutFlyerInfo.setVisibility(View.VISIBLE);
                ImageLoader.loadImage(context, data.getUserInfo().getHeadImg(), 1, ivUserHead, true);
                tvFlyerName.setText(data.getUserInfo().getRealName());
                tvFlyerPhone.setText(data.getUserInfo().getMobile());
            } else {
                layoutFlyerInfo.setVisibility(View.GONE);
                layoutFlyerOperate.setVisibility(View.GONE);
            }
        } else {
            layoutFlyerOperate.setVisibility(View.GONE);
            layoutFlyerInfo.setVisibility(View.GONE);
        }
        // In states 4 and 5 the repair button reads as already reported; every other state shows
        // the plain repair label. The layout_repair click handler decides what a tap does.
        if (flyState == 4 || flyState == 5) {
            tvRepair.setText("已报修");
        } else {
            tvRepair.setText("报修");
        }
        fabWriteRepairList.setVisibility(View.GONE);
        layoutLookRepairList.setVisibility(View.GONE);
    }

    @Override
    public void onShown() {
    }

    @Override
    public void onHidden() {
    }

    @OnClick({R.id.tv_change_airplane, R.id.tv_contact_station, R.id.tv_flyer_contact_station, R.id.layout_station,
            R.id.iv_back,R.id.fab_write_repair_list, R.id.layout_look_repair_list, R.id.layout_repair, R.id.layout_help,
            2131231301, 2131231308})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_contact_station:
                // Calls the number stored on the detail itself, using the contact-station dialog
                // title.
                UiUtil.showCallDialog(context, airplaneDetail.getMobile(), "联系服务站", "", false);
                break;
            case R.id.fab_write_repair_list://fab
                Bundle repairBundle = new Bundle();
                repairBundle.putString("airplaneId", airplaneId);
                IntentUtils.startActivity(this, AirplaneRepairListActivity.class, repairBundle);
                break;
            case R.id.layout_station:
                Bundle bundle = new Bundle();
                // The detail's state id is passed as the station id, the same value showDetail
                // compares against the user id to detect an owner.
                bundle.putString("stationId", airplaneDetail.getStateId());
                IntentUtils.startActivity((Activity) context, StationDetailsActivity.class, bundle);
                break;
            case R.id.tv_flyer_contact_station://contact flyer
                // Does nothing when the plane has no attached user.
                if (airplaneDetail.getUserInfo() != null) {
                    UiUtil.showCallDialog(context, airplaneDetail.getUserInfo().getMobile(), "联系飞手", null, false);
                }
                break;
            case R.id.tv_change_airplane:
                if (userInfo != null) {
                    // A plane can be swapped only in states 4 or 5. It opens the scanner with scan
                    // type 3 and the current airplane id as the old plane number; other states get
                    // an error toast.
                    if (5 == airplaneDetail.getFlyState() || 4 == airplaneDetail.getFlyState()) {
                        Bundle paramBundle = new Bundle();
                        paramBundle.putInt("scan_type_bundle", 3);
                        paramBundle.putString("plane_old_num", airplaneId);
                        IntentUtils.startActivity(this, ScanActivity.class, paramBundle);
                    } else {
                        showGiftFailedToast("飞机未处于报修状态，暂时无法进行更换，如有问题，请联系服务站。");
                    }
                } else {
                    showLoginDialog();
                }
                break;
            case R.id.layout_look_repair_list://look repair lists
                Bundle bundle2 = new Bundle();
                // The whole detail object goes to the unpaid repair list as a serializable extra.
                bundle2.putSerializable("unPayData", airplaneDetail);
                IntentUtils.startActivity((Activity) context, UnPayRepairListActivity.class, bundle2);
                break;
            case R.id.layout_repair:
                if (userInfo != null) {
                    // In state 4 a user with F_Type 0 is refused with an already-reported toast,
                    // while any other type still gets the confirmation. In every other state the
                    // confirmation is shown directly.
                    if (4 == airplaneDetail.getFlyState()) {
                        if (userInfo.getF_Type() != 0) {
                            showRepairConfirmDialog();
                        } else {
                            showGiftFailedToast("飞机已报修");
                        }
                    } else {
                        showRepairConfirmDialog();
                    }
                } else {
                    showLoginDialog();
                }
                break;
            case R.id.layout_help:
                new PlaneHelpDialog().show(getSupportFragmentManager(), "helpDialog");
                break;
            case R.id.iv_right:// the share icon is this screen's share menu item
                // Builds a throwaway menu item carrying R.id.menu_share, so the icon reuses the
                // permission and share path in onOptionsItemSelected.
                onOptionsItemSelected(new PopupMenu(this, view).getMenu().add(0, R.id.menu_share, 0, R.string.share));
                break;
        }
    }

    /**
     * Show submit repair confirmation dialog box
     */
    private void showRepairConfirmDialog() {
        new MaterialDialog.Builder(this)
                .title(R.string.Repair)
                .content(R.string.notice_before_repair)
                .positiveText(R.string.agree)
                .negativeText(R.string.disagree)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Sends the renter's rent number, or null when the plane has no attached
                        // user. userInfo is non-null here because the only caller checks it first.
                        AirplaneDetail.DataBean.UserInfoBean userInfoBean = airplaneDetail.getUserInfo();
                        presenter.submitRepair(userInfo.getUserId(), airplaneId, userInfoBean == null ? null : userInfoBean.getRentNumber());
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Declining only shows a cancel toast; nothing is sent.
                        ToastUtils.show("取消报修", 3);
                    }
                })
                .show();
    }

    /**
     * Tells the user why an action on this plane is refused.
     */
    private void showGiftFailedToast(String msg) {
        ToastUtils.show(msg, ToastUtils.TYPE_ERROR);
    }

    /**
     * Asks a logged-out user to log in; confirming opens the login screen.
     */
    private void showLoginDialog() {
        new MaterialDialog.Builder(this)
                .content(R.string.login_guide_text)
                .positiveText(R.string.login_title)
                .negativeText(R.string.cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        IntentUtils.startActivity(AirplaneDetailsActivity.this, LoginActivity.class);
                    }
                })
                .show();
    }

    public void refreshData() {
        // Reloads using the same airplane id and rent number as onResume, without re-reading
        // userInfo.
        presenter.loadAirplaneDetail(airplaneId, rentNum);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home://back
                // Leaving through the home button returns RESULT_OK with isRefresh false to the
                // caller.
                Intent intent = new Intent();
                intent.putExtra("isRefresh", false);
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
            case R.id.menu_share:
                // Asks for these five permissions before sharing. The callback's onStart starts
                // the share and onFinish shows the denial toast. onRequestPermissionsResult also
                // starts the share when the result carries shareRequestCode.
                PermissionUtils.requestPermissions(this, new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.CALL_PHONE,
                        Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                }, shareRequestCode, new TaskCallback() {
                    @Override
                    public void onStart() {
                        sharePresenter.handleShare("Plane");
                    }

                    @Override
                    public void onFinish() {
                        ToastUtils.show(getString(R.string.permission_deny), 3);
                    }
                });
                break;
            default:
                // Any other item falls through to the base class; handled items return true.
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    @Override
    public void onRetryClick() {
        super.onRetryClick();
        // Called from the loading layout's retry button; repeats the same load as onResume.
        presenter.loadAirplaneDetail(airplaneId, rentNum);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reads the logged-in user before every load, because returning from the login screen
        // can change the role that showDetail picks.
        userInfo = FlyApplication.getInstance().getUserInfo();
        presenter.loadAirplaneDetail(airplaneId, rentNum);
    }

    @Override
    public void onRefresh() {
        // Also re-reads the user before the swipe-triggered load, for the same reason as onResume.
        userInfo = FlyApplication.getInstance().getUserInfo();
        presenter.loadAirplaneDetail(airplaneId, rentNum);
    }

    @Override
    public void onComplete() {
        // Only shows the loading-failure toast; the refresh spinner is not stopped here.
        ToastUtils.show(R.string.loading_fail, 5);
    }

    @Override
    public void showShareMsg(ShareMsgResult resultBean) {
        // The share message from SharePresenter ends here and is sent at once.
        shareContent(resultBean);
    }

    @Override
    public void showError(String error) {
        ToastUtils.show(error, 2);
    }

    /**
     * Passed to every share call. All four callbacks are empty, so a share's start, result, error
     * or cancel leaves the screen unchanged.
     */
    UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable throwable) {

        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {

        }
    };

    private void shareContent(ShareMsgResult resultBean) {
        ShareMsgResult.ShareInfo shareInfo = resultBean.getShareInfo();
        String url = shareInfo.getF_url();
        // Each empty field falls back to a fixed default, so a blank share message still produces
        // a link, a title and a text. The image is always the bundled airplane drawable.
        if (TextUtils.isEmpty(url)) {
            url = "https://www.baidu.com";
        }
        String f_title = shareInfo.getF_title();
        if (TextUtils.isEmpty(f_title)) {
            f_title = "嗨飞分享";
        }
        String f_content = shareInfo.getF_content();
        if (TextUtils.isEmpty(f_content)) {
            f_content = "嗨飞 空中植保专家";
        }
        ShareUtils.share(this, url, R.drawable.img_airplane,
                f_title, f_content, shareListener);
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // A single denied permission shows the denial toast and stops; the share runs only when
        // every entry in grantResults is granted.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                ToastUtils.show(R.string.permission_deny, 3);
                return;
            }
        }

        switch (requestCode) {
            // Only the share request is handled here; any other request code is ignored after the
            // base class call.
            case shareRequestCode:
                sharePresenter.handleShare("Plane");
                break;
        }
    }
}
