/*
 * Feeds a ViewPager from a list of fragments and a matching list of tab titles. Each list is set
 * from outside and followed by a refresh.
 */
package com.lormevo.sysatia.base.adapter;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 选项卡页适配器
 */
public class TabPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;

    public TabPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        // The page count comes from the fragments list only, so the titles list needs at least as
        // many entries as there are fragments.
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Needs setFragments to have been given a non-null list before the pager asks for any
        // page.
        return fragments.get(position);
    }

    private List<String> titles;

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Needs setTitles to have been given a list with an entry for each position below
        // getCount.
        return titles.get(position);
    }

    /**
     * 设置选项卡页里面的Fragment列表
     */
    public void setFragments(List<Fragment> fragments) {
        this.fragments = fragments;
        notifyDataSetChanged();
    }

    /**
     * 设置选项卡页的标题
     */
    public void setTitles(List<String> titles) {
        this.titles = titles;
        notifyDataSetChanged();
    }

}
