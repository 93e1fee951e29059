/*
 * Lets a user complain about a flyer on a demand by choosing one or more reasons from a list
 * provided by the server. flyerId and demandId come from the launching intent. The reason list is
 * requested from DemandReportPresenter as soon as the view is built and arrives through
 * showReportData. Selection changes from ReportAdapter switch whether the submit button can be
 * clicked and how it looks. Submitting joins the selected reason ids into a comma string and sends
 * it with the current user's id. On success, event 10012 is posted and the screen closes.
 */
package com.lormevo.sysatia.ui.demand2.report;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lormevo.sysatia.R;
import com.lormevo.sysatia.base.BaseActivity;
import com.lormevo.sysatia.model.entities.demand.report.ReportInfo;
import com.lormevo.sysatia.model.entities.login.UserInfo;
import com.lormevo.sysatia.ui.adapter.demand.ReportAdapter;
import com.lormevo.sysatia.util.DensityUtils;
import com.lormevo.sysatia.util.event.EventBusHelper;
import com.lormevo.sysatia.widget.ListDividerDecoration;
import com.sysatia.common.DebugLog;
import com.sysatia.mvp.IPresenter;

import java.util.ArrayList;
import java.util.Map;

public class DemandReportActivity extends BaseActivity {

    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.btn_report)
    Button btnReport;
    private ReportAdapter adapter;
    private ArrayList<String> reasonList;
    private UserInfo userInfo;
    /**
     * Read from the "flyerId" and "demandId" intent extras; each is null if the caller did not
     * supply it.
     */
    private String flyerId;
    private String demandId;
    /**
     * Rebuilt on every submit from the keys of the selected map.
     */
    private String reasonIds = "";
    /**
     * Keys are the reason ids sent to the server. Set by the selection listener and read again
     * from the adapter at submit time.
     */
    private Map<Integer, String> selectedReasons;

    @Override
    protected IPresenter createPresenter() {
        return createReportPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_demand_report;
    }

    protected DemandReportPresenter createReportPresenter() {
        return new DemandReportPresenter(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        reasonList = new ArrayList<>();
        userInfo = getUserInfo();
        Intent intent = getIntent();
        flyerId = intent.getStringExtra("flyerId");
        demandId = intent.getStringExtra("demandId");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvToolbarTitle.setText("投诉飞手");
        setupToolbar(toolbar);
        // Starts disabled with the grey style because nothing has been selected yet.
        btnReport.setClickable(false);
        btnReport.setBackgroundResource(R.drawable.bg_btn_white_gray_4dp);
        btnReport.setTextColor(getResources().getColor(R.color.unClickable));
        adapter = new ReportAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new ListDividerDecoration((int) DensityUtils.dpToPx(1.0F)));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new ReportAdapter.OnSelectionListener() {
            @Override
            public void onSelectionChanged(Map<Integer, String> map) {
                // The report button is only enabled while at least one reason is selected
                selectedReasons = map;
                btnReport.setClickable(!map.isEmpty());
                btnReport.setBackgroundResource(!map.isEmpty() ? R.drawable.bg_btn_green_green_4dp : R.drawable.bg_btn_white_gray_4dp);
                btnReport.setTextColor(getResources().getColor(!map.isEmpty() ? R.color.colorWhite : R.color.unClickable));
            }
        });
        ((DemandReportPresenter) presenter).loadReportInfo();
    }

    @OnClick(R.id.btn_report)
    public void onViewClicked() {
        reasonIds = "";
        // Takes the selection from the adapter at click time rather than from the last listener
        // callback.
        selectedReasons = adapter.getSelected();
        // Join the selected reason ids into a comma-separated list
        for (int i : selectedReasons.keySet()) {
            reasonIds += String.valueOf(i) + ",";
        }
        // Drops the trailing comma the loop leaves behind. For example, keys 2 and 5, in the map's
        // iteration order, build "2,5," and send "2,5".
        reasonIds = reasonIds.substring(0, reasonIds.length() - 1);

        ((DemandReportPresenter) presenter).submitReport(reasonIds, flyerId, userInfo.getUserId(), demandId);
    }

    public void showReportData(ReportInfo.DataBean data) {
        // getPlaintData supplies the reason rows the adapter shows and lets the user select.
        adapter.setData(data.getPlaintData());
    }

    @Override
    public void onReload(View view) {
        super.onReload(view);
        ((DemandReportPresenter) presenter).loadReportInfo();
    }

    public void onReportSuccess() {
        DebugLog.info("BaseActivity", "onReportSuccess: 举报过了，返回刷新");
        // Posts event 10012 for any subscribers before leaving, so screens that listen for it can
        // refresh.
        EventBusHelper.postEvent(10012);
        onBackPressed();
    }
}
