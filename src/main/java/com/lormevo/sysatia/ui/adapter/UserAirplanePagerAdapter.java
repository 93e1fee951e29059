/*
 * Builds the pages for a user's airplanes. Page 0 is always an add-airplane page, and data entry i
 * is shown on page i+1. setAirplaneList rebuilds the fragment list from scratch, using a fake page
 * for fly state 6 and a flyer page for every other state. getItem then attaches the matching
 * airplane record as arguments when the pager asks for that page. getItemPosition returns
 * POSITION_NONE, so each refresh recreates every page.
 */
package com.lormevo.sysatia.ui.adapter;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.lormevo.sysatia.model.entities.airplane.UserAirplaneList;
import com.lormevo.sysatia.widget.airplane.AddAirplaneFragment;
import com.lormevo.sysatia.widget.airplane.FakeAirplaneFragment;
import com.lormevo.sysatia.widget.airplane.FlyerAirplaneFragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UserAirplanePagerAdapter extends FragmentStatePagerAdapter
{
    /**
     * The list is empty until setAirplaneList runs, so getCount is 0 and getItem is never reached
     * while airplaneList is still null.
     */
    public List<Fragment> fragments = new ArrayList<>();
    private int currentPosition;
    private UserAirplaneList airplaneList;

    public UserAirplanePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = fragments.get(position);
        // Pages are offset by one from the data: page 3 gets data entry 2. Page 0 and empty data
        // get no arguments.
        if(position>0&&airplaneList.getData()!=null&&airplaneList.getData().size()>0){
            Bundle bundle = new Bundle();
            bundle.putSerializable("airplaneData",(Serializable) airplaneList.getData().get(position-1));
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    /**
     * Ignoring the saved state means pages after recreation come only from the next
     * setAirplaneList call.
     */
    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    public void setAirplaneList(UserAirplaneList airplaneList) {
        this.airplaneList = airplaneList;
        // Clearing first drops the fragments from any previous list, so only the new list's pages
        // remain.
        fragments.clear();
        // Both null and empty data give the add page alone. Data with fly states 6 and 1 gives
        // Add, Fake and Flyer pages, in that order.
        if (airplaneList.getData() != null) {
            fragments.add(new AddAirplaneFragment());
            List<UserAirplaneList.DataBean> data = airplaneList.getData();
            if (data != null&&data.size()>0) {
                    for (int i = 0; i < data.size(); i++) {
                        if(6==data.get(i).getFlyState()){
                            FakeAirplaneFragment fakeAirplaneFragment=new FakeAirplaneFragment();
                            fragments.add(fakeAirplaneFragment);
                        }else{
                            FlyerAirplaneFragment flyerAirplaneFragment=new FlyerAirplaneFragment();
                            fragments.add(flyerAirplaneFragment);
                        }
                }
            }
        } else {
            fragments.add(new AddAirplaneFragment());
        }
        notifyDataSetChanged();
    }

}
