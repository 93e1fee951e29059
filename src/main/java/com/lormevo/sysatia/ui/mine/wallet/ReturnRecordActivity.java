/*
 * Shows the current user's list of return records and opens a detail screen for a tapped row.
 * initView sets up the recycler view, attaches an adapter built on the shared records list,
 * requests the list for the user's id and shows the loading dialog. Results come back through
 * showData, which rebuilds records in place and refreshes the adapter. Tapping a row puts that
 * row's data into a Bundle under RECORD_DETAIL_KEY and starts RecordDetailActivity.
 */
package com.lormevo.sysatia.ui.mine.wallet;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;

import com.lormevo.sysatia.R;
import com.lormevo.sysatia.base.rx.factory.RequiresPresenter;
import com.lormevo.sysatia.base.rx.view.BaseActivity;
import com.lormevo.sysatia.base2.RequestView;
import com.lormevo.sysatia.model.entities.user.ExtractListResult;
import com.lormevo.sysatia.model.entities.user.SampleInfo;
import com.lormevo.sysatia.ui.mine.wallet.extract.ExtractAdapter;
import com.lormevo.sysatia.ui.mine.wallet.extract.ExtractItem;
import com.lormevo.sysatia.ui.mine.wallet.transaction.ExtractListPresenter;
import com.lormevo.sysatia.util.IntentUtils;
import com.lormevo.sysatia.util.ToastUtils;
import com.lormevo.sysatia.widget.ListDividerDecoration;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;

/**
 * The presenter type is given here; initView gets the instance through getPresenter().
 */
@RequiresPresenter(value = ExtractListPresenter.class)
public class ReturnRecordActivity extends BaseActivity<RequestView<ExtractListResult>, ExtractListPresenter> implements RequestView<ExtractListResult>{
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.record_recycler)
    SwipeMenuRecyclerView recordRecycler;
    /**
     * The adapter is built on this exact list in initView, and fillRecords changes it in place.
     * Assigning a new list to this field would leave the adapter showing the old one.
     */
    private ArrayList<ExtractItem> records = new ArrayList<>();
    private ExtractAdapter adapter;
    private ExtractListPresenter presenter;
    /**
     * Bundle key for the tapped row's data. RecordDetailActivity has to read it back with the same
     * key.
     */
    public static final String RECORD_DETAIL_KEY = "record_detail_data";

    @Override
    public Toolbar getToolbar() {
        return toolbar;
    }

    @Override
    public int getTitleResId() {
        return R.string.return_record;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_return_record;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // This must be set before queryExtractList is called at the end of this method, or that
        // call fails on a null presenter.
        presenter = getPresenter();
        recordRecycler.setNestedScrollingEnabled(false);
        recordRecycler.setLayoutManager(new LinearLayoutManager(this));
        recordRecycler.addItemDecoration(new ListDividerDecoration(1));
        recordRecycler.setSwipeItemClickListener(new SwipeItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {

                Bundle bundle = new Bundle();
                // The position indexes records directly, which works because the adapter draws one
                // row per entry of the same list. getData returns the DataBean that fillRecords
                // stored.
                bundle.putSerializable(RECORD_DETAIL_KEY,records.get(position).getData());
                IntentUtils.startActivity(ReturnRecordActivity.this, RecordDetailActivity.class,bundle);
            }
        });
        adapter = new ExtractAdapter(this,records);
        recordRecycler.setAdapter(adapter);
        //界面加载好后，获取退款列表
        presenter.queryExtractList(new SampleInfo(userInfo.getUserId()));
        showLoading();
    }

    @Override
    public void initAfter(Bundle savedInstanceState) {

    }
    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    private void fillRecords(ExtractListResult data){
        // Clearing first makes a repeated showData replace the rows instead of appending to them.
        // For example, two responses of 3 items each give 3 rows, not 6.
        records.clear();
        for (ExtractListResult.DataBean item:data.getData()) {
            ExtractItem extractItem = new ExtractItem();
            // Every row gets the same item_content layout as its view type.
            extractItem.setType(R.layout.item_content);
            extractItem.setData(item);
            records.add(extractItem);
        }
    }
    @Override
    public void showNetworkError() {

    }

    @Override
    public void showData(ExtractListResult data) {
        fillRecords(data);
        // The whole list was rebuilt, so the adapter is told that all of its data changed.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showError(String msg) {
        ToastUtils.show(msg);
    }
}
