/*
 * Lists the user's orders for request category "2" with pull-to-refresh and paging through
 * OrderListPresenter.loadOrders. It starts PlanePayActivity for a row chosen by index. Refresh and
 * load-more gestures set the page in the shared orderInfo and start a load. The presenter's
 * PagedListView callbacks then replace or extend items, finish the list's loading state, and mark
 * when no pages remain. The list field is named myDepositList here, although this fragment binds
 * the rent list.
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
import com.lormevo.sysatia.ui.mine.payment.adapter.RentImageListAdapter;
import com.lormevo.sysatia.ui.mine.payment.presenter.OrderListPresenter;
import com.lormevo.sysatia.ui.pay.PlanePayActivity;
import com.lormevo.sysatia.util.IntentUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

@RequiresPresenter(value = OrderListPresenter.class)
public class MyRentFragment extends BaseListFragment<PagedListView<OrderListResult.DataBean>, OrderListPresenter>
               implements PagedListView<OrderListResult.DataBean>, CountListener, XRecyclerView.LoadingListener {

    @BindView(R.id.my_publish_list)
    XRecyclerView myDepositList;
    private RentImageListAdapter adapter;

    private OrderListPresenter presenter;
    /**
     * Rows shown by the adapter and read by onProgress. A refresh replaces them and a load-more
     * appends to them. When the list is empty, a tab that becomes visible reloads.
     */
    private ArrayList<OrderListResult.DataBean> items = new ArrayList<>();
    /**
     * Page number last requested, beginning at 1; it is written into orderInfo before every load.
     */
    private int pageIndex = 1;
    /**
     * Single request object for every load; after initView only its page index changes.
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

        adapter = new RentImageListAdapter(getContext(), items);
        // Request parameters are the user's id, category "2", and pages of 12 rows from page 1.
        orderInfo = new MyOrderInfo();
        orderInfo.setUserId(userInfo.getUserId());
        orderInfo.setCategory("2");
        orderInfo.setPageIndex(1);
        orderInfo.setPageSize(12);
        adapter.setItemClickListener(this);
        myDepositList.setAdapter(adapter);

    }

    @Override
    protected void onResumeLoad() {
        super.onResumeLoad();
        // Reloads on each resume, whatever is already listed.
        myDepositList.refresh();
    }

    @Override
    protected void onUserVisibleChanged(boolean isVisibleToUser) {
        super.onUserVisibleChanged(isVisibleToUser);
        // Reloads only when the tab becomes visible with no rows. The null check covers calls made
        // before the view is bound.
        if (isVisibleToUser && items.size() == 0 && myDepositList != null) {
            myDepositList.refresh();
        }
    }

    @Override
    public void onRefresh() {
        // Each refresh starts over at page 1.
        pageIndex = 1;
        orderInfo.setPageIndex(pageIndex);
        presenter.loadOrders(orderInfo, true);
    }

    @Override
    public void onLoadMore() {
        // Increments before requesting; once page 1 has loaded, this requests page 2.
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
        if (dataList == null) {
            // A null result keeps the rows already shown and marks the end only when the list is
            // empty.
            myDepositList.refreshComplete();
            if (items.size() == 0) {
                myDepositList.setNoMore(true);
            }
        }else {
            if (myDepositList != null) {
                myDepositList.refreshComplete();
                // Clearing before adding makes the refresh replace rows rather than repeat them.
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
            // After a failed refresh the rows stay, and only an empty list gets the no-more
            // footer.
            if (items.size() == 0) {
                myDepositList.setNoMore(true);
            }
        }
    }

    @Override
    public void onLoadMoreSuccess(List<OrderListResult.DataBean> dataList) {
        if (dataList != null) {
            if (myDepositList != null) {
                myDepositList.loadMoreComplete();
                // The fetched page is appended to the end of the list.
                items.addAll(dataList);
                adapter.notifyDataSetChanged();
            }
        } else {
            // A null page stops further loading.
            myDepositList.setNoMore(true);
        }
    }

    @Override
    public void onLoadMoreError() {
        if (myDepositList != null) {
            // Steps back so the failed page is requested again. For example, a failed request for
            // page 4 restores pageIndex to 3, and the retry asks for 4.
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
        // Empties the rows when the fragment is destroyed.
        items.clear();
    }

    @Override
    public void onProgress(int index) {
        Bundle bundle = new Bundle();
        // index must be a valid position in items, or get throws. PlanePayActivity receives pay
        // type 1 together with the chosen row's rent number and plan id.
        bundle.putInt("pay_type_mask", 1);
        bundle.putString("rent_pid_mask", items.get(index).getRentNumber());
        bundle.putString("rent_plane_mask", items.get(index).getPlanId());
        IntentUtils.startActivity(getActivity(), PlanePayActivity.class, bundle);
    }
}
