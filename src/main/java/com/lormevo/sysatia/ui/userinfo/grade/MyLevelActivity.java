/*
 * Shows the signed-in user's level: avatar, nickname, current and next level codes, a points
 * progress bar and a three-column grid of levels. initData builds the presenter before initViews
 * asks it to load the user's level. The page is filled only when showLevel is called, which writes
 * the header and the grid. The grid uses two lists: allLevels holds every level from the result,
 * while shownLevels, which the adapter reads, holds at most three until refreshLevelList copies
 * all of them in. Tapping a grid item opens LevelRightActivity with that level passed under
 * EXTRA_DETAIL.
 */
package com.lormevo.sysatia.ui.userinfo.grade;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lormevo.sysatia.R;
import com.lormevo.sysatia.app.FlyApplication;
import com.lormevo.sysatia.app.StatusBarUtils;
import com.lormevo.sysatia.base2.BaseActivity;
import com.lormevo.sysatia.model.entities.user.MyLevelResult;
import com.lormevo.sysatia.ui.mine.taskcenter.MyTaskActivity;
import com.lormevo.sysatia.ui.userinfo.location.GradeAdapter;
import com.lormevo.sysatia.ui.userinfo.presenter.MyLevelPresenter;
import com.lormevo.sysatia.ui.userinfo.view.LevelListListener;
import com.lormevo.sysatia.ui.userinfo.view.MyLevelView;
import com.lormevo.sysatia.util.ImageLoader;
import com.lormevo.sysatia.util.IntentUtils;
import com.lormevo.sysatia.util.ToastUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class MyLevelActivity extends BaseActivity implements MyLevelView, LevelListListener {
    @BindView(R.id.head_iv)
    CircleImageView headIv;
    @BindView(R.id.head_layout)
    RelativeLayout headLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.collapsingToolbarLayout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.coordinator_Layout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.my_level)
    TextView myLevel;
    @BindView(R.id.next_level_text)
    TextView nextLevelText;
    @BindView(R.id.current_level)
    TextView currentLevel;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.next_level)
    TextView nextLevel;
    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.level_list)
    RecyclerView levelList;
    @BindView(R.id.earn_score)
    TextView earnScore;

    private MyLevelPresenter presenter;

    /**
     * Holds the most recent result passed to showLevel.
     */
    private MyLevelResult levelResult;

    /**
     * Put in front of the avatar path from the result to form the image address.
     */
    private String headIconPrefix;

    /**
     * Bundle key for the chosen level; LevelRightActivity reads the same literal string.
     */
    public static final String EXTRA_DETAIL = "level_right_detail";

    private GridLayoutManager layoutManager;

    private GradeAdapter levelAdapter;

    /**
     * The list the adapter was given and draws from. It is cleared and refilled in place rather
     * than replaced, so the adapter keeps seeing the same object.
     */
    private ArrayList<MyLevelResult.DataBean.GlistBean> shownLevels = new ArrayList<>();

    /**
     * Every level from the last result; refreshLevelList copies from it.
     */
    private ArrayList<MyLevelResult.DataBean.GlistBean> allLevels = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_level;
    }

    @Override
    public void beforeCreate() {

    }

    @Override
    public void initViews() {
        setupToolbar();
        setupAppBarListener();
        // Three spans per row, so ordinary level items sit three to a row.
        layoutManager = new GridLayoutManager(this, 3);
        levelList.setLayoutManager(layoutManager);
        levelAdapter = new GradeAdapter(this, shownLevels);
        // Sends item taps and list refreshes back to this activity through LevelListListener.
        levelAdapter.setCallback(this);
        levelList.setAdapter(levelAdapter);

        // Header and footer rows take the full row width.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // With a span count of 3, a header or footer position returns 3 and fills its row,
                // while any level item returns 1.
                return (levelAdapter.isHeader(position) || levelAdapter.isFooter(position))
                        ? layoutManager.getSpanCount() : 1;
            }
        });

        // Relies on presenter having been created in initData first, or this call throws a
        // NullPointerException.
        presenter.loadMyLevel(userInfo.getUserId());
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        presenter = new MyLevelPresenter(this);
        headIconPrefix = FlyApplication.getInstance().getHeadIconPrefix();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Both clickable views share this handler and are told apart by view id: the back arrow closes
     * the screen and the earn-score text opens MyTaskActivity.
     */
    @OnClick({R.id.toolbar_back, R.id.earn_score})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.earn_score:
                IntentUtils.startActivity(this, MyTaskActivity.class);
                break;
        }
    }

    private void setupToolbar() {
        setSupportActionBar(toolbar);
        int statusMargin = StatusBarUtils.getStatusBarHeight(this);
        toolbar.setPadding(0, statusMargin, 0, 0);
        Drawable backDrawable = ContextCompat.getDrawable(this, R.drawable.back);
        // SRC_ATOP paints white over the drawable's visible pixels, keeping the arrow's shape
        // while replacing its colour.
        backDrawable.setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
        getSupportActionBar().setHomeAsUpIndicator(backDrawable);
        // The action bar's up arrow stays hidden; going back is handled by the separate
        // toolbar_back view instead.
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
    }

    private void setupAppBarListener() {
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is 0 when the app bar is fully expanded and grows more negative
                // as it collapses. With an avatar 120 px tall the threshold is -60, so an offset
                // of -80 shows the title and -30 clears it.
                if (verticalOffset <= -(headIv.getHeight() / 2)) {
                    collapsingToolbarLayout.setTitle(getString(R.string.level_right));
                    collapsingToolbarLayout.setCollapsedTitleTextAppearance(R.style.ToolBarTitleText);
                    // The expanded title is transparent and the collapsed one is white, so the
                    // title is visible only in the collapsed bar.
                    collapsingToolbarLayout.setExpandedTitleColor(
                            getResources().getColor(android.R.color.transparent));
                    collapsingToolbarLayout.setCollapsedTitleTextColor(
                            getResources().getColor(R.color.white));
                } else {
                    collapsingToolbarLayout.setTitle("");
                }
            }
        });
    }

    @Override
    public void refreshLevelList() {
        // Replaces the three-item preview with the full list and sets the footer count to zero
        // before redrawing.
        shownLevels.clear();
        shownLevels.addAll(allLevels);
        levelAdapter.setFooterCount(0);
        levelAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(int position) {
        Bundle bundle = new Bundle();
        // The position is used directly as an index into shownLevels, and the level object travels
        // as a Serializable extra.
        bundle.putSerializable(EXTRA_DETAIL, shownLevels.get(position));
        IntentUtils.startActivity(this, LevelRightActivity.class, bundle);
    }

    @Override
    public void onShown() {
        loadingDialog.show();
    }

    @Override
    public void onHidden() {
        loadingDialog.dismiss();
    }

    @Override
    public void showLoadFail() {
        // Callbacks can arrive after the activity is destroyed; this check stops them from showing
        // a toast for a finished screen.
        if (!isDestroyed()) {
            ToastUtils.show(R.string.loading_fail, 2);
        }
    }

    @Override
    public void showLevel(MyLevelResult result) {
        // Same guard: a destroyed activity neither stores the result nor touches its views.
        if (!isDestroyed()) {
            levelResult = result;
            bindLevelData(result);
        }
    }

    @Override
    public void showError(String msg) {
        if (!isDestroyed()) {
            ToastUtils.show(msg, 2);
        }
    }

    private void bindLevelData(MyLevelResult result) {
        MyLevelResult.DataBean data = result.getData();
        // The avatar address is headIconPrefix followed by the path in the data.
        ImageLoader.loadImage(context, headIconPrefix + data.getF_headicon(), 1, headIv);
        userName.setText(data.getF_nickname());
        myLevel.setText(data.getLcode());
        // The format string receives three arguments in order: F_integnal, the next level code and
        // F_score, with the two numbers turned into strings by concatenation.
        nextLevelText.setText(String.format(getString(R.string.next_level_text),
                data.getF_integnal() + "", data.getNextlcode(), data.getF_score() + ""));
        currentLevel.setText(data.getLcode());
        nextLevel.setText(data.getNextlcode());
        // Max is the sum of both point values and progress is F_integnal. With F_integnal 300 and
        // F_score 200, the bar reads 300 of 500, three fifths full.
        progressBar.setMax(data.getF_integnal() + data.getF_score());
        progressBar.setProgress(data.getF_integnal());

        // Both lists are cleared before refilling, so a second result replaces the first instead
        // of adding to it.
        shownLevels.clear();
        allLevels.clear();
        allLevels.addAll(data.getGlist());

        // Only the first three levels are shown until the list is expanded.
        if (allLevels.size() > 3) {
            // With five levels, for example, shownLevels takes indexes 0 to 2 while allLevels
            // keeps all five for refreshLevelList.
            for (int i = 0; i < 3; i++) {
                shownLevels.add(allLevels.get(i));
            }
        } else {
            shownLevels.addAll(allLevels);
            // With three or fewer levels everything already fits, so the footer count is set to
            // zero here.
            levelAdapter.setFooterCount(0);
        }
        levelAdapter.notifyDataSetChanged();
    }
}
