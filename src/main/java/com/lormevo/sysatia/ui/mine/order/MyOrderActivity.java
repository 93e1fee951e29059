/*
 * Shows two tabs, each backed by a fragment in a ViewPager: the first tab shows the user's work
 * orders and the second the demands the user published. initData builds the fragment list and tab
 * titles in matching order and attaches the pager adapter. linkTabAndPager then links the tab
 * strip and pager, so selecting either one moves the other. The toolbar, title and layout are
 * supplied through the ToolbarActivity hooks.
 */
package com.lormevo.sysatia.ui.mine.order;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import com.lormevo.sysatia.R;
import com.lormevo.sysatia.base2.ToolbarActivity;
import com.lormevo.sysatia.model.entities.user.TabEntity;
import com.lormevo.sysatia.ui.mine.order.adapter.TabPagerAdapter;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

/**
 * 我的订单
 */
public class MyOrderActivity extends ToolbarActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    // 标签
    @BindView(R.id.title_tab)
    CommonTabLayout titleTab;
    // 列表
    @BindView(R.id.item_pager)
    ViewPager itemPager;
    // 标签容器
    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<CustomTabEntity>();

    // 子项容器
    private ArrayList<Fragment> fragments = new ArrayList<Fragment>();

    private TabPagerAdapter pagerAdapter;

    private String[] tabTitles;

    @Override
    public Toolbar getToolbar() {
        return toolbar;
    }

    @Override
    public int getTitleRes() {
        return R.string.mine_my_order;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_order;
    }

    @Override
    public void beforeCreate() {

    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // Fragments and titles are added in the same order, so index 0 is the work list and index
        // 1 the publish list on both the pager and the tabs.
        fragments.add(new MyWorkFragment());
        fragments.add(new MyPublishFragment());
        tabTitles = new String[]{getString(R.string.order_work), getString(R.string.order_publish)};

        for (int i = 0; i < tabTitles.length; i++) {
            tabEntities.add(new TabEntity(tabTitles[i]));
        }
        titleTab.setTabData(tabEntities);

        // TabPagerAdapter receives this fragment list, so the list must stay filled while the
        // pager shows pages.
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragments);
        itemPager.setAdapter(pagerAdapter);

        linkTabAndPager();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Emptying the lists drops this activity's references to the tab entries and fragments.
        tabEntities.clear();
        fragments.clear();
    }

    /**
     * Keeps tabs and pages in step both ways: a tab tap sets the pager page, and a swipe sets the
     * current tab. The final setCurrentItem(0) opens the screen on the first page.
     */
    private void linkTabAndPager() {
        titleTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                itemPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        itemPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Updates the tab strip when the user swipes instead of tapping.
                titleTab.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        itemPager.setCurrentItem(0);
    }
}
