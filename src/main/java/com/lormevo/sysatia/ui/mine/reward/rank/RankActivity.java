/*
 * Shows the referral ranking: a header inflated into the XRecyclerView holding the user's avatar,
 * total money and rank, above a ranking list loaded in one request. initViews triggers a refresh,
 * onRefresh asks RankPresenter for the list using the current userInfo, and RankPresenter replies
 * through showRefreshData. There is only one page, so the load-more and retry callbacks do nothing
 * and each completed refresh turns further loading off.
 */
package com.lormevo.sysatia.ui.mine.reward.rank;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lormevo.sysatia.R;
import com.lormevo.sysatia.app.FlyApplication;
import com.lormevo.sysatia.base2.BaseActivity;
import com.lormevo.sysatia.base2.ResultCallback;
import com.lormevo.sysatia.model.entities.mine.RankResponse;
import com.lormevo.sysatia.ui.adapter.RankAdapter;
import com.lormevo.sysatia.util.ImageLoader;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;

/**
 * 推荐排行
 */
public class RankActivity extends BaseActivity implements ResultCallback<RankResponse>,
        XRecyclerView.LoadingListener, XRecyclerView.ErrorListener {

    @BindView(R.id.xRecyclerView)
    XRecyclerView xRecyclerView;
    @BindView(R.id.toolBar_title)
    TextView toolBarTitle;
    @BindView(R.id.toolBar)
    Toolbar toolBar;

    private RankPresenter presenter;
    private RankActivity activity;

    private ArrayList<String> titles;
    private RankAdapter adapter;

    /**
     * Views inside the list header, looked up once in initViews and filled on each refresh.
     */
    private ImageView headIcon;
    private TextView recommendMoney;
    private TextView recommendNum;

    @Override
    public int getLayoutId() {
        return R.layout.activity_rank;
    }

    @Override
    public void beforeCreate() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        activity = this;
        presenter = new RankPresenter(this);
    }

    @Override
    public void initViews() {
        setSupportActionBar(toolBar);
        setupActionBar();

        xRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Inflated with the list as parent for layout params but not attached (false), since
        // addHeaderView attaches it.
        View headView = LayoutInflater.from(this).inflate(R.layout.layout_head_rank, xRecyclerView, false);
        headIcon = (ImageView) headView.findViewById(R.id.iv_head);
        recommendMoney = (TextView) headView.findViewById(R.id.tv_recommend_money);
        recommendNum = (TextView) headView.findViewById(R.id.tv_recommend_num);
        xRecyclerView.addHeaderView(headView);

        adapter = new RankAdapter();
        xRecyclerView.setAdapter(adapter);


        xRecyclerView.setLoadingListener(this);

        xRecyclerView.setErrorListener(this);

        // Starts the first load at once; onRefresh requests only when userInfo is already set, so
        // without a user this refresh sends nothing.
        xRecyclerView.refresh();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-read on each resume so a later pull-to-refresh uses the current user.
        userInfo = FlyApplication.getInstance().getUserInfo();
    }

    // loads the ranking
    @Override
    public void onRefresh() {
        if (userInfo != null) {
            presenter.loadRankList(userInfo.getUserId());
        }

    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onErrorRetry() {

    }

    @Override
    public void showRefreshData(RankResponse rankResponse) {
        if (!activity.isDestroyed()) {

            RankResponse.DataBean data = rankResponse.getData();
            ImageLoader.loadImage(context, data.getF_headicon(), 1, headIcon, true);
            recommendMoney.setText("￥" + data.getF_moneyall());
            // A sort value of 0 shows the unranked text; any other value, e.g. 3, becomes "第3名".
            recommendNum.setText(data.getF_mysort() == 0 ? "未上榜" : "第" + data.getF_mysort() + "名");
            adapter.setData(data.getGlist());
            xRecyclerView.refreshComplete();
            // The whole ranking comes in one reply, so paging is turned off after every refresh.
            xRecyclerView.setNoMore(true);
        }
    }

    @Override
    public void onError(String errorMsg) {
        if (!activity.isDestroyed()) {
            xRecyclerView.refreshComplete();
            // Marks the list as failed so it shows its error state instead of a spinner.
            xRecyclerView.setError(true);
        }
    }

    @Override
    public void showMoreData(RankResponse rankResponse) {

    }

    @Override
    public void onWarning(String warningMsg) {

    }

    @Override
    public void onFinish() {
        if (!activity.isDestroyed()) {
            xRecyclerView.setNoMore(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}
