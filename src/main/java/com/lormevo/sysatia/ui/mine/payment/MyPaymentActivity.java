/*
 * Hosts the payment screens as a ViewPager of five list fragments, with a sliding tab strip
 * showing one title per page. initData builds the pages and titles in matching order and attaches
 * the pager. It then optionally jumps to the page given by the "tag" intent extra, and only after
 * that links the tab strip to the pager.
 */
package com.lormevo.sysatia.ui.mine.payment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;

import butterknife.BindView;

import com.lormevo.sysatia.R;
import com.lormevo.sysatia.base2.ToolbarActivity;
import com.lormevo.sysatia.ui.mine.order.adapter.TabPagerAdapter;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;

/**
 * 功    能：缴费管理
 */
public class MyPaymentActivity extends ToolbarActivity{

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.item_pager)
    ViewPager itemPager;
    @BindView(R.id.title_tab)
    SlidingTabLayout titleTab;

    /**
     * Pages in tab order; the fragment at index i is shown under titles[i].
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private String[] titles;//tab名称列表
    private TabPagerAdapter pagerAdapter;

    @Override
    public Toolbar getToolbar() {
        return toolbar;
    }

    @Override
    public int getTitleRes() {
        return R.string.mine_my_payment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_payment;
    }

    @Override
    public void beforeCreate() {

    }

    @Override
    public void initViews() {
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // This order fixes the page indices, so a "tag" of 2 opens MyDepositFragment.
        fragments.add(new MyPaymentFragment());
        fragments.add(new MyRentFragment());
        fragments.add(new MyDepositFragment());
        fragments.add(new MyRepairFragment());
        fragments.add(new MyPromiseFragment());
        // Five titles, one per fragment above; the two counts must stay equal.
        titles = new String[]{getString(R.string.pay_title_paylist),getString(R.string.pay_title_planelist),getString(R.string.pay_title_depositlist),getString(R.string.pay_title_repair),getString(R.string.work_promise_money)};
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragments);
        // The adapter is set before setCurrentItem so the jump has pages to move to.
        itemPager.setAdapter(pagerAdapter);
        if (intent != null) {
            String truck = intent.getStringExtra("tag");
            if (!TextUtils.isEmpty(truck)) {
                int i = 0;
                try {
                    // A non-numeric tag is logged and leaves i at 0, which keeps the first page.
                    i = Integer.parseInt(truck);
                }catch (NumberFormatException e){
                    Log.i("logger","NumberFormatException");
                }
                // Page 0 is already current, and 5 or more would be past the last page. A tag of
                // "3", for example, selects MyRepairFragment.
                if (i != 0 && i < 5) {
                    itemPager.setCurrentItem(i);
                }
            }
        }
        // Linked after the pager has its adapter, current page and titles.
        titleTab.setViewPager(itemPager,titles);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the page list when the activity is destroyed.
        fragments.clear();
    }

}
