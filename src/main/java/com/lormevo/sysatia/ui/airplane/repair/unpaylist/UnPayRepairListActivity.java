/*
 * Shows the repair orders of one airplane for viewing only. initData takes an
 * AirplaneDetail.DataBean from the intent. initView sets the title and fills a vertical list whose
 * adapter gets the plane body id and the bean's repair list. initView depends on initData having
 * stored the bean first, and the back icon closes the screen.
 */
package com.lormevo.sysatia.ui.airplane.repair.unpaylist;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lormevo.sysatia.R;
import com.lormevo.sysatia.base.rx.activity.BaseActivity;
import com.lormevo.sysatia.model.entities.airplane.AirplaneDetail;
import com.lormevo.sysatia.ui.adapter.PlaneRepairListAdapter;

/**
 * 查看未支付的表单的地方
 */
public class UnPayRepairListActivity extends BaseActivity {
    public static final String TAG_UN_PAY = "tagUnPay";
    /**
     * Intent key under which callers pass the DataBean that initData reads.
     */
    public static final String EXTRA_UN_PAY_DATA = "unPayData";
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private AirplaneDetail.DataBean dataBean;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_unpay_repair_list;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        // initView reads dataBean without a null check, so the caller must put an
        // AirplaneDetail.DataBean under EXTRA_UN_PAY_DATA.
        dataBean = (AirplaneDetail.DataBean) getIntent().getSerializableExtra(EXTRA_UN_PAY_DATA);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        tvTitle.setText(R.string.planeRepairList);


        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        // getPlanBaseInfo must also be non-null, because its body id is read before the adapter is
        // built.
        PlaneRepairListAdapter planeRepairListAdapter = new PlaneRepairListAdapter(dataBean.getPlanBaseInfo().getPlanBodyId());
        recyclerView.setAdapter(planeRepairListAdapter);
        planeRepairListAdapter.setRepairList(dataBean.getRepairList());

    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        // Only closes this screen; no result is set for the caller.
        finish();
    }
}
