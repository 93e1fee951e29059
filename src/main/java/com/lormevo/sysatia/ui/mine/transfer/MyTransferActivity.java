/*
 * Shows the user's transfer list in a pull-to-refresh, load-more XRecyclerView. initViews seeds
 * the shared data list and wires this activity as both the list's loading listener and the
 * adapter's item-click CountListener, and a tap on any row opens TransferDetailActivity. The
 * PagedListView callbacks update that same data list and tell the adapter to redraw, while page
 * tracks which page the next request refers to.
 */
package com.lormevo.sysatia.ui.mine.transfer;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import com.lormevo.sysatia.R;
import com.lormevo.sysatia.base.rx.view.PagedListView;
import com.lormevo.sysatia.base2.ToolbarActivity;
import com.lormevo.sysatia.model.callback.CountListener;
import com.lormevo.sysatia.ui.mine.transfer.adapter.TransferAdapter;
import com.lormevo.sysatia.util.IntentUtils;
import com.lormevo.sysatia.util.ToastUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的中转
 */

public class MyTransferActivity extends ToolbarActivity implements PagedListView<Object>, CountListener, XRecyclerView.LoadingListener{

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.transfer_list)
    XRecyclerView transferList;

    /**
     * One-based page number: refresh resets it to 1, load-more advances it and a load-more error
     * steps it back.
     */
    private int page = 1;
    private TransferAdapter adapter;
    /**
     * Same list instance the adapter reads, so changes here show up after notifyDataSetChanged
     * without handing over a new list.
     */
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
        return R.layout.activity_my_transfer;
    }

    @Override
    public void beforeCreate() {

    }

    @Override
    public void initViews() {
        // Two items go in before the adapter is built, so the list shows two rows at first.
        data.add(new Object());
        data.add(new Object());
        adapter = new TransferAdapter(this, data);
        transferList.setLayoutManager(new LinearLayoutManager(this));
        transferList.setLoadingListener(this);
        transferList.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onProgress(int position) {
        // Called by TransferAdapter on a row click; the position is not passed on, so each row
        // opens the same detail screen.
        IntentUtils.startActivity(this, TransferDetailActivity.class);
    }

    @Override
    public void onRefresh() {
        page = 1;
    }

    @Override
    public void onLoadMore() {
        page++;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onRefreshSuccess(List<Object> items) {
        // Results may arrive after the screen is destroyed; the check keeps them from touching
        // views then.
        if (!isDestroyed()) {
            transferList.refreshComplete();
            data.clear();
            data.addAll(items);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRefreshError() {
        if (!isDestroyed()) transferList.refreshComplete();
    }

    @Override
    public void onLoadMoreSuccess(List<Object> items) {
        if (!isDestroyed()) {
            transferList.loadMoreComplete();
            data.addAll(items);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onLoadMoreError() {
        if (!isDestroyed()) {
            // Rolls back the increment from onLoadMore, e.g. page 2 fails, page goes back to 1,
            // and the next load-more asks for 2 again.
            page--;
            transferList.loadMoreComplete();
            ToastUtils.show(R.string.recyclerview_load_fail, 2);
        }
    }

    @Override
    public void onNoMoreData() {
        if (!isDestroyed()) transferList.setNoMore(true);
    }
}
