/*
 * Shows the signed-in user's records for request category "3" as a pull-to-refresh, load-more list
 * fed by PaymentListPresenter. Pull and scroll gestures on the XRecyclerView call onRefresh and
 * onLoadMore. Those set the page number in the shared orderInfo and ask the presenter to load. The
 * presenter answers through the PagedListView callbacks, which replace or extend items and end the
 * list's loading state. initView must run before any load, because it creates orderInfo and the
 * adapter.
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
import com.lormevo.sysatia.model.entities.user.MyOrderInfo;
import com.lormevo.sysatia.model.entities.user.PaymentListResult;
import com.lormevo.sysatia.ui.mine.payment.adapter.RentListAdapter;
import com.lormevo.sysatia.ui.mine.payment.presenter.PaymentListPresenter;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

@RequiresPresenter(value = PaymentListPresenter.class)
public class MyDepositFragment extends BaseListFragment<PagedListView<PaymentListResult.DataBean>, PaymentListPresenter>
               implements PagedListView<PaymentListResult.DataBean>, CountListener, XRecyclerView.LoadingListener {

    @BindView(R.id.my_publish_list)
    XRecyclerView myDepositList;
    private RentListAdapter adapter;

    private PaymentListPresenter presenter;
    /**
     * Rows handed to the adapter. A refresh replaces them and a load-more appends to them. When
     * this list is empty, a tab that comes into view reloads.
     */
    private ArrayList<PaymentListResult.DataBean> items = new ArrayList<>();
    /**
     * Page number last requested, starting at 1. It is kept in step with orderInfo's page index
     * before each request.
     */
    private int pageIndex = 1;
    /**
     * One request object reused for every load; after initView only its page index changes.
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
        myDepositList.setLayoutManager(new LinearLayoutManager(getActivity()));
        myDepositList.setRefreshProgressStyle(17);
        myDepositList.setLoadingMoreProgressStyle(17);
        myDepositList.setFootViewText(
                getString(R.string.recyclerview_footer_more),
                getString(R.string.recyclerview_footer_nomore));
        myDepositList.setLoadingListener(this);

        adapter = new RentListAdapter(getContext(), items);
        // Request parameters are the user's id, category "3", and pages of 12 rows starting at
        // page 1. The sibling tabs differ mainly in the category they send.
        orderInfo = new MyOrderInfo();
        orderInfo.setUserId(userInfo.getUserId());
        orderInfo.setCategory("3");
        orderInfo.setPageIndex(1);
        orderInfo.setPageSize(12);
        adapter.setItemClickListener(this);
        myDepositList.setAdapter(adapter);

    }

    @Override
    protected void onResumeLoad() {
        super.onResumeLoad();
        // Reloads on every resume, even when rows are already listed.
        myDepositList.refresh();
    }

    @Override
    protected void onUserVisibleChanged(boolean isVisibleToUser) {
        super.onUserVisibleChanged(isVisibleToUser);
        // Only an empty list reloads when the tab becomes visible, so a tab that already has rows
        // keeps them. The null check covers calls that arrive before the view is bound.
        if (isVisibleToUser && items.size() == 0 && myDepositList != null) {
            myDepositList.refresh();
        }
    }

    @Override
    public void onRefresh() {
        // A refresh always restarts at page 1, so the replaced contents begin with the first page.
        pageIndex = 1;
        orderInfo.setPageIndex(pageIndex);
        presenter.loadPayments(orderInfo, true);
    }

    @Override
    public void onLoadMore() {
        // The page advances before the request; after page 2 has loaded, this asks for page 3.
        pageIndex++;
        orderInfo.setPageIndex(pageIndex);
        presenter.loadPayments(orderInfo, false);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onRefreshSuccess(List<PaymentListResult.DataBean> dataList) {
        if (dataList == null) {
            // A null result keeps the rows already shown and marks the end only when nothing is
            // listed.
            myDepositList.refreshComplete();
            if (items.size() == 0) {
                myDepositList.setNoMore(true);
            }
        }else {
            if (myDepositList != null) {
                myDepositList.refreshComplete();
                // Clearing before adding makes a refresh replace the rows rather than duplicate
                // them.
                items.clear();
                items.addAll(dataList);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onRefreshError() {
        if (myDepositList != null) {
            myDepositList.refreshComplete();
            // On error the existing rows stay, and an empty list gets the no-more footer instead
            // of staying ready to load more.
            if (items.size() == 0) {
                myDepositList.setNoMore(true);
            }
        }
    }

    @Override
    public void onLoadMoreSuccess(List<PaymentListResult.DataBean> dataList) {
        if (dataList != null) {
            if (myDepositList != null) {
                myDepositList.loadMoreComplete();
                // The new page is appended below the rows already shown.
                items.addAll(dataList);
                adapter.notifyDataSetChanged();
            }
        } else {
            // A null page is treated as the end of the data.
            myDepositList.setNoMore(true);
        }
    }

    @Override
    public void onLoadMoreError() {
        if (myDepositList != null) {
            // Undoes the increment from onLoadMore so the next attempt asks for the same page.
            // With pages 1 and 2 loaded, a failed request for 3 returns pageIndex to 2, and the
            // retry asks for 3 again.
            pageIndex--;
            myDepositList.loadMoreComplete();
        }
    }

    @Override
    public void onNoMoreData() {
        if (myDepositList != null) {
            myDepositList.setNoMore(true);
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

    }
}
