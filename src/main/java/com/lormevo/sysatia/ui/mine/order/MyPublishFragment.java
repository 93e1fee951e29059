/*
 * Lists the demands the current user has published, page by page, and opens a demand's detail
 * screen when a row is tapped. The XRecyclerView's refresh and load-more gestures call onRefresh
 * and onLoadMore, which ask PublishListPresenter for a page numbered by pageNum. The presenter
 * answers through the PagedListView callbacks, which update publishData and the adapter. Each
 * callback returns early once the fragment is no longer attached to a live activity.
 */
package com.lormevo.sysatia.ui.mine.order;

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
import com.lormevo.sysatia.model.entities.mine.PublishListResult;
import com.lormevo.sysatia.ui.demand2.detail.DemandDetailActivity;
import com.lormevo.sysatia.ui.mine.order.adapter.PublishListAdapter;
import com.lormevo.sysatia.ui.mine.order.presenter.PublishListPresenter;
import com.lormevo.sysatia.util.IntentUtils;
import com.lormevo.sysatia.util.ToastUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

@RequiresPresenter(PublishListPresenter.class)
public class MyPublishFragment extends BaseListFragment<PagedListView<PublishListResult.DataBean>, PublishListPresenter> implements PagedListView<PublishListResult.DataBean>, CountListener, XRecyclerView.LoadingListener {

    @BindView(R.id.my_publish_list)
    XRecyclerView myPublishList;
    // 发布的需求列表 PublishListResult
    private ArrayList<PublishListResult.DataBean> publishData = new ArrayList<>();
    private PublishListAdapter adapter;
    /**
     * The next page to request, starting at 1. Refresh resets it, load-more advances it before
     * each request, and a failed load-more steps it back.
     */
    private int pageNum = 1;
    private PublishListPresenter presenter;
    private UserInfo userInfo;
    @Override
    protected int getLayoutId() {
        return R.layout.order_my_publish;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        presenter = getPresenter();
        // The application must be a FlyApplication with a user, since onRefresh and onLoadMore
        // read the user id from it.
        userInfo = ((FlyApplication) getActivity().getApplication()).getUserInfo();

        myPublishList.setLayoutManager(new LinearLayoutManager(getActivity()));
        myPublishList.setFootViewText(getString(R.string.recyclerview_footer_more), getString(R.string.recyclerview_footer_nomore));
        myPublishList.setLoadingListener(this);

        adapter = new PublishListAdapter(getContext(), publishData);
        adapter.setOnItemClickListener(this);
        myPublishList.setAdapter(adapter);
    }

    @Override
    protected void onResumeLoad() {
        super.onResumeLoad();
        // Refreshing on every resume reloads page 1, through the loading listener set in initView,
        // so returning from a detail screen shows current data.
        myPublishList.refresh();
    }

    @Override
    public void onRefresh() {
        pageNum = 1;
        presenter.requestPublishList(userInfo.getUserId(), pageNum, false);
    }

    @Override
    public void onLoadMore() {
        // Incremented before the request so the presenter asks for the page after the last one
        // loaded.
        pageNum++;
        presenter.requestPublishList(userInfo.getUserId(), pageNum, true);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onRefreshSuccess(List<PublishListResult.DataBean> data) {
        // Callbacks arrive asynchronously and may come after the fragment has left its activity;
        // the views are not touched in that case.
        if (getActivity() == null || getActivity().isDestroyed() || !isAdded()) {
            return;
        }
        if (data != null) {
            myPublishList.refreshComplete();
            // A refresh replaces the whole list rather than appending to it.
            publishData.clear();
            publishData.addAll(data);
            adapter.notifyDataSetChanged();
            // An empty first page turns off load-more.
            if (publishData.size() == 0) {
                myPublishList.setNoMore(true);
            }
        } else {
            myPublishList.refreshComplete();
            myPublishList.setNoMore(true);
        }
    }

    @Override
    public void onRefreshError() {
        if (getActivity() == null || getActivity().isDestroyed() || !isAdded()) {
            return;
        }
        myPublishList.refreshComplete();
        if (publishData.size() == 0) {
            myPublishList.setNoMore(true);
        }
    }

    @Override
    public void onLoadMoreSuccess(List<PublishListResult.DataBean> data) {
        if (getActivity() == null || getActivity().isDestroyed() || !isAdded()) {
            return;
        }
        if (data != null) {
            myPublishList.loadMoreComplete();
            publishData.addAll(data);
            adapter.notifyDataSetChanged();
            // An empty appended page ends paging.
            if (data.size() == 0) {
                myPublishList.setNoMore(true);
            }
        } else {
            myPublishList.setNoMore(true);
        }
    }

    @Override
    public void onLoadMoreError() {
        if (getActivity() == null || getActivity().isDestroyed() || !isAdded()) {
            return;
        }
        // Stepping back lets the next load-more retry the page that failed. With pages 1 and 2
        // loaded, a failed page 3 sets pageNum back to 2, and the next attempt asks for 3 again.
        pageNum--;
        myPublishList.loadMoreComplete();
        ToastUtils.show(R.string.recyclerview_load_fail, 2);

    }

    @Override
    public void onNoMoreData() {
        if (getActivity() == null || getActivity().isDestroyed() || !isAdded()) {
            return;
        }
        myPublishList.setNoMore(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        publishData.clear();
    }

    @Override
    public void onProgress(int position) {
        Bundle bundle = new Bundle();
        // The demand id is passed under the key demandId. The position indexes publishData, the
        // same list the adapter displays.
        bundle.putString("demandId", publishData.get(position).getReleaseTaskId());
        IntentUtils.startActivity(getActivity(), DemandDetailActivity.class, bundle);
    }
}
