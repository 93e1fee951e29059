/*
 * Shows one machine's details for the machine and owner ids passed in the Intent. It loads through
 * MachineDetailsPresenter on resume, on pull-to-refresh and on retry. The presenter toggles
 * loadingLayout and swipeRefresh, then calls showDetails. showDetails fills the header images and
 * texts and keeps the phone number used by the date button's call dialog. Collapsing the app bar
 * fades in the title and swaps the back icon and toolbar background past 70 percent.
 * Pull-to-refresh is enabled only when the bar is fully expanded.
 */
package com.lormevo.sysatia.ui.machine;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lormevo.sysatia.R;
import com.lormevo.sysatia.base.rx.activity.BaseActivity;
import com.lormevo.sysatia.model.entities.machine.MachineDetails;
import com.lormevo.sysatia.util.ImageLoader;
import com.lormevo.sysatia.util.ResourceUtils;
import com.lormevo.sysatia.util.ToastUtils;
import com.lormevo.sysatia.util.UiUtil;
import com.lormevo.sysatia.widget.LoadingLayout;

public class MachineActivity extends BaseActivity implements
        SwipeRefreshLayout.OnRefreshListener {

    /**
     * ButterKnife assigns these fields through MachineActivity_ViewBinding. They are
     * package-visible because that class writes them and MachineDetailsPresenter reads
     * swipeRefresh.
     */
    @BindView(R.id.iv_background)
    ImageView ivBackground;
    @BindView(R.id.tv_machine_name)
    TextView tvMachineName;
    @BindView(R.id.tv_machine_state)
    TextView tvMachineState;
    @BindView(R.id.tv_machine_type)
    TextView tvMachineType;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.btn_date)
    Button btnDate;
    @BindView(R.id.collapsingToolbarLayout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.tv_station_name)
    TextView tvStationName;
    @BindView(R.id.tv_used_to_crop)
    TextView tvUsedToCrop;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.layout_toolbar)
    RelativeLayout layoutToolbar;

    /*服务器传过来的呼叫电话*/
    private String mobile;

    /**
     * Intent extra keys a caller must fill in; both values go into every details request.
     */
    public static final String MACHINE_ID = "machineId";
    public static final String MACHINE_USER_ID = "machineUserId";

    private String machineId, machineUserId;

    private MachineDetailsPresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_machine;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        presenter = new MachineDetailsPresenter(this);
        Intent intent = getIntent();
        machineId = intent.getStringExtra(MACHINE_ID);
        machineUserId = intent.getStringExtra(MACHINE_USER_ID);

        // Missing ids only raise a toast: the activity stays open and still requests details with
        // the empty or null values.
        if (TextUtils.isEmpty(machineId) || TextUtils.isEmpty(machineUserId)) {
            ToastUtils.show(R.string.note_error);
        }

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText(R.string.MachineDetails);
        // loadingLayout is inherited from BaseActivity. Registering this activity as its retry
        // listener routes retry taps to onRetryClick.
        loadingLayout = LoadingLayout.wrap(this, false);
        loadingLayout.setOnRetryClickListener(this);
        swipeRefresh.setOnRefreshListener(this);
        swipeRefresh.setColorSchemeColors(ResourceUtils.getColor(R.color.colorAccent));


        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {

            @Override
            public void onOffsetChanged(AppBarLayout layout, int verticalOffset) {
                //监听滚动到顶部的时候开启SwipeRefreshLayout
                swipeRefresh.setEnabled(Math.abs(verticalOffset) == 0);
                // scale is the collapsed fraction, from 0 to 1. For example, a total range of 300
                // and an offset of -210 give 0.7: the title is at 0.7 alpha, but the icon and
                // background do not switch yet, since the test is strictly greater than 0.7.
                float scale = (float) Math.abs(verticalOffset) / layout.getTotalScrollRange();
                tvTitle.setAlpha(scale);
                ivBack.setImageResource(scale > 0.7 ? R.drawable.back : R.drawable.ic_back_circle);
                layoutToolbar.setBackground(scale > 0.7 ? getResources().getDrawable(R.drawable.bg_toolbar) : new ColorDrawable(ResourceUtils.getColor(R.color.colorTransparent)));
            }
        });

    }


    @OnClick({R.id.iv_back, R.id.btn_date})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                this.finish();
                break;
            case R.id.btn_date:
                UiUtil.showCallDialog(context, mobile, "预约农机", mobile, false);
                break;
            default:
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads the same ids; showDetails or the presenter's failure path turns
        // the spinner off.
        presenter.loadDetails(machineUserId, machineId);
    }


    /**
     * Expects details.getData() to be non-null. It stops the refresh spinner itself as well as
     * through the presenter, and keeps mobile for the date button.
     */
    public void showDetails(MachineDetails details) {
        swipeRefresh.setRefreshing(false);
        MachineDetails.DataBean data = details.getData();
        mobile = data.getMobile();
        //显示农机图片和头像
        ImageLoader.loadImage(context, data.getMachineImg(), 0, ivBackground);
        ImageLoader.loadImage(context, data.getHeadImg(), 1, ivHead, true);
        //显示农机名称
        tvMachineName.setText(data.getMachineName());
        //显示农机品类
        tvMachineType.setText(data.getMachineTypeDesc());
        //显示农机状态
        tvMachineState.setText(data.getRetnStateDesc());
        //显示作业地点
        tvStationName.setText(data.getStateName());
        tvName.setText(data.getMachineName());
        //显示适用作物
        tvUsedToCrop.setText(String.format(ResourceUtils.getString(R.string.usedTo), data.getMachineCropTypeDesc()));
    }


    @Override
    protected void onResume() {
        super.onResume();
        // onResume runs after initView on first show and on every return to the foreground, so it
        // performs the initial load too.
        presenter.loadDetails(machineUserId, machineId);
    }

    @Override
    public void onRetryClick() {
        super.onRetryClick();
        // The retry button of the error layout repeats the same request.
        presenter.loadDetails(machineUserId, machineId);
    }
}
