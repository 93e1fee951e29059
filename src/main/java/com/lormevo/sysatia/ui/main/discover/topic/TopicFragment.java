/*
 * Shows one topic's news as a pull-to-refresh, load-more list. List gestures and the retry button
 * call the presenter, which fetches a page through the model and calls back into the success,
 * error, warning or no-more methods here. pageIndex is the shared paging state: refresh and retry
 * reset it to 1, load more adds one, and either failure path subtracts one. initView must read the
 * topic type and create the presenter before any load, since every request uses both.
 */
package com.lormevo.sysatia.ui.main.discover.topic;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lormevo.sysatia.R;
import com.lormevo.sysatia.app.FlyApplication;
import com.lormevo.sysatia.base.rx.fragment.BaseMvpFragment;
import com.lormevo.sysatia.model.state.StateInfo;
import com.lormevo.sysatia.model.entities.discover.NewsListRespose;
import com.lormevo.sysatia.model.entities.login.UserInfo;
import com.lormevo.sysatia.ui.adapter.NewsListAdapter;
import com.lormevo.sysatia.widget.LoadingLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TopicFragment extends BaseMvpFragment implements TopicContract.TopicView<NewsListRespose>, LoadingLayout.OnRetryClickListener, XRecyclerView.LoadingListener {
    private static final String TAG = "TopicFragment";
    /**
     * First page number, sent on refresh and retry.
     */
    public static final int PAGE_START = 1;
    @BindView(R.id.xRecyclerView)
    XRecyclerView xRecyclerView;
    @BindView(R.id.rootView)
    RelativeLayout rootView;
    @BindView(R.id.tv_discover_update_info)
    TextView tvDiscoverUpdateInfo;
    /**
     * Set in initView; the presenter switches it directly between content, error and empty states.
     */
    public LoadingLayout statusLayout;

    private int pageIndex;
    private String topicType;
    private NewsListAdapter newsAdapter;
    private TopicPresenterImpl topicPresenter;
    private UserInfo userInfo;

    @Override
    protected int getLayoutId() {
        // Registration here pairs with the unregister in onDestroy, so the fragment receives
        // StateInfo events for its whole life.
        EventBus.getDefault().register(this);
        return R.layout.fragment_topic;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        topicType = getArguments().getString("discoverTopicType");
        Log.i(TAG, "initView: " + topicType);

        onLoadingFinished();

        userInfo = FlyApplication.getInstance().getUserInfo();

        xRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        xRecyclerView.setLoadingListener(this);
        newsAdapter = new NewsListAdapter(getContext(), topicType);
        xRecyclerView.setAdapter(newsAdapter);

        statusLayout = LoadingLayout.wrap(rootView, false);
        statusLayout.setOnRetryClickListener(this);
    }

    @Override
    public void onLoadingFinished() {
        // Creates a new presenter and attaches this fragment; the presenter's attachView also
        // builds its model.
        topicPresenter = new TopicPresenterImpl();
        topicPresenter.attachView(this);
    }

    @Override
    public void onRefresh() {
        pageIndex = PAGE_START;
        // With no logged-in user, an empty user ID is sent.
        if (userInfo != null) {
            topicPresenter.loadNews(this, userInfo.getUserId(), topicType, pageIndex, true);
        } else {
            topicPresenter.loadNews(this, "", topicType, pageIndex, true);
        }
    }

    @Override
    public void onLoadMore() {
        // Incremented before the request; if it fails, showWarning steps it back so the same page
        // is asked for again, e.g. 2 becomes 1 and the next load more requests 2 again.
        pageIndex = pageIndex + 1;
        if (userInfo != null) {
            topicPresenter.loadNews(this, userInfo.getUserId(), topicType, pageIndex, false);
        } else {
            topicPresenter.loadNews(this, "", topicType, pageIndex, false);
        }
    }

    @Override
    public void fetchData() {
        xRecyclerView.refresh();
    }

    @Override
    public void onRefreshSuccess(NewsListRespose data) {
        List<NewsListRespose.DataBean> beanList = data.getData();
        newsAdapter.setItems(beanList);
        xRecyclerView.refreshComplete();

        // The model asks for 10 items per page, so fewer than 10, or none, means this was the last
        // page and load more is turned off.
        if (data.getData() == null || data.getData().size() < 10) {
            hideLoading();
        }
    }

    @Override
    public void showError(String msg) {
        showToast(msg, 2);
        xRecyclerView.refreshComplete();
        // Undoes the page step; after a failed refresh from page 1 this leaves pageIndex at 0, so
        // a following load more asks for page 1.
        pageIndex = pageIndex - 1;
    }

    @Override
    public void onLoadMoreSuccess(NewsListRespose newsList) {
        newsAdapter.addItems(newsList.getData());
        xRecyclerView.loadMoreComplete();

        if (newsList.getData() == null || newsList.getData().size() < 10) {
            hideLoading();
        }
    }

    @Override
    public void showWarning(String msg) {
        showToast(msg, 2);
        xRecyclerView.loadMoreComplete();
        pageIndex = pageIndex - 1;
    }

    @Override
    public void hideLoading() {
        xRecyclerView.setNoMore(true);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (topicPresenter != null) {
            topicPresenter.detachView(this);
        }
        EventBus.getDefault().unregister(this);
    }

    //重新加载
    @Override
    public void onRetryClick() {
        pageIndex = PAGE_START;
        if (userInfo != null) {
            topicPresenter.loadNews(this, userInfo.getUserId(), topicType, pageIndex, true);
        } else {
            topicPresenter.loadNews(this, "", topicType, pageIndex, true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reread on every resume so later requests use the currently stored user.
        userInfo = FlyApplication.getInstance().getUserInfo();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(StateInfo state) {
        // Only type 1000 is handled; a successful event whose message equals this fragment's topic
        // type makes the adapter restore that topic's cached items.
        switch (state.type) {
            case 1000:
                if (state.success) {
                    if (topicType.equals(state.message)) {
                        newsAdapter.restoreCache(state.message);
                    }
                }
                break;
            default:
        }
    }
}
