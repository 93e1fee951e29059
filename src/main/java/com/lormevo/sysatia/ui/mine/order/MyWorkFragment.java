/*
 * Shows the user's work list, fetched through MyWorkPresenter, as a paged list with
 * pull-to-refresh. Gestures from the XRecyclerView call onRefresh and onLoadMore, which set
 * pageIndex and request that page. The presenter answers through the PagedListView callbacks here.
 * dataList is the single list the adapter reads: a refresh clears and refills it, a load-more
 * appends to it, and each change ends with notifyDataSetChanged. initView must run before any
 * load, because it sets presenter, userInfo and the adapter that these methods use.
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
import com.lormevo.sysatia.model.entities.login.UserInfo;
import com.lormevo.sysatia.model.entities.mine.MyWorkListResult;
import com.lormevo.sysatia.ui.mine.order.adapter.MyWorkAdapter;
import com.lormevo.sysatia.ui.mine.order.presenter.MyWorkPresenter;
import com.lormevo.sysatia.util.ToastUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

@RequiresPresenter(MyWorkPresenter.class)
public class MyWorkFragment extends BaseListFragment<PagedListView<MyWorkListResult.DataBean>, MyWorkPresenter>
        implements PagedListView<MyWorkListResult.DataBean>, XRecyclerView.LoadingListener {


    @BindView(R.id.my_work_list)
    XRecyclerView myWorkList;
    private MyWorkPresenter presenter;
    private MyWorkAdapter adapter;
    private ArrayList<MyWorkListResult.DataBean> dataList = new ArrayList<>();
    /**
     * Page number of the last page requested, starting at 1. onRefresh resets it to 1, onLoadMore
     * advances it before requesting, and onLoadMoreError steps it back so the next load-more asks
     * for the same page again.
     */
    private int pageIndex = 1;
    private UserInfo userInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.order_my_work;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        presenter = getPresenter();

        // userInfo supplies the user id for every request, so it must be set before onRefresh or
        // onLoadMore can run.
        userInfo = ((FlyApplication) getActivity().getApplication()).getUserInfo();
        userInfo = ((FlyApplication) getActivity().getApplication()).getUserInfo();
        myWorkList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Footer texts for the two footer states: more can be loaded, or the list has no more.
        myWorkList.setFootViewText(getString(R.string.recyclerview_footer_more), getString(R.string.recyclerview_footer_nomore));
        // Routes pull-to-refresh and load-more gestures to onRefresh and onLoadMore in this class.
        myWorkList.setLoadingListener(this);
        adapter = new MyWorkAdapter(getContext(), getActivity());
        // The adapter keeps this same list object, so the later clear and addAll calls on dataList
        // are what it displays after notifyDataSetChanged.
        adapter.setData(dataList);
        myWorkList.setAdapter(adapter);
    }

    @Override
    protected void onResumeLoad() {
        super.onResumeLoad();
        // Starts the list's refresh on each resume, which ends in onRefresh and a reload from page
        // 1.
        myWorkList.refresh();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onRefreshSuccess(List<MyWorkListResult.DataBean> data) {
        // Results arrive asynchronously after the request, so the fragment may already be detached
        // or its activity destroyed; in that case nothing is touched.
        if (getActivity() != null && !getActivity().isDestroyed() && isAdded()) {
            if (data != null) {
                if (myWorkList != null) {
                    myWorkList.refreshComplete();
                    // A refresh replaces the whole list rather than appending to it.
                    dataList.clear();
                    dataList.addAll(data);
                    adapter.notifyDataSetChanged();
                }
            } else if (myWorkList != null) {
                // A null result on refresh leaves the old rows in place and switches the footer to
                // its no-more state.
                myWorkList.setNoMore(true);
            }
        }
    }

    @Override
    public void onRefreshError() {
        if (getActivity() != null && !getActivity().isDestroyed() && isAdded()) {
            if (myWorkList != null) {
                myWorkList.refreshComplete();
            }
            // With nothing shown after a failed refresh, the footer goes to no-more so load-more
            // is not offered on an empty list.
            if (dataList.size() == 0 && myWorkList != null) {
                myWorkList.setNoMore(true);
            }
        }
    }

    @Override
    public void onLoadMoreSuccess(List<MyWorkListResult.DataBean> data) {
        if (getActivity() != null && !getActivity().isDestroyed() && isAdded() && myWorkList != null) {
            myWorkList.loadMoreComplete();
            dataList.addAll(data);
            adapter.notifyDataSetChanged();
            // An empty page means the server has nothing further, so paging stops here.
            if (data.size() == 0) {
                myWorkList.setNoMore(true);
            }
        }
    }

    @Override
    public void onLoadMoreError() {
        if (getActivity() != null && !getActivity().isDestroyed() && isAdded() && myWorkList != null) {
            // Undoes the increment from onLoadMore, e.g. a failed request for page 3 puts
            // pageIndex back to 2.
            pageIndex--;
            myWorkList.loadMoreComplete();
            ToastUtils.show(R.string.recyclerview_load_fail, 2);
        }
    }

    @Override
    public void onNoMoreData() {
        if (getActivity() != null && !getActivity().isDestroyed() && isAdded() && myWorkList != null) {
            myWorkList.setNoMore(true);
        }
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        // false marks this as a refresh, so the presenter answers with the refresh callbacks.
        presenter.requestWorkList(userInfo.getUserId(), pageIndex, false);
    }

    @Override
    public void onLoadMore() {
        // Advances before requesting, e.g. after a refresh pageIndex goes from 1 to 2 for the
        // first load-more.
        pageIndex++;
        presenter.requestWorkList(userInfo.getUserId(), pageIndex, true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dataList = null;
    }
}
