/*
 * Lists the signed-in user's orders for request category "1", with pull-to-refresh and paging
 * through OrderListPresenter.loadOrders. Refresh and load-more gestures set the page in the shared
 * orderInfo and start a load. The presenter answers through the PagedListView callbacks, which
 * replace or extend items, finish the list's loading state and mark the end of the data. Unlike
 * its sibling lists, an empty refresh result marks the end here, and a failed page shows a toast.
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
import com.lormevo.sysatia.ui.mine.payment.adapter.OrderListAdapter;
import com.lormevo.sysatia.ui.mine.payment.presenter.OrderListPresenter;
import com.lormevo.sysatia.util.ToastUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

@RequiresPresenter(value = OrderListPresenter.class)
public class MyPaymentFragment extends BaseListFragment<PagedListView<OrderListResult.DataBean>, OrderListPresenter>
               implements PagedListView<OrderListResult.DataBean>, CountListener, XRecyclerView.LoadingListener {

    @BindView(R.id.my_publish_list)
    XRecyclerView myPaymenthList;
    private OrderListAdapter adapter;

    private OrderListPresenter presenter;
    /**
     * Rows handed to the adapter. A refresh replaces them, a load-more appends to them, and an
     * empty list makes a newly visible tab reload.
     */
    private ArrayList<OrderListResult.DataBean> items = new ArrayList<>();
    /**
     * Page number last requested, starting at 1; it is copied into orderInfo before every load.
     */
    private int pageIndex = 1;
    /**
     * Request object shared by every load; only its page index changes after initView.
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
        myPaymenthList.setLayoutManager(new LinearLayoutManager(getActivity()));
        myPaymenthList.setFootViewText(
                getString(R.string.recyclerview_footer_more),
                getString(R.string.recyclerview_footer_nomore));
        myPaymenthList.setLoadingListener(this);

        adapter = new OrderListAdapter(getContext(), items);
        // Request parameters are the user's id, category "1", and pages of 12 rows beginning at
        // page 1.
        orderInfo = new MyOrderInfo();
        orderInfo.setUserId(userInfo.getUserId());
        orderInfo.setCategory("1");
        orderInfo.setPageIndex(1);
        orderInfo.setPageSize(12);
        adapter.setItemClickListener(this);
        myPaymenthList.setAdapter(adapter);

    }

    @Override
    protected void onResumeLoad() {
        super.onResumeLoad();
        // Reloads on every resume, even if rows are already shown.
        myPaymenthList.refresh();
    }

    @Override
    protected void onUserVisibleChanged(boolean isVisibleToUser) {
        super.onUserVisibleChanged(isVisibleToUser);
        // Reloads only when the tab turns visible with nothing listed. The null check covers calls
        // made before the view is bound.
        if (isVisibleToUser && items.size() == 0 && myPaymenthList != null) {
            myPaymenthList.refresh();
        }
    }

    @Override
    public void onRefresh() {
        // Each refresh starts again from page 1.
        pageIndex = 1;
        orderInfo.setPageIndex(pageIndex);
        presenter.loadOrders(orderInfo, true);
    }

    @Override
    public void onLoadMore() {
        // Advances before requesting; once page 1 has loaded, this asks for page 2.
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
            if (myPaymenthList != null) {
                myPaymenthList.refreshComplete();
                // Clearing first means a refresh replaces the rows instead of adding duplicates.
                items.clear();
                items.addAll(dataList);
                adapter.notifyDataSetChanged();
                // An empty first page shows the no-more footer straight away.
                if (items.size() == 0) {
                    myPaymenthList.setNoMore(true);
                }
            }
        } else if (myPaymenthList != null) {
            // A null refresh result ends the refresh and marks the list as finished; the rows
            // already shown stay.
            myPaymenthList.refreshComplete();
            myPaymenthList.setNoMore(true);
        }
    }

    @Override
    public void onRefreshError() {
        if (myPaymenthList != null) {
            myPaymenthList.refreshComplete();
            // A failed refresh keeps the current rows and marks the end only when the list is
            // empty.
            if (items.size() == 0) {
                myPaymenthList.setNoMore(true);
            }
        }
    }

    @Override
    public void onLoadMoreSuccess(List<OrderListResult.DataBean> dataList) {
        if (dataList != null) {
            if (myPaymenthList != null) {
                myPaymenthList.loadMoreComplete();
                // The fetched page is appended after the existing rows.
                items.addAll(dataList);
                adapter.notifyDataSetChanged();
            }
        } else {
            // A null page ends further loading.
            myPaymenthList.setNoMore(true);
        }
    }

    @Override
    public void onLoadMoreError() {
        if (myPaymenthList != null) {
            // Steps back so a retry requests the same page. After a failed request for page 3,
            // pageIndex returns to 2 and the next load-more asks for 3 again.
            pageIndex--;
            myPaymenthList.loadMoreComplete();
            // Reports the failed page to the user; the rows already listed stay as they were.
            ToastUtils.show(R.string.recyclerview_load_fail, 2);
        }
    }

    @Override
    public void onNoMoreData() {
        if (myPaymenthList != null) {
            myPaymenthList.setNoMore(true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Empties the row list when the fragment is destroyed.
        items.clear();
    }

    @Override
    public void onProgress(int index) {

    }
}
