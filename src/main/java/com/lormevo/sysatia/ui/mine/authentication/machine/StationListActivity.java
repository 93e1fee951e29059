/*
 * Lets the user pick a nearby station and returns it to the caller. initPresenter builds the
 * adapter and reads the saved coordinates; initAfter attaches the adapter and, when both
 * coordinates are present, asks NearbyStationPresenter for stations, which arrive in
 * onRefreshSuccess. A row choice reaches onProgress through CountListener and finishes with that
 * station as the result. A missing location or a failed query finishes without result data.
 */
package com.lormevo.sysatia.ui.mine.authentication.machine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;

import butterknife.BindView;

import com.lormevo.sysatia.R;
import com.lormevo.sysatia.base.rx.factory.RequiresPresenter;
import com.lormevo.sysatia.base.rx.view.BaseActivity;
import com.lormevo.sysatia.base.rx.view.PagedListView;
import com.lormevo.sysatia.model.callback.CountListener;
import com.lormevo.sysatia.model.entities.airplane.StationInfo;
import com.lormevo.sysatia.ui.mine.authentication.adapter.StationListAdapter;
import com.lormevo.sysatia.ui.mine.authentication.mvp.NearbyStationPresenter;
import com.lormevo.sysatia.util.SpUtils;
import com.lormevo.sysatia.util.ToastUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

@RequiresPresenter(NearbyStationPresenter.class)
public class StationListActivity extends BaseActivity<PagedListView<StationInfo.DataBean.FuzlistBean>, NearbyStationPresenter>
        implements PagedListView<StationInfo.DataBean.FuzlistBean>, CountListener {

    /**
     * Key and result code the caller reads; 0 is the value of Activity.RESULT_CANCELED, so a
     * caller tells a choice from a back press by whether the data holds RESULT_KEY.
     */
    public static final String RESULT_KEY="station_result";
    public static final int RESULT_STATION_CODE = 0;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.stationListView)
    XRecyclerView stationListView;
    private NearbyStationPresenter presenter;
    private StationListAdapter adapter;
    private ArrayList<StationInfo.DataBean.FuzlistBean> stations = new ArrayList<>();
    private String latitude = "";
    private String longitude = "";

    @Override
    public Toolbar getToolbar() {
        return toolbar;
    }

    @Override
    public int getTitleResId() {
        return R.string.choose_station;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_station_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    @Override
    public void initAfter(Bundle savedInstanceState) {
        stationListView.setLayoutManager(new LinearLayoutManager(this));
        // Pull-to-refresh is off and the load-more callbacks do nothing, so the list is filled
        // only by the single query below.
        stationListView.setPullRefreshEnabled(false);
        // The adapter is created in initPresenter, which must already have run or a null adapter
        // is attached here.
        stationListView.setAdapter(adapter);
        if (TextUtils.isEmpty(latitude) || TextUtils.isEmpty(longitude)) {
            ToastUtils.show("无法获取当前位置", 2);
            finish();
            return;
        }
        loadingDialog.show();
        // Longitude is passed before latitude.
        presenter.queryNearbyStations(longitude, latitude);
    }

    @Override
    public void initPresenter() {
        presenter = getPresenter();
        adapter = new StationListAdapter(this, stations);
        adapter.setListener(this);
        // Missing keys default to empty strings, which the check in initAfter catches.
        latitude = SpUtils.getString("latitude", "");
        longitude = SpUtils.getString("longitude", "");
    }

    @Override
    public void onNoMoreData() {

    }

    @Override
    public void onLoadMoreError() {
    }

    @Override
    public void onRefreshSuccess(List<StationInfo.DataBean.FuzlistBean> data) {
        // Replaces the list instead of appending to it, then redraws all rows.
        stations.clear();
        stations.addAll(data);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onProgress(int position) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // The chosen station object travels as a Serializable extra under RESULT_KEY.
        bundle.putSerializable(RESULT_KEY, stations.get(position));
        intent.putExtras(bundle);
        setResult(RESULT_STATION_CODE, intent);
        finish();
    }

    @Override
    public void onLoadMoreSuccess(List<StationInfo.DataBean.FuzlistBean> data) {
    }

    @Override
    public void onRefreshError() {
        // A failed query closes the screen without setting result data.
        finish();
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

}
