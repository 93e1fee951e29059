package com.lormevo.sysatia.base.adapter;

import android.support.annotation.ac;
import android.support.v4.app.Fragment;
import android.support.v4.app.ag;
import android.support.v4.app.aj;

import java.util.List;

/**
 * 选项卡页适配器
 */
public class TabPagerAdapter extends aj {

    private List<Fragment> fragments;

    public TabPagerAdapter(ag fm) {
        super(fm);
    }

    @Override
    public int b() {
        // Null fragments means zero pages.
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public Fragment a(int position) {
        return fragments.get(position);
    }

    private List<String> titles;

    @ac
    @Override
    public CharSequence c(int position) {
        // Titles must be set and hold an entry for every page. A null or shorter list throws here.
        return titles.get(position);
    }

    /**
     * 设置选项卡页里面的Fragment列表
     */
    public void setFragments(List<Fragment> fragments) {
        this.fragments = fragments;
        c();
    }

    /**
     * 设置选项卡页的标题
     */
    public void setTitles(List<String> titles) {
        this.titles = titles;
        c();
    }

}
