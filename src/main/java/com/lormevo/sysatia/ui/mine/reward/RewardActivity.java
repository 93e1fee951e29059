/*
 * Shows the signed-in user's reward page: a header with avatar, nickname, recommend count and
 * total money, above a paged reward list in an XRecyclerView. Each resume triggers a refresh,
 * which resets page to 1 and asks RewardPresenter for that page; the presenter answers through
 * showRefreshData or showMoreData, and scrolling down loads page+1. The page field is shared
 * state: it is incremented before each next-page load and stepped back in onError and onWarning,
 * so a retry asks again for the page that failed. A refresh whose list holds no entry with state 0
 * clears a stored counter and posts an event.
 */
package com.lormevo.sysatia.ui.mine.reward;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.lormevo.sysatia.R;
import com.lormevo.sysatia.app.FlyApplication;
import com.lormevo.sysatia.base2.BaseActivity;
import com.lormevo.sysatia.base2.ResultCallback;
import com.lormevo.sysatia.model.state.StateInfo;
import com.lormevo.sysatia.model.entities.user.RedPointInfo;
import com.lormevo.sysatia.model.entities.user.RewardListResponse;
import com.lormevo.sysatia.ui.adapter.LuckyMomeyAdapter;
import com.lormevo.sysatia.ui.mine.reward.rank.RankActivity;
import com.lormevo.sysatia.util.DensityUtils;
import com.lormevo.sysatia.util.ImageLoader;
import com.lormevo.sysatia.util.IntentUtils;
import com.lormevo.sysatia.util.JsonUtils;
import com.lormevo.sysatia.util.SpUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 奖励首页
 */
