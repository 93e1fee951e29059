/*
 * Shows one transfer's detail screen, titled like the transfer list, with a RecyclerView of rows
 * drawn by TransferPlaneAdapter from a one-item list. Four buttons are routed by id to
 * onViewClicked.
 */
package com.lormevo.sysatia.ui.mine.transfer;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.lormevo.sysatia.R;
import com.lormevo.sysatia.base2.ToolbarActivity;
import com.lormevo.sysatia.ui.mine.transfer.adapter.TransferPlaneAdapter;

import java.util.ArrayList;

/**
 * 中转详情
 */
public class TransferDetailActivity extends ToolbarActivity{

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.plane_rv)
    RecyclerView planeRv;

    private TransferPlaneAdapter adapter;
    private ArrayList<Object> data = new ArrayList<>();

    @Override
    public Toolbar getToolbar() {
        return toolbar;
    }

    @Override
    public int getTitleRes() {
        return R.string.my_transfer;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_transfer_detail;
    }

    @Override
    public void beforeCreate() {

    }

    @Override
    public void initViews() {
        // One item is added before the adapter is built, so the list shows a single row.
        data.add(new Object());
        planeRv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TransferPlaneAdapter(this, data);
        planeRv.setAdapter(adapter);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Receives debounced clicks from TransferDetailActivity_ViewBinding; each of the four ids has
     * its own branch, and any other id passes through the switch with no effect.
     */
    @OnClick({R.id.contact_worker, R.id.step_one_go, R.id.step_three_go, R.id.bind_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.contact_worker:
                break;
            case R.id.step_one_go:
                break;
            case R.id.step_three_go:
                break;
            case R.id.bind_btn:
                break;
        }
    }
}
