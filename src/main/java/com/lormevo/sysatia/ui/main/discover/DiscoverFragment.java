/*
 * Builds the discover screen. On view creation it installs the toolbar as the host activity's
 * action bar and registers for app-bar offset changes. It then fills a ViewPager with three
 * TopicFragment pages, each tagged with a topic type string, and links the TabLayout to the pager
 * so the tabs follow the pages. Offset callbacks clear the title text once the app bar has
 * collapsed past half its scroll range, and restore it otherwise. The host activity must be a
 * MainActivity, because initView casts getActivity() to it.
 */
package com.lormevo.sysatia.ui.main.discover;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;

import com.lormevo.sysatia.R;
import com.lormevo.sysatia.base.rx.fragment.BaseFragment;
import com.lormevo.sysatia.base.rx.fragment.BaseMvpFragment;
import com.lormevo.sysatia.ui.adapter.DiscoverPagerAdapter;
import com.lormevo.sysatia.ui.main.MainActivity;
import com.lormevo.sysatia.ui.main.discover.topic.TopicFragment;

import java.util.ArrayList;

public class DiscoverFragment extends BaseFragment implements AppBarLayout.OnOffsetChangedListener {



    /**
     * getInstance returns this when it is set, and otherwise returns a new fragment.
     */
    public static DiscoverFragment instance;
    private ArrayList<BaseMvpFragment> topicFragments;

    public static final String TAG = "pxvDiscoverFragment";
    /**
     * These values go into each TopicFragment's arguments under the key discoverTopicType, so page
     * i (1 to 3) gets TOPIC_TYPE_i.
     */
    public static final String TOPIC_TYPE_1="1";
    public static final String TOPIC_TYPE_2="2";
    public static final String TOPIC_TYPE_3="3";


    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;

    public static DiscoverFragment getInstance() {
        return instance == null ? new DiscoverFragment() : instance;
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_discover;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

         // 改变透明Activity背景
        getActivity().getWindow().setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_toolbar));
        ((MainActivity) getActivity()).setSupportActionBar(toolBar);
        ((MainActivity) getActivity()).getSupportActionBar().setDisplayShowTitleEnabled(false);
        appBarLayout.addOnOffsetChangedListener(this);

        // The fragment list must exist before setFragments below. The adapter uses the child
        // fragment manager, so the pages are nested inside this fragment.
        initTopicFragments();
        DiscoverPagerAdapter adapter = new DiscoverPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(adapter);
        adapter.setFragments(topicFragments);
        // Called after the adapter and its fragments are set, so the tabs are built from the pages
        // the pager already has.
        tabLayout.setupWithViewPager(viewPager);

    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // verticalOffset is 0 when the bar is fully expanded and grows negative as it collapses.
        // With a range of 200, an offset of -101 gives 202 > 200 and clears the title, while -100
        // gives 200 and keeps it.
        int totalScrollRange = appBarLayout.getTotalScrollRange();
        if (Math.abs(verticalOffset) * 2 > totalScrollRange) {     //收缩
            tvTitle.setText("");
        } else {                  //展开
            tvTitle.setText(R.string.title_discover);
        }

    }

    /**
     * Creates the three pages in the order 1, 2, 3, each with its own Bundle; this order is the
     * tab order.
     */
    private void initTopicFragments() {
        topicFragments = new ArrayList<>();
        for (int i = 1; i <= 3; i++) {
            TopicFragment fragment = new TopicFragment();
            Bundle bundle = new Bundle();
            switch (i) {
                case 1:
                    bundle.putString("discoverTopicType",TOPIC_TYPE_1);
                    break;
                case 2:
                    bundle.putString("discoverTopicType",TOPIC_TYPE_2);
                    break;
                case 3:
                    bundle.putString("discoverTopicType",TOPIC_TYPE_3);
                    break;
            }
            fragment.setArguments(bundle);
            topicFragments.add(fragment);

        }
    }



}
