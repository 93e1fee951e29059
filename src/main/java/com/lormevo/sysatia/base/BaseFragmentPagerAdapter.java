/*
 * Pager adapter whose pages and tab titles are supplied as lists after construction; each setter
 * swaps the list and calls notifyDataSetChanged so the pager asks again for the count.
 */
package com.lormevo.sysatia.base;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class BaseFragmentPagerAdapter extends FragmentPagerAdapter {
    public static final String TAG = "BaseFragmentPagerAdapter";
    private List<Fragment> fragments;
    private List<String> titles;

    public BaseFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // A null fragment list reports zero pages until setFragments is called.
        return fragments == null ? 0 : fragments.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are optional, but when set they must cover every page position or get throws.
        return titles == null ? null : titles.get(position);
    }

    public void setFragments(@Nullable List<Fragment> fragments) {
        this.fragments = fragments;
        notifyDataSetChanged();
    }

    public void setTitles(List<String> titles) {
        this.titles = titles;
        notifyDataSetChanged();
    }
}
