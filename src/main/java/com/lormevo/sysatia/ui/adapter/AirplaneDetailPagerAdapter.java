/*
 * Pages a caller-supplied list of fragments in a view pager, titled from a parallel list, and
 * gives every page the same airplane detail record as its arguments. Each setter swaps one field
 * and calls notifyDataSetChanged. Because getItemPosition returns POSITION_NONE, the pager then
 * rebuilds its pages, and instantiateItem attaches the current airplaneData again. Titles are
 * looked up by position, so the titles list must be at least as long as the fragments list.
 */
package com.lormevo.sysatia.ui.adapter;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.lormevo.sysatia.base2.BaseFragment;
import com.lormevo.sysatia.model.entities.airplane.AirplaneDetail;

import java.util.ArrayList;

public class AirplaneDetailPagerAdapter extends FragmentStatePagerAdapter
{
    private ArrayList<BaseFragment> fragments;
    private ArrayList<String> titles;
    private AirplaneDetail.DataBean airplaneData;

    public AirplaneDetailPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The base call either reuses a live fragment or obtains one from getItem. The new Bundle
        // then replaces any earlier arguments, so a later setAirplaneData reaches every page on
        // the next rebuild.
        BaseFragment fragment = (BaseFragment) super.instantiateItem(container, position);
        Bundle bundle = new Bundle();
        bundle.putSerializable("airplaneData", airplaneData);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        // saved fragment state is not restored
    }

    @Override
    public int getItemPosition(Object object)
    {
        //用于刷新viewpager当中的fragment
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        // A null list gives an empty pager, so the setters may be called in any order.
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles == null ? null : titles.get(position);
    }

    public void setFragments(ArrayList<BaseFragment> fragments) {
        this.fragments = fragments;
        notifyDataSetChanged();
    }

    public void setTitles(ArrayList<String> titles) {
        this.titles = titles;
        notifyDataSetChanged();
    }

    public void setAirplaneData(AirplaneDetail.DataBean airplaneData) {
        this.airplaneData = airplaneData;
        notifyDataSetChanged();
    }
}
