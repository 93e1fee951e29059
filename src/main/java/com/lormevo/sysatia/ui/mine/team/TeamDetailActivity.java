/*
 * Shows a team's detail screen: a collapsing header with a blurred background and an avatar, a
 * toolbar, and a three-page ViewPager (members, planes, works) kept in step with a TabLayout.
 * initViews runs its setup steps in order: toolbar, app bar listener, pager, tabs, then
 * backgrounds. Tabs are wired after the pager has its adapter, because selecting the starting tab
 * also moves the pager. The int extra under TEAM_DETAIL_PART_KEY picks that starting tab. The edit
 * button opens a bottom menu whose options open the edit, plane-management or member-management
 * screens, or a disband warning dialog.
 */
package com.lormevo.sysatia.ui.mine.team;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.lormevo.sysatia.R;
import com.lormevo.sysatia.app.StatusBarUtils;
import com.lormevo.sysatia.base2.BaseActivity;
import com.lormevo.sysatia.util.DialogFactory;
import com.lormevo.sysatia.util.IntentUtils;
import com.lormevo.sysatia.ui.mine.team.adapter.TeamPagerAdapter;
import com.lormevo.sysatia.ui.mine.team.fragment.MemberFragment;
import com.lormevo.sysatia.ui.mine.team.fragment.PlaneFragment;
import com.lormevo.sysatia.ui.mine.team.fragment.WorkFragment;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

/**
 * 团队详情页面
 */

public class TeamDetailActivity extends BaseActivity {

