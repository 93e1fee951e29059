/*
 * Shows the signed-in user's bills as a paged list with pull-to-refresh and load-more, and opens a
 * detail screen when a row is tapped. The recycler's refresh and load-more callbacks ask
 * BillPresenter for a page. The presenter answers through the onRefresh, onLoadMore and
 * onNoMoreData result methods, which update the shared billItems list that the adapter draws. The
 * page field tracks the last page requested: a refresh resets it to 1, load-more advances it, and
 * a failed load-more steps it back. Each result method first checks isDestroyed, so a late answer
 * does not touch views after teardown.
 */
package com.lormevo.sysatia.ui.mine.bill;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import com.lormevo.sysatia.R;
import com.lormevo.sysatia.base.rx.view.PagedListView;
import com.lormevo.sysatia.base2.ToolbarActivity;
import com.lormevo.sysatia.model.callback.CountListener;
import com.lormevo.sysatia.model.entities.mine.BillItem;
import com.lormevo.sysatia.ui.mine.bill.mvp.BillPresenter;
import com.lormevo.sysatia.util.ToastUtils;
import com.lormevo.sysatia.util.IntentUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class BillActivity extends ToolbarActivity implements PagedListView<BillItem>,CountListener, XRecyclerView.LoadingListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.bill_recycler)
    XRecyclerView billRecycler;

    private BillPresenter presenter;
    private BillAdapter adapter;
    private ArrayList<BillItem> billItems= new ArrayList<>();
    /**
     * Last page asked of the presenter; starts at 1 and is kept in step by onRefresh, onLoadMore
     * and onLoadMoreError.
     */
    private int page=1;
    /**
     * Extras key under which the tapped BillItem itself, not its index, is passed to
     * BillDetailActivity.
     */
    public static final String BILL_ITEM_POSITION="bill_item_position";


    @Override
    public Toolbar getToolbar() {
        return toolbar;
    }

    @Override
    public int getTitleRes() {
        return R.string.mine_bill;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bill;
    }

    @Override
    public void beforeCreate() {

    }

    @Override
    public void initViews() {
        billRecycler.setLayoutManager(new LinearLayoutManager(this));
        billRecycler.setLoadingListener(this);
        billRecycler.setFootViewText(getString(R.string.recyclerview_footer_more),getString(R.string.recyclerview_footer_nomore));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        presenter = new BillPresenter(this);
        billItems= new ArrayList<>();
        // The adapter keeps this same list instance, so later clear and addAll calls on billItems
        // appear once notifyDataSetChanged runs.
        adapter = new BillAdapter(this,billItems);
        // userInfo has to be set before the first loadBills call, since every request reads its
        // user id.
        userInfo = app.getUserInfo();
        // The activity is the adapter's CountListener, so a row tap arrives in onProgress with
        // that row's position.
        adapter.setOnItemClickListener(this);
        billRecycler.setAdapter(adapter);
        presenter.loadBills(userInfo.getUserId(),page,false);
        billRecycler.refresh();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onProgress(int position) {
        // 查看具体的 条目详情
        Bundle bundle = new Bundle();
        // position indexes billItems directly, matching the order the adapter draws.
        bundle.putSerializable(BILL_ITEM_POSITION,billItems.get(position));
        IntentUtils.startActivity(this,BillDetailActivity.class,bundle);
    }

    @Override
    public void onRefresh() {
        // A refresh always starts over from the first page; the false flag marks the request as a
        // refresh, not an append.
        page = 1;
        presenter.loadBills(userInfo.getUserId(),page,false);
    }

    @Override
    public void onLoadMore() {
        // Advance before asking, so page holds the number just requested; true marks the result as
        // one to append.
        page++;
        presenter.loadBills(userInfo.getUserId(),page,true);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onRefreshSuccess(List<BillItem> items) {
        if (!isDestroyed()){
            billRecycler.refreshComplete();
            // A refresh replaces the whole list; a null result leaves it empty and switches the
            // footer to its no-more text.
            billItems.clear();
            if (items!=null){
                billItems.addAll(items);
                adapter.notifyDataSetChanged();
            }else{
                billRecycler.setNoMore(true);
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRefreshError() {
        if (!isDestroyed()){
            billRecycler.refreshComplete();
            ToastUtils.show(R.string.recyclerview_refresh_fail, 2);
        }
    }

    @Override
    public void onLoadMoreSuccess(List<BillItem> items) {
        if (!isDestroyed()){
            billRecycler.loadMoreComplete();
            // Append the new page after the rows already shown; a null page means there is nothing
            // further to load.
            if (items!=null){
                billItems.addAll(items);
                adapter.notifyDataSetChanged();
            }else
                billRecycler.setNoMore(true);
        }
    }

    @Override
    public void onLoadMoreError() {
        if (!isDestroyed()){
            // Undo the step from onLoadMore so the next scroll asks for the same page again: a
            // failure on page 3 leaves page at 2, and the retry requests 3.
            page--;
            billRecycler.loadMoreComplete();
            ToastUtils.show(R.string.recyclerview_load_fail, 2);
        }
    }

    @Override
    public void onNoMoreData() {
        if (!isDestroyed()){
            billRecycler.refreshComplete();
            billRecycler.setNoMore(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        billItems=null;
    }
}
