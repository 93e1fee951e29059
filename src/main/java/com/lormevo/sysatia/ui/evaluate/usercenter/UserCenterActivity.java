/*
 * Shows a user's paged list in an XRecyclerView and fades the toolbar background in as the list
 * scrolls. initData reads userId from the intent and triggers a refresh, which loads page 1;
 * load-more advances pageIndex and asks the presenter for the next page. The presenter replies
 * through the show methods. A refresh result clears the adapter's evaluations first, and any page
 * with fewer than 10 items marks the end of the list. showError and showMoreError step pageIndex
 * back and put the list in its error state.
 */
package com.lormevo.sysatia.ui.evaluate.usercenter;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import com.lormevo.sysatia.R;
import com.lormevo.sysatia.base2.BaseActivity;
import com.lormevo.sysatia.model.entities.demand.UserCenterRespose;
import com.lormevo.sysatia.ui.adapter.UserCenterAdapter;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class UserCenterActivity extends BaseActivity implements UserCenterContract.UserCenterView{
    @BindView(R.id.xrv_user_center)
    XRecyclerView xrvUserCenter;
    @BindView(R.id.toolBar)
    Toolbar toolBar;

    private UserCenterPresenterImpl presenter;
    private UserCenterAdapter adapter;

    // 页码
    private int pageIndex;
    // 用户ID
    private String userId;
    /**
     * A running sum of vertical scroll deltas that drives the toolbar alpha; nothing here resets
     * it on refresh.
     */
    private int scrollY = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_center;
    }

    @Override
    public void beforeCreate() {
        presenter = new UserCenterPresenterImpl(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // getExtras() is dereferenced directly, so the starting intent must carry a userId extra.
        userId = getIntent().getExtras().getString("userId");
        xrvUserCenter.setErrorListener(new XRecyclerView.ErrorListener() {
            @Override
            public void onErrorRetry() {
                // Retry relies on the failure handlers having already decremented pageIndex. If
                // page 2 fails, showMoreError sets pageIndex to 1, and this increment requests
                // page 2 again.
                pageIndex = pageIndex + 1;
                loadUserCenter(userId, pageIndex, false);
            }
        });
        xrvUserCenter.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts at page 1 with isRefresh true, so the reply goes to showData or
                // showError.
                pageIndex = 1;
                loadUserCenter(userId, pageIndex, true);
            }

            @Override
            public void onLoadMore() {
                //改变参数，调用网络请求
                pageIndex = pageIndex + 1;
                loadUserCenter(userId, pageIndex, false);
            }
        });
        // Starts the first load by triggering the refresh listener set just above, so both
        // listeners must be installed before this call.
        xrvUserCenter.refresh();
    }

    @Override
    public void initViews() {
        setSupportActionBar(toolBar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        setupActionBar();
        xrvUserCenter.setLayoutManager(new LinearLayoutManager(this));//设置布局管理器
        xrvUserCenter.setFootViewText("加载中...", "----   数据加载完毕！  ----");
        adapter = new UserCenterAdapter(this);
        xrvUserCenter.setAdapter(adapter);
        xrvUserCenter.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // 根据滚动距离渐变标题栏背景透明度
                scrollY += dy;
                // Scrolled back to the top or above, the toolbar is fully transparent.
                if (scrollY <= 0) {
                    toolBar.setBackgroundColor(Color.argb(0, 0x18, 0xd0, 0x6b));
                } else if (scrollY > 0 && scrollY <= 600) {
                    // Alpha grows linearly over the first 600 pixels. For example, scrollY 300
                    // gives 300 / 600 * 255 = 127.5, which is cast to 127.
                    float alpha = (float) scrollY / 600 * 255;
                    toolBar.setBackgroundColor(Color.argb((int) alpha, 0x18, 0xd0, 0x6b));
                } else {
                    // Beyond 600 the toolbar stays fully opaque.
                    toolBar.setBackgroundColor(Color.argb(255, 0x18, 0xd0, 0x6b));
                }
            }
        });

    }

    @Override
    public void showData(UserCenterRespose content) {
        // Existing evaluations are cleared before the new content is set; showMoreData skips this
        // step.
        if(adapter.evaluations!=null){
            adapter.evaluations.clear();
        }
        adapter.setUserCenterData(content);
        xrvUserCenter.refreshComplete();
        // A page shorter than the requested 10 items means no later pages, so load-more is turned
        // off. A null content skips this check.
        if (content!=null &&content.getData().size() < 10)
            xrvUserCenter.setNoMore(true);
    }

    @Override
    public void showError(String error) {
        if(adapter.evaluations!=null){
            adapter.evaluations.clear();
        }
        // After a failed refresh this takes pageIndex from 1 to 0, so the retry listener's
        // increment requests page 1 again.
        pageIndex--;
        xrvUserCenter.refreshComplete();
        xrvUserCenter.setError(true);
    }

    @Override
    public void showMoreData(UserCenterRespose content) {
        adapter.setUserCenterData(content);
        xrvUserCenter.loadMoreComplete();
        if (content!=null&&content.getData().size() < 10)
            xrvUserCenter.setNoMore(true);

    }

    @Override
    public void showMoreError(String error) {
        // Undoes the load-more increment so that a retry asks for the same page again.
        pageIndex--;
        xrvUserCenter.loadMoreComplete();
        xrvUserCenter.setError(true);
    }

    @Override
    public void showNoMore() {
        xrvUserCenter.setNoMore(true);
    }

    @Override
    public void showLoadError() {
        // Used for HTTP and transport failures. Unlike showError, it leaves pageIndex and the
        // adapter alone and calls neither refreshComplete nor loadMoreComplete.
        xrvUserCenter.setError(true);
    }

    @Override
    public void loadUserCenter(String userId, int pageIndex, boolean isRefresh) {
        presenter.loadUserCenter(userId, pageIndex, isRefresh);
    }
}