public class RewardActivity extends BaseActivity implements AppBarLayout.OnOffsetChangedListener,
        ResultCallback<RewardListResponse>, XRecyclerView
                .LoadingListener, XRecyclerView.ErrorListener {
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.tv_recommend_num)
    TextView tvRecommendNum;
    @BindView(R.id.tv_reward_nomey)
    TextView tvRewardNomey;
    @BindView(R.id.xRecyclerView)
    XRecyclerView xRecyclerView;
    @BindView(R.id.cardView)
    CardView cardView;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    /**
     * Set in initData and used by every load call from the list callbacks.
     */
    private RewardPresenter presenter;
    /**
     * Number of the last requested page, starting at 1 on each refresh.
     */
    private int page;
    private LuckyMomeyAdapter adapter;
    private RewardActivity activity;
    private String userToken;
    private RedPointInfo redPointInfo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_reward;
    }

    @Override
    public void beforeCreate() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Kept so the callbacks can check isDestroyed on this instance when a network reply
        // arrives late.
        activity = this;
        presenter = new RewardPresenter(this);

    }

    @Override
    public void initViews() {
        setSupportActionBar(toolBar);
        setupActionBar();

        appBarLayout.addOnOffsetChangedListener(this);

        xRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        xRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State
                    state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Every item gets a 16dp inset on the left and right and 30dp below it; the top
                // stays 0.
                outRect.set(DensityUtils.dpToPx(context, 16.0F), 0, DensityUtils
                                .dpToPx(context, 16.0F),
                        DensityUtils
                                .dpToPx(context, 30.0F));
            }
        });

        adapter = new LuckyMomeyAdapter();
        xRecyclerView.setAdapter(adapter);

        // This activity gets pull-to-refresh and load-more events, and through setErrorListener
        // its onErrorRetry is the retry path.
        xRecyclerView.setLoadingListener(this);

        xRecyclerView.setErrorListener(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-read on every resume so a user change made on another screen is picked up before the
        // refresh; with no user the list is left as is and only a snackbar is shown.
        userInfo = FlyApplication.getInstance().getUserInfo();
        userToken = FlyApplication.getInstance().getToken();
        if (userInfo != null) {
            xRecyclerView.refresh();
        } else {
            Snackbar.make(toolBar, R.string.Note_Error_Account, Snackbar
                    .LENGTH_SHORT)
                    .show();
        }
    }

    // reloads the list from the first page
    @Override
    public void onRefresh() {
        // Refresh replies go to showRefreshData, which replaces the list instead of appending.
        page = 1;
        presenter.loadRewardList(userInfo.getUserId(), page, true);

    }

    // loads the next page
    @Override
    public void onLoadMore() {
        page++;
        presenter.loadRewardList(userInfo.getUserId(), page, false);
    }

    // loads the next page
    @Override
    public void onErrorRetry() {
        // onError and onWarning step page back by one, so this increment re-requests the failed
        // page: page 3 fails, page drops to 2, and retry asks for 3 again.
        page++;
        presenter.loadRewardList(userInfo.getUserId(), page, false);
    }

    @Override
    public void showRefreshData(RewardListResponse rewardListResponse) {
        // Replies come back on the main thread after the request and may land after the screen has
        // closed; the guard skips every view update then.
        if (!activity.isDestroyed()) {
            bindHeader(rewardListResponse);

            adapter.setItems(rewardListResponse.getData().getGlist());
            clearRedPointIfAllRead(rewardListResponse.getData().getGlist());
            xRecyclerView.refreshComplete();
            // A short page marks the end: with PAGE_SIZE 10, a page of 7 items turns load-more
            // off, while exactly 10 leaves it on until a later shorter page arrives.
            if (rewardListResponse.getData().getGlist().size() < RewardPresenter.PAGE_SIZE) {
                xRecyclerView.setNoMore(true);
            }
        }
    }

    @Override
    public void onError(String errorMsg) {
        if (!activity.isDestroyed()) {
            xRecyclerView.refreshComplete();
            xRecyclerView.setError(true);
            // Undoes the increment made before the failed request.
            page--;
        }
    }

    @Override
    public void showMoreData(RewardListResponse rewardListResponse) {
        if (!activity.isDestroyed()) {
            bindHeader(rewardListResponse);

            // Appends to the items already shown; the header is rebound from each page's data as
            // well.
            adapter.addItems(rewardListResponse.getData().getGlist());
            xRecyclerView.loadMoreComplete();
            if (rewardListResponse.getData().getGlist().size() < RewardPresenter.PAGE_SIZE) {
                xRecyclerView.setNoMore(true);
            }
        }


    }

    @Override
    public void onWarning(String warningMsg) {
        if (!activity.isDestroyed()) {
            xRecyclerView.loadMoreComplete();
            xRecyclerView.setError(true);
            page--;
        }
    }

    @Override
    public void onFinish() {
        if (!activity.isDestroyed()) {
            xRecyclerView.refreshComplete();
            xRecyclerView.loadMoreComplete();
            // Ends both spinners and turns further paging off, whatever has been loaded so far.
            xRecyclerView.setNoMore(true);
        }
    }

    @Override
    public void onOffsetChanged(AppBarLayout layout, int i) {
        // Alpha follows the collapse: a total range of 300 and an offset of -150 give (300 - 150)
        // / 300 = 0.5; fully expanded gives 1, fully collapsed 0.
        float allScrollH = layout.getTotalScrollRange();
        float moveScrollH = Math.abs(i);

        cardView.setAlpha((allScrollH - moveScrollH) / allScrollH);
    }

    private void bindHeader(RewardListResponse rewardListResponse) {

        RewardListResponse.DataBean data = rewardListResponse.getData();

        tvRecommendNum.setText(String.valueOf(data.getF_count()));
        // The server value is shown after a yuan sign as-is, with no number formatting.
        tvRewardNomey.setText("￥" + data.getF_moneyall());

        ImageLoader.loadImage(this, data.getF_headicon(), 1, ivHead, true);
        tvName.setText(data.getF_nickname());
    }

    /**
     * Counts entries with state 0; only when that count is zero, which includes an empty list,
     * does it set F_Bagnum to 0 in the JSON stored under "baseUserInfo" and post StateInfo(1) on
     * the default EventBus. Only showRefreshData calls it, so only the first page is checked.
     */
    private void clearRedPointIfAllRead(List<RewardListResponse.DataBean
                .GlistBean> glist) {
        int allRead = 0;
        for (RewardListResponse.DataBean.GlistBean bean: glist) {
            allRead = bean.getF_state() == 0 ? allRead + 1 : allRead;
        }
        if (allRead == 0) {
            String baseJson = SpUtils.get("baseUserInfo", null);
            if (!TextUtils.isEmpty(baseJson)) {
                // When nothing is stored, the JSON step is skipped but the event is still posted.
                redPointInfo = JsonUtils.fromJson(baseJson, RedPointInfo.class);
                redPointInfo.getData().setF_Bagnum(0);
                SpUtils.put("baseUserInfo", JsonUtils.toJson(redPointInfo));
            }
            EventBus.getDefault().post(new StateInfo(1));
        }

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_reward, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean b;
        switch (item.getItemId()) {
            case R.id.menu_rank:
                // The rank item opens RankActivity; any other item falls through to the base
                // handler.
                IntentUtils.startActivity(this, RankActivity.class);
                b = true;
                break;
            default:
                b = super.onOptionsItemSelected(item);
                break;
        }

        return b;
    }
}
