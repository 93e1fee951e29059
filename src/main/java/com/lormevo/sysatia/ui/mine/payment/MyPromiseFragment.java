/*
 * Lists the user's orders for request category "5" with pull-to-refresh and paging through
 * OrderListPresenter.loadOrders. It also opens PromiseDetailActivity for a row picked by index.
 * Gestures on the XRecyclerView set the page in the shared orderInfo and ask the presenter to
 * load. The presenter replies through the PagedListView callbacks, which rewrite or extend items
 * and end the list's loading or mark that no pages remain.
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
import com.lormevo.sysatia.ui.mine.payment.adapter.PromiseListAdapter;
import com.lormevo.sysatia.ui.mine.payment.presenter.OrderListPresenter;
import com.lormevo.sysatia.util.IntentUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

@RequiresPresenter(value = OrderListPresenter.class)
public class MyPromiseFragment extends BaseListFragment<PagedListView<OrderListResult.DataBean>, OrderListPresenter>
               implements PagedListView<OrderListResult.DataBean>, CountListener, XRecyclerView.LoadingListener {

    @BindView(R.id.my_publish_list)
    XRecyclerView myPromiseList;
    private PromiseListAdapter adapter;

    private OrderListPresenter presenter;
    /**
     * Backing rows for the adapter and for onProgress lookups. A refresh replaces them, a
     * load-more appends to them, and when they are empty a newly visible tab reloads.
     */
    private ArrayList<OrderListResult.DataBean> items = new ArrayList<>();
    /**
     * Page number last requested, starting at 1; it is copied into orderInfo before each load.
     */
    private int pageIndex = 1;
    /**
     * Request object reused by every load; only its page index changes after initView.
     */
    private MyOrderInfo orderInfo;
    private UserInfo userInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.order_my_publish;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        presenter = getPresenter();
        FlyApplication flyApplication = (FlyApplication) getActivity().getApplication();
        userInfo = flyApplication.getUserInfo();
        myPromiseList.setLayoutManager(new LinearLayoutManager(getActivity()));
        myPromiseList.setRefreshProgressStyle(17);
        myPromiseList.setLoadingMoreProgressStyle(17);
        myPromiseList.setFootViewText(
                getString(R.string.recyclerview_footer_more),
                getString(R.string.recyclerview_footer_nomore));
        myPromiseList.setLoadingListener(this);

        adapter = new PromiseListAdapter(getContext(), items);
        // Request parameters are the user's id, category "5", and 12 rows per page starting at
        // page 1.
        orderInfo = new MyOrderInfo();
        orderInfo.setUserId(userInfo.getUserId());
        orderInfo.setCategory("5");
        orderInfo.setPageIndex(1);
        orderInfo.setPageSize(12);
        adapter.setItemClickListener(this);
        myPromiseList.setAdapter(adapter);

    }

    @Override
    protected void onResumeLoad() {
        super.onResumeLoad();
        // Reloads on every resume, regardless of what is listed.
        myPromiseList.refresh();
    }

    @Override
    protected void onUserVisibleChanged(boolean isVisibleToUser) {
        super.onUserVisibleChanged(isVisibleToUser);
        // Only an empty list triggers a reload when the tab turns visible. The null check covers
        // calls made before the view is bound.
        if (isVisibleToUser && items.size() == 0 && myPromiseList != null) {
            myPromiseList.refresh();
        }
    }

    @Override
    public void onRefresh() {
        // A refresh always restarts from the first page.
        pageIndex = 1;
        orderInfo.setPageIndex(pageIndex);
        presenter.loadOrders(orderInfo, true);
    }

    @Override
    public void onLoadMore() {
        // Moves to the next page before requesting; after pages 1 and 2, this asks for 3.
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
    public void onRefreshSuccess(List<OrderListResult.DataBean> dataList) {
        if (dataList != null) {
            if (myPromiseList != null) {
                myPromiseList.refreshComplete();
                // Clear then add, so the refreshed page replaces the old rows.
                items.clear();
                items.addAll(dataList);
                adapter.notifyDataSetChanged();
            }
        } else {
            // A null refresh result ends the refresh and marks the list as having no further pages.
            if (myPromiseList != null) {
                myPromiseList.refreshComplete();
                myPromiseList.setNoMore(true);
            }
        }
    }

    @Override
    public void onRefreshError() {
        if (myPromiseList != null) {
            myPromiseList.refreshComplete();
            // A failed refresh leaves the rows in place and shows the no-more footer only when
            // nothing is listed.
            if (items.size() == 0) {
                myPromiseList.setNoMore(true);
            }
        }
    }

    @Override
    public void onLoadMoreSuccess(List<OrderListResult.DataBean> dataList) {
        if (dataList != null) {
            if (myPromiseList != null) {
                myPromiseList.loadMoreComplete();
                // The new page is added after the rows already shown.
                items.addAll(dataList);
                adapter.notifyDataSetChanged();
            }
        } else {
            // A null page is taken as the end of the data.
            myPromiseList.setNoMore(true);
        }
    }

    @Override
    public void onLoadMoreError() {
        if (myPromiseList != null) {
            // Undoes the increment so the next load-more retries the failed page. A failed request
            // for page 3 sets pageIndex back to 2, and the retry asks for 3 again.
            pageIndex--;
            myPromiseList.loadMoreComplete();
        }
    }

    @Override
    public void onNoMoreData() {
        if (myPromiseList != null) {
            myPromiseList.setNoMore(true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the rows when the fragment is destroyed.
        items.clear();
    }

    @Override
    public void onProgress(int index) {
        Bundle bundle = new Bundle();
        // index must be a valid position in items, or get throws. The whole row goes to the detail
        // screen as a Serializable extra under PromiseDetailActivity's key.
        bundle.putSerializable(PromiseDetailActivity.EXTRA_PROMISE_DETAIL, items.get(index));
        IntentUtils.startActivity(getActivity(), PromiseDetailActivity.class, bundle);
    }
}
