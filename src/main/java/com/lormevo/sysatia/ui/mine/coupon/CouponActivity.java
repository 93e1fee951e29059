/*
 * Shows the user's coupons in a paged pull-to-refresh list, optionally as a picker. initData reads
 * the select flag from the intent, builds a CouponPresenter with this activity as its
 * PagedListView and a CouponAdapter over the shared coupons list, and requests page 1. onRefresh
 * resets pageIndex to 1 and onLoadMore advances it, each asking the presenter for that page. The
 * presenter's callbacks then replace or extend the list, end the recycler view's loading state,
 * and mark it as having no more data when the server reports the end. Every callback checks
 * isDestroyed, so a late response does not touch a finished activity.
 */
package com.lormevo.sysatia.ui.mine.coupon;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import com.lormevo.sysatia.R;
import com.lormevo.sysatia.base2.ToolbarActivity;
import com.lormevo.sysatia.base.rx.view.PagedListView;
import com.lormevo.sysatia.model.entities.mine.CouponListResult;
import com.lormevo.sysatia.util.ToastUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class CouponActivity extends ToolbarActivity
        implements PagedListView<CouponListResult.DataBean>, XRecyclerView.LoadingListener {

    /**
     * Intent extra key; a true boolean under it opens the list in select mode, where tapping a
     * coupon returns it to the caller.
     */
    public static final String EXTRA_COUPON_SELECT_MASK = "coupon_select_mask";

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.coupon_recyclerview)
    XRecyclerView couponRecyclerview;

    /**
     * The page last requested; a refresh sets it back to 1, which is also where the first load
     * starts.
     */
    private int pageIndex = 1;
    /**
     * Read once in initData and passed to the adapter, which reacts to taps only when it is true.
     */
    private boolean selectMode = false;

    /**
     * The same list instance is handed to the adapter, so every change here is followed by
     * adapter.notifyDataSetChanged().
     */
    private ArrayList<CouponListResult.DataBean> coupons = new ArrayList<>();
    private CouponAdapter adapter;
    private CouponPresenter presenter;

    @Override
    public Toolbar getToolbar() {
        return toolbar;
    }

    @Override
    public int getTitleRes() {
        return R.string.mine_coupon;
    }



    @Override
    public int getLayoutId() {
        return R.layout.activity_coupon;
    }

    @Override
    public void beforeCreate() {

    }

    @Override
    public void initViews() {
        couponRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        couponRecyclerview.setFootViewText(getString(R.string.recyclerview_footer_more), getString(R.string.recyclerview_footer_nomore));
        couponRecyclerview.setLoadingListener(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // userInfo must be set before the first load, because every request sends its user id.
        userInfo = userHelper.getUserInfo();

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Missing extras or a missing key leave selectMode false, which gives a plain list.
            selectMode = extras.getBoolean(EXTRA_COUPON_SELECT_MASK, false);
        }

        presenter = new CouponPresenter(this);
        // The adapter receives the coupons list itself, so the callbacks below change it in place
        // and then notify the adapter.
        adapter = new CouponAdapter(this, coupons, selectMode);
        couponRecyclerview.setAdapter(adapter);
        presenter.loadCoupons(userInfo.getUserId(),pageIndex, false);
        couponRecyclerview.refresh();

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Empties the list that the adapter also holds.
        coupons.clear();
    }

    @Override
    public void onRefresh() {
        // A destroyed activity sends no request.
        if (!isDestroyed()) {
            pageIndex = 1;
            presenter.loadCoupons(userInfo.getUserId(), pageIndex, false);
        }
    }

    @Override
    public void onLoadMore() {
        if (!isDestroyed()) {
            // The page is advanced before the request. onLoadMoreError steps it back so the same
            // page is retried.
            pageIndex++;
            presenter.loadCoupons(userInfo.getUserId(), pageIndex, true);
        }
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onRefreshSuccess(List<CouponListResult.DataBean> list) {
        if (!isDestroyed()) {
            couponRecyclerview.refreshComplete();
            // A null list ends paging and keeps the old items. An empty list still replaces them,
            // leaving the screen empty, and also ends paging.
            if (list != null) {
                coupons.clear();
                coupons.addAll(list);
                adapter.notifyDataSetChanged();
                if(list.size()==0) {
                    couponRecyclerview.setNoMore(true);
                }
            } else {
                couponRecyclerview.setNoMore(true);
            }
        }
    }

    @Override
    public void onRefreshError() {
        if (!isDestroyed()) {
            couponRecyclerview.refreshComplete();
            // A failed refresh keeps the items from an earlier load; only an empty list is marked
            // as having no more data.
            if (coupons.size() == 0) {
                couponRecyclerview.setNoMore(true);
            }
        }
    }

    @Override
    public void onLoadMoreSuccess(List<CouponListResult.DataBean> list) {
        if (!isDestroyed()) {
            // Null data on load more is treated as the end of the list; that branch sets no-more
            // without calling loadMoreComplete.
            if (list != null) {
                couponRecyclerview.loadMoreComplete();
                coupons.addAll(list);
                adapter.notifyDataSetChanged();
            } else {
                couponRecyclerview.setNoMore(true);
            }
        }
    }

    @Override
    public void onLoadMoreError() {
        if (!isDestroyed()) {
            // the failed page will be requested again on the next load
            pageIndex--;
            couponRecyclerview.loadMoreComplete();
            ToastUtils.show(R.string.recyclerview_load_fail, 2);
        }
    }

    @Override
    public void onNoMoreData() {
        // Reached for code 11 on either a refresh or a load more, so the list stops offering
        // further pages.
        if (!isDestroyed()) {
            couponRecyclerview.setNoMore(true);
        }
    }
}
