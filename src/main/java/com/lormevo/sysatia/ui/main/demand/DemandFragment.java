/*
 * Fragment that shows the paged demand list in an XRecyclerView and offers a button to publish a
 * demand. Pull-to-refresh resets page to 1 and load-more advances it; each goes through the
 * presenter, which calls back the matching success or failure method. The page counter is shared
 * state: failure handlers step it back, so the error-retry listener's increment asks for the same
 * page again. A page of fewer than ten items ends paging. The publish button routes by login and
 * card state.
 */
package com.lormevo.sysatia.ui.main.demand;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lormevo.sysatia.R;
import com.lormevo.sysatia.app.FlyApplication;
import com.lormevo.sysatia.base.rx.fragment.BaseMvpFragment;
import com.lormevo.sysatia.util.IntentUtils;
import com.lormevo.sysatia.util.ToastUtils;
import com.lormevo.sysatia.model.entities.demand.DemandList;
import com.lormevo.sysatia.model.entities.login.UserInfo;
import com.lormevo.sysatia.ui.adapter.DemandAdapter;
import com.lormevo.sysatia.ui.demand2.publish.DemandPublishActivity;
import com.lormevo.sysatia.ui.login.LoginActivity;
import com.lormevo.sysatia.ui.mine.authentication.AuthenticationActivity;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

public class DemandFragment extends BaseMvpFragment {

    @BindView(R.id.xRecyclerView)
    XRecyclerView xRecyclerView;
    @BindView(R.id.fab_fabuxq)
    FloatingActionButton fabFabuxq;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.toolBar_title)
    TextView toolBarTitle;
    /**
     * Number of the last requested page, counting from 1.
     */
    private int page;
    private DemandPresenterImpl presenter;
    private UserInfo userInfo;
    /**
     * instance is assigned in getInstance and cleared in onDestroy, so later calls return the
     * current fragment until it is destroyed.
     */
    private static DemandFragment instance;
    private DemandAdapter adapter;

    /**
     * Returns the cached fragment if there is one, otherwise creates and caches a new one.
     */
    public static DemandFragment getInstance() {
        if (instance == null) {
            instance = new DemandFragment();
        }
        return instance;
    }

    @Override
    protected int getLayoutId() {
        // User info is read here before the views are built, and again in onResume, so the publish
        // button sees login changes.
        userInfo = FlyApplication.getInstance().getUserInfo();
        return R.layout.fragment_order;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Log.i("yzx", "initView: ");
        toolBarTitle.setText(R.string.title_demnad);
        // page must be set before the refresh triggered at the end of this method.
        page = 1;
        presenter = new DemandPresenterImpl(this);
        xRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        xRecyclerView.setFootViewText("加载中...", "----   需求加载完毕！  ----");
        adapter = new DemandAdapter(context, getActivity());
        xRecyclerView.setAdapter(adapter);
        // Advances page and requests it, as a refresh when it is page 1. Because failure handlers
        // already stepped page back, this retries the page that failed.
        xRecyclerView.setErrorListener(new XRecyclerView.ErrorListener() {
            @Override
            public void onErrorRetry() {
                page++;
                // Example: a page-1 refresh fails, page drops to 0, then the retry raises it back
                // to 1 and passes true as isRefresh.
                requestDemands(page, page == 1);
            }
        });
        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                requestDemands(page, true);
            }

            @Override
            public void onLoadMore() {
                page++;
                requestDemands(page, false);
            }
        });
        // Starts the first refresh, which runs onRefresh and loads page 1.
        xRecyclerView.refresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        userInfo = FlyApplication.getInstance().getUserInfo();
    }

    @OnClick(R.id.fab_fabuxq)
    public void onClick() {
        // With no user info the button opens login instead of publishing.
        if (userInfo == null) {
            IntentUtils.startActivity(getActivity(), LoginActivity.class);
        } else {
            // Only card state 2 opens the publish screen, with isEditDemand set to false. Any
            // other value shows a dialog whose positive button opens authentication.
            if (userInfo.getCardState() == 2) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("isEditDemand", false);
                IntentUtils.startActivity(getActivity(), DemandPublishActivity.class, bundle);
            } else {
                new MaterialDialog.Builder(context)
                        .title(R.string.note_card_check)
                        .content("发布任务需要身份认证！")
                        .negativeText(R.string.cancel)
                        .positiveText(R.string.goCardCheck)
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                // Assumes the fragment's context is an Activity; otherwise the
                                // cast throws.
                                IntentUtils.startActivity(((Activity) context), AuthenticationActivity.class);
                            }
                        })
                        .show();
            }
        }
    }

    public void showToast(String msg) {
        ToastUtils.show(msg, 3);
    }

    public void requestDemands(int page, boolean isRefresh) {
        presenter.loadDemands(page, isRefresh);
    }

    public void onRefreshSuccess(List<DemandList.DataBean> data) {
        // A refresh replaces the adapter's items rather than appending to them.
        adapter.setItems(data);
        xRecyclerView.refreshComplete();
        // Ten is the page size requested by DemandRemoteDataSource. A page of 7 items ends paging.
        // A full page of 10 keeps load-more on, even if the next page comes back empty. A null
        // list also ends paging.
        if (data != null && data.size() < 10) {
            xRecyclerView.setNoMore(true);
        } else if (data == null) {
            xRecyclerView.setNoMore(true);
        }
    }

    public void onRefreshFailure(String msg) {
        // Steps page back so the retry listener's increment requests the failed page again.
        page--;
        xRecyclerView.refreshComplete();
        xRecyclerView.setError(true);
        showToast(msg);
    }

    public void onLoadMoreSuccess(List<DemandList.DataBean> data) {
        // Load-more appends to the items already shown.
        adapter.addItems(data);
        xRecyclerView.loadMoreComplete();
        if (data != null && data.size() < 10) {
            xRecyclerView.setNoMore(true);
        } else if (data == null) {
            xRecyclerView.setNoMore(true);
        }
    }

    public void onLoadMoreFailure(String msg) {
        // Same step-back as on refresh failure, keeping page at the last page that loaded.
        page--;
        xRecyclerView.setError(true);
        showToast(msg);
    }

    /**
     * Called when the request is unauthorized. It returns early if the fragment is detached or its
     * activity is gone, so no view work is done then.
     */
    public void onAllDataLoaded() {
        if (getActivity() == null || getActivity().isDestroyed() || !isAdded()) {
            return;
        }
        // On the first page, any existing items are cleared and the adapter is emptied. Later
        // pages keep what is already shown.
        if (this.adapter.items != null && page == 1) {
            this.adapter.items.clear();
            this.adapter.setItems(null);
        }
        xRecyclerView.setNoMore(true);
    }

    @Override
    public void fetchData() {
        Log.i("yzx", "fetchData: ");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the cache only if it holds this instance, so destroying another DemandFragment
        // leaves the cached one in place.
        if (instance == this) {
            instance = null;
        }
    }

}
