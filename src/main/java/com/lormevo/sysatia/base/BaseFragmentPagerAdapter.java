package com.lormevo.sysatia.base;

import android.support.annotation.ac;
import android.support.v4.app.Fragment;
import android.support.v4.app.ag;
import android.support.v4.app.aj;

import java.util.List;

public class BaseFragmentPagerAdapter extends aj {
    public static final String TAG = "BaseFragmentPagerAdapter";
    private List<Fragment> fragments;
    private List<String> titles;

    public BaseFragmentPagerAdapter(ag fm) {
        super(fm);
    }

    @Override
    public Fragment a(int position) {
        return fragments.get(position);
    }

    @Override
    public int b() {
        // Null fragments count as 0 pages.
        return fragments == null ? 0 : fragments.size();
    }

    @ac
    @Override
    public CharSequence c(int position) {
        // With no titles, every page title is null. Otherwise titles needs an entry for each page
        // position.
        return titles == null ? null : titles.get(position);
    }

    public void setFragments(@ac List<Fragment> fragments) {
        this.fragments = fragments;
        c();
    }

    public void setTitles(List<String> titles) {
        this.titles = titles;
        c();
    }
}
