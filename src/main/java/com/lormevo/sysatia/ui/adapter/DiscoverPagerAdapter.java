/*
 * Pages a caller-supplied list of fragments under three fixed tab titles. destroyItem is
 * overridden to do nothing, so the base class never removes or saves the state of a page once it
 * has been created. setFragments replaces the list and refreshes the pager.
 */
package com.lormevo.sysatia.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.lormevo.sysatia.base.rx.fragment.BaseMvpFragment;

import java.util.ArrayList;

public class DiscoverPagerAdapter extends FragmentStatePagerAdapter
{
    public static final String FRAGMENT_TAG = "yzxDiscoverFragment";
    private ArrayList<BaseMvpFragment> fragments;
    /**
     * Titles are indexed by position, so a list of more than three fragments makes getPageTitle
     * throw ArrayIndexOutOfBoundsException from position 3 onward.
     */
    private String[] titles =new String[]{"瞰天下","植保说","习武堂"};

    public DiscoverPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // pages are kept instead of being destroyed
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    //获得页标题
    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public int getCount() {
        // A null list gives an empty pager until setFragments is called.
        return fragments == null ? 0 : fragments.size();
    }

    public void setFragments(ArrayList<BaseMvpFragment> fragments) {
        this.fragments = fragments;
        notifyDataSetChanged();
    }

}
