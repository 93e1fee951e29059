package com.lormevo.sysatia.ui.mine.news;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;

import butterknife.BindView;

import com.lormevo.sysatia.R;
import com.lormevo.sysatia.base2.RequestView;
import com.lormevo.sysatia.base.rx.factory.RequiresPresenter;
import com.lormevo.sysatia.base.rx.view.BaseActivity;
import com.lormevo.sysatia.model.entities.BaseResponseBody;
import com.lormevo.sysatia.model.entities.user.RedPointInfo;
import com.lormevo.sysatia.model.entities.user.TabEntity;
import com.lormevo.sysatia.model.state.StateInfo;
import com.lormevo.sysatia.ui.mine.news.presenter.CancelPresenter;
import com.lormevo.sysatia.ui.mine.order.adapter.TabPagerAdapter;
import com.lormevo.sysatia.util.JsonUtils;
import com.lormevo.sysatia.util.SpUtils;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * Message center with two tabs, mentions and system news. Opening it clears the stored unread
 * count.
 */
@RequiresPresenter(value = CancelPresenter.class)
public class NewsActivity extends BaseActivity<RequestView<BaseResponseBody>, CancelPresenter> implements RequestView<BaseResponseBody> {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.item_pager)
    ViewPager itemPager;

    @BindView(R.id.title_tab)
    CommonTabLayout titleTab;

    private String[] titles;
    private TabPagerAdapter pagerAdapter;
    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private CancelPresenter presenter;

    @Override
    public Toolbar getToolbar() {
        return toolbar;
    }

    @Override
    public int getTitleResId() {
        return R.string.news_center;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_order;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initAfter(Bundle savedInstanceState) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        presenter = getPresenter();
        // Fragment order must match the titles array below, because tab i shows fragment i.
        fragments.add(new CommentAtFragment());
        fragments.add(new SystemNewsFragment());
        titles = new String[]{getString(R.string.comment_at_me), getString(R.string.news_of_system)};
        for (int i = 0; i < titles.length; i++) {
            tabEntities.add(new TabEntity(titles[i]));
        }
        titleTab.setTabData(tabEntities);
        // The pager and the tab strip each follow the other's selection, so they stay in step.
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragments);
        itemPager.setAdapter(pagerAdapter);
        initTabAndPager();
        // Reports the visit through the presenter. The result arrives in showData.
        presenter.cancel(userInfo.getUserId(), 8);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        tabEntities.clear();
        fragments.clear();
    }

    private void initTabAndPager() {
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
                titleTab.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        itemPager.setCurrentItem(0);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showNetworkError() {

    }

    @Override
    public void showData(BaseResponseBody baseResponseBody) {
        // The stored user info carries the unread count. It is set to 0 and written back, then a
        // StateInfo(1) event is posted so other screens can update. If nothing is stored, nothing
        // is changed or posted.
        String unread = SpUtils.getString("baseUserInfo", null);
        if (!TextUtils.isEmpty(unread)) {
            RedPointInfo info = JsonUtils.fromJson(unread, RedPointInfo.class);
            info.getData().setF_UnRead(0);
            SpUtils.putString("baseUserInfo", JsonUtils.toJson(info));
            EventBus.getDefault().post(new StateInfo(1));
        }

    }

    @Override
    public void showError(String message) {

    }
}
