/*
 * Shows the signed-in user's category "4" orders in a paged pull-to-refresh list and opens
 * RepairDetailActivity when a row is tapped. initView builds one MyOrderInfo query that every
 * request reuses. onRefresh and onLoadMore only change its page index before passing it to
 * OrderListPresenter.loadOrders. The results come back through the PagedListView callbacks, which
 * change dataList, notify the adapter and end the list's spinner.
 */
package com.lormevo.sysatia.ui.mine.payment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.lormevo.sysatia.R;
import com.lormevo.sysatia.app.FlyApplication;
import com.lormevo.sysatia.base.rx.factory.RequiresPresenter;
import com.lormevo.sysatia.base.rx.view.BaseListFragment;
import com.lormevo.sysatia.base.rx.view.PagedListView;
import com.lormevo.sysatia.model.callback.CountListener;
import com.lormevo.sysatia.model.entities.login.UserInfo;
import com.lormevo.sysatia.model.entities.payment.OrderListResult;
import com.lormevo.sysatia.model.entities.user.MyOrderInfo;
import com.lormevo.sysatia.ui.mine.payment.adapter.RepairListAdapter2;
import com.lormevo.sysatia.ui.mine.payment.presenter.OrderListPresenter;
import com.lormevo.sysatia.util.IntentUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

@RequiresPresenter(OrderListPresenter.class)
public class MyRepairFragment extends BaseListFragment<PagedListView<OrderListResult.DataBean>, OrderListPresenter>
                            implements PagedListView<OrderListResult.DataBean>, CountListener, XRecyclerView.LoadingListener{

    /**
     * Rows given to the adapter: a refresh replaces them, a load-more appends to them, and
     * onProgress indexes into them.
     */
    private ArrayList<OrderListResult.DataBean> dataList = new ArrayList<>();

    @BindView(R.id.my_publish_list)
    XRecyclerView myRepairList;
    private RepairListAdapter2 adapter;
    private int pageIndex = 1;
    private OrderListPresenter presenter;
    private MyOrderInfo orderInfo;
    private UserInfo userInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.order_my_publish;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        presenter = getPresenter();
        // The query's user id comes from the application's cached UserInfo, so a signed-in user
        // must be present when the view is built.
        userInfo = ((FlyApplication)getActivity().getApplication()).getUserInfo();

        myRepairList.setLayoutManager(new LinearLayoutManager(getActivity()));
        myRepairList.setRefreshProgressStyle(17);
        myRepairList.setLoadingMoreProgressStyle(17);
        myRepairList.setFootViewText(getString(R.string.recyclerview_footer_more),getString(R.string.recyclerview_footer_nomore));
        myRepairList.setLoadingListener(this);
        adapter = new RepairListAdapter2(getContext(), dataList);

        // The single query object that every request reuses, set to 12 rows per page and starting
        // at page 1.
        orderInfo = new MyOrderInfo();
        orderInfo.setUserId(userInfo.getUserId());
        orderInfo.setCategory("4");
        orderInfo.setPageIndex(1);
        orderInfo.setPageSize(12);

        // Registers this fragment as the adapter's CountListener; onProgress treats its argument
        // as a row position.
        adapter.setItemClickListener(this);
        myRepairList.setAdapter(adapter);
    }

    @Override
    protected void onResumeLoad() {
        super.onResumeLoad();
        // refresh() starts the list's pull-to-refresh, which calls onRefresh through the loading
        // listener set in initView. The null check skips this before binding or after unbind has
        // cleared the field.
        if(myRepairList != null) {
            myRepairList.refresh();
        }
    }

    @Override
    protected void onUserVisibleChanged(boolean visible) {
        super.onUserVisibleChanged(visible);
        // Reloads from page 1 each time the fragment becomes visible, but not when it is hidden.
        if(visible && myRepairList != null) {
            myRepairList.refresh();
        }
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        pageIndex = 1;
        orderInfo.setPageIndex(pageIndex);
        // Resets to page 1 before asking. The true flag marks the refresh case, and onLoadMore
        // passes false.
        presenter.loadOrders(orderInfo, true);
    }

    /**
     * 上拉加载
     */
    @Override
    public void onLoadMore() {
        // Advances to the next page, so the first load-more after a refresh requests page 2.
        pageIndex++;
        orderInfo.setPageIndex(pageIndex);
        presenter.loadOrders(orderInfo, false);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void onRefreshSuccess(List<OrderListResult.DataBean> items) {
        if(items != null) {
            if(myRepairList != null) {
                myRepairList.refreshComplete();
                // A refresh replaces the rows instead of appending, so only page 1 is shown
                // afterwards.
                dataList.clear();
                dataList.addAll(items);
                adapter.notifyDataSetChanged();
                // An empty first page switches the footer to its no-more state, so load-more stops
                // on an empty list.
                if (dataList.size() == 0) {
                    myRepairList.setNoMore(true);
                }
            }
        }else {
            // A null result is handled as no data: the spinner stops and paging is turned off.
            myRepairList.refreshComplete();
            myRepairList.setNoMore(true);
        }
    }

    @Override
    public void onRefreshError() {
        if(myRepairList != null) {
            myRepairList.refreshComplete();
            // After a failed refresh the old rows stay, and paging is disabled only when there are
            // none.
            if (dataList.size() == 0) {
                myRepairList.setNoMore(true);
            }
        }
    }

    @Override
    public void onLoadMoreSuccess(List<OrderListResult.DataBean> items) {
        if(items != null) {
            if(myRepairList != null) {
                myRepairList.loadMoreComplete();
                dataList.addAll(items);
                adapter.notifyDataSetChanged();
            }
        }else {
            // A null page is handled as the end of the data.
            myRepairList.setNoMore(true);
        }
    }

    @Override
    public void onLoadMoreError() {
        if(myRepairList != null) {
            // Steps back so that the next load-more asks for the same page again. For example, a
            // failed request for page 3 leaves pageIndex at 2, and the next onLoadMore requests
            // page 3 once more.
            pageIndex--;
            myRepairList.loadMoreComplete();
        }
    }

    @Override
    public void onNoMoreData() {
        if(myRepairList != null) {
            myRepairList.setNoMore(true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dataList.clear();
    }

    @Override
    public void onProgress(int prop) {
        Bundle bundle = new Bundle();
        // prop indexes dataList, so it must be a valid row position. The order id of that row is
        // passed to RepairDetailActivity under repair_detail_id.
        bundle.putString("repair_detail_id", dataList.get(prop).getOrderId());
        IntentUtils.startActivity(getActivity(), RepairDetailActivity.class, bundle);
    }
}