    @BindView(R.id.head_iv)
    CircleImageView headIv;
    @BindView(R.id.head_layout)
    RelativeLayout headLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.collapsingToolbarLayout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.toolbar_tab)
    TabLayout toolbarTab;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.main_vp_container)
    ViewPager mViewPager;
    @BindView(R.id.coordinator_Layout)
    CoordinatorLayout coordinatorLayout;

    /**
     * Intent extra key for the starting tab; its value should be one of TAB_MEMBER, TAB_PLANE or
     * TAB_WORK.
     */
    public static final String TEAM_DETAIL_PART_KEY="team_detail_part";
    /**
     * List order defines page indexes: member 0, plane 1, work 2, matching the TAB_ constants.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private TeamPagerAdapter pagerAdapter;
    /**
     * Also the fallback when the intent carries no TEAM_DETAIL_PART_KEY extra.
     */
    public static final int TAB_MEMBER = 0;//成员部分的标识
    public static final int TAB_PLANE = 1;//飞机部分的标识
    public static final int TAB_WORK=2;//作品标识

    @Override
    public int getLayoutId() {
        return R.layout.activity_team_detail;
    }

    @Override
    public void beforeCreate() {

    }

    @Override
    public void initViews() {
        setupToolbar();
        setupAppBarListener();
        setupViewPager();
        setupTabLayout();
        loadBackgrounds();

        // Glide loads the bundled default avatar into the circular image view.
        Glide.with(this).load(Integer.valueOf(R.drawable.header_default)).into(headIv);

    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * toolbar设置
     */
    private void setupToolbar() {
        setSupportActionBar(toolbar);
        // The status bar height becomes the toolbar's top padding, so the toolbar content sits
        // below the status bar area.
        int stateHeight = StatusBarUtils.getStatusBarHeight((Context) this);
        toolbar.setPadding(0, stateHeight, 0, 0);
        Drawable navigationIcon = ContextCompat.getDrawable(this, R.drawable.back);
        // SRC_ATOP tints only the drawable's opaque pixels white and keeps the arrow's shape.
        navigationIcon.setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
        getSupportActionBar().setHomeAsUpIndicator(navigationIcon);
        // The tinted indicator is installed but kept hidden; the toolbar_back view handles going
        // back through onViewClicked.
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
    }

    /**
     * appBarLayou滑动监听
     */
    private void setupAppBarListener() {
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is 0 when the bar is fully expanded and grows more negative as it
                // collapses. With a 200px avatar, the title appears once the offset reaches -100,
                // that is, when half the avatar has scrolled away.
                if (verticalOffset <= -(headIv.getHeight() / 2)) {
                    collapsingToolbarLayout.setTitle("盛世美颜团队");
                    collapsingToolbarLayout.setCollapsedTitleTextAppearance(R.style.ToolBarTitleText);
                    // A transparent expanded title means the title text is only seen in the
                    // collapsed bar.
                    collapsingToolbarLayout.setExpandedTitleColor(getResources().getColor(android.R.color.transparent));
                    collapsingToolbarLayout.setCollapsedTitleTextColor(getResources().getColor(R.color.white));
                } else {
                    // The title is cleared again when the user scrolls back above the half-avatar
                    // threshold.
                    collapsingToolbarLayout.setTitle("");
                }
            }
        });
    }

    /**
     * viewpager与adapteer设置
     */
    private void setupViewPager() {
        // Clearing first keeps the list at exactly three pages if this runs again.
        fragments.clear();
        fragments.add(new MemberFragment());
        fragments.add(new PlaneFragment());
        fragments.add(new WorkFragment());
        pagerAdapter = new TeamPagerAdapter(this, getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(pagerAdapter);
    }

    /**
     * tablayout设置
     */
    private void setupTabLayout() {
        // Two listeners link the views both ways: swipes move the tab indicator, and tab taps
        // switch the pager page.
        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(toolbarTab));
        toolbarTab.setOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mViewPager));
        Bundle b=getIntent().getExtras();
        // If the extra is absent, the member tab is chosen. For example, passing TAB_WORK (2)
        // opens on the works page.
        int pos=b.getInt(TEAM_DETAIL_PART_KEY,TAB_MEMBER);
        // Selection goes through the listener just attached, so the pager also jumps to pos;
        // getTabAt relies on toolbarTab already holding a tab at that index.
        toolbarTab.getTabAt(pos).select();
    }

    /**
     * 设置背景：加载模糊处理后的背景图，同时用作折叠栏的内容遮罩
     */
    private void loadBackgrounds() {
        StatusBarUtils.setStatusBar(this);
        // team_bg is blurred with radius 100 and the result is used as the background of both the
        // header and the whole coordinator layout.
        Glide.with(this).load(Integer.valueOf(R.drawable.team_bg))
                .bitmapTransform(new com.bumptech.glide.load.Transformation[]{new jp.wasabeef.glide.transformations.BlurTransformation(this, 100)}).into(new SimpleTarget<com.bumptech.glide.load.resource.drawable.GlideDrawable>() {
            @Override
            @TargetApi(16)
            public void onResourceReady(com.bumptech.glide.load.resource.drawable.GlideDrawable resource, GlideAnimation<? super com.bumptech.glide.load.resource.drawable.GlideDrawable> glideAnimation) {
                headLayout.setBackground(resource);
                coordinatorLayout.setBackground(resource);
            }
        });

        // The same blurred image is loaded again for the content scrim, which the collapsing
        // layout draws over its content when it collapses.
        Glide.with(this).load(Integer.valueOf(R.drawable.team_bg))
                .bitmapTransform(new com.bumptech.glide.load.Transformation[]{new jp.wasabeef.glide.transformations.BlurTransformation(this, 100)}).into(new SimpleTarget<com.bumptech.glide.load.resource.drawable.GlideDrawable>() {

            @Override
            public void onResourceReady(com.bumptech.glide.load.resource.drawable.GlideDrawable resource, GlideAnimation<? super com.bumptech.glide.load.resource.drawable.GlideDrawable> glideAnimation) {
                collapsingToolbarLayout.setContentScrim(resource);
            }
        });

    }

    /**
     * Both toolbar views share this handler; the binding class forwards their clicks here.
     */
    @OnClick({R.id.toolbar_back, R.id.toolbar_edit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.toolbar_edit:
                showEditMenu();
                break;
        }
    }

    /**
     * Holds the currently open edit menu so MenuClickListener can dismiss it.
     */
    private Dialog dialog;

    /**
     * 点击编辑按钮显示菜单
     */
    private void showEditMenu() {
        dialog = null;
        // Each tap on edit builds a new bottom menu from team_edit_dialog and replaces the
        // previous reference.
        dialog = DialogFactory.showBottomDialog(this, R.layout.team_edit_dialog, R.style.main_menu_animstyle, false);
        Window window = dialog.getWindow();
        MenuClickListener clickListener = new MenuClickListener();
        TextView cancelTv = (TextView) window.findViewById(R.id.cancel);
        TextView editInfo = (TextView) window.findViewById(R.id.edit_info);
        TextView quitTeam = (TextView) window.findViewById(R.id.quit_team);
        TextView managerPlane = (TextView) window.findViewById(R.id.manager_plane);
        TextView managerMember = (TextView) window.findViewById(R.id.manager_member);
        cancelTv.setOnClickListener(clickListener);
        editInfo.setOnClickListener(clickListener);
        // The quit option's label is overwritten with the disband text, so this menu offers
        // disbanding the team.
        quitTeam.setText(getString(R.string.disband_team));
        quitTeam.setOnClickListener(clickListener);
        managerPlane.setOnClickListener(clickListener);
        managerMember.setOnClickListener(clickListener);
    }

    /**
     * Handles the edit menu's options. The menu is dismissed after every click, including cancel,
     * which has no case of its own.
     */
    class MenuClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.edit_info:
                    IntentUtils.startActivity(TeamDetailActivity.this,TeamEditActivity.class);
                    dialog.dismiss();
                    break;
                case R.id.quit_team:
                    // The warning dialog opens first; the menu is closed afterwards by the check
                    // below the switch.
                    showWarningDialog();
                    break;
                case R.id.manager_plane:
                    IntentUtils.startActivity(TeamDetailActivity.this,ManagePlaneActivity.class);
                    break;
                case R.id.manager_member:
                    IntentUtils.startActivity(TeamDetailActivity.this,ManageMemberActivity.class);
                    break;
            }
            // Shared exit path: any option, handled or not, closes the menu.
            if(dialog!=null){
                dialog.dismiss();
            }
        }
    }

    /**
     * 显示解散团队警告框
     */
    private void showWarningDialog() {
        // This local dialog hides the field of the same name, so the listener below dismisses only
        // the warning, never the edit menu.
        Dialog dialog = DialogFactory.showFullScreenDialog(this, R.layout.team_warning_dialog, R.style.main_menu_animstyle, false);
        Window window = dialog.getWindow();
        LinearLayout rootLay = (LinearLayout) window.findViewById(R.id.team_root_ll);
        TextView titleTv = (TextView) window.findViewById(R.id.title);
        TextView contentTv = (TextView) window.findViewById(R.id.content);
        TextView cancelTv = (TextView) window.findViewById(R.id.cancel);
        TextView confirmTv = (TextView) window.findViewById(R.id.confirm);
        // The listener dismisses the warning for any of the three views it is attached to, so
        // tapping the root layout also closes it.
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {

                }
                dialog.dismiss();
            }
        };
        rootLay.setOnClickListener(clickListener);
        cancelTv.setOnClickListener(clickListener);
        confirmTv.setOnClickListener(clickListener);
    }


}
