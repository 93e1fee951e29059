/*
 * Supplies a fixed list of fragments as the pages of a ViewPager. getItem returns the fragment at
 * each page position and getCount returns the list size, so the list must hold one fragment per
 * tab, in tab order.
 */
package com.lormevo.sysatia.ui.mine.order.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;

public class TabPagerAdapter extends FragmentPagerAdapter implements XRecyclerView.LoadingListener{

    private ArrayList<Fragment> fragments;

    public TabPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // The same instance is returned for a position every time; the list is never rebuilt here.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }
}
