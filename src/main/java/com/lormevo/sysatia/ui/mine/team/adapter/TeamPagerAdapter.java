/*
 * Supplies the team pager with fragments from the given list and fixed titles for members, planes
 * and work. The page count comes from the three titles, not from the list. The list therefore
 * needs at least three fragments in matching order, or getItem throws for a missing index.
 */
package com.lormevo.sysatia.ui.mine.team.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.lormevo.sysatia.R;

import java.util.ArrayList;

public class TeamPagerAdapter extends FragmentPagerAdapter {

    private ArrayList<Fragment> fragments;
    private String[] titles;
    private Context context;


    public TeamPagerAdapter(Context context, FragmentManager fm, ArrayList<Fragment> fragments) {
        super(fm);
        this.context = context;
        this.fragments = fragments;
        titles = new String[]{context.getString(R.string.team_member),
                context.getString(R.string.team_plane), context.getString(R.string.team_work)};
    }

    @Override
    public Fragment getItem(int i) {
        // Returns the fragment stored at index i. The pager asks for it only when that page's
        // fragment has not already been added.
        return fragments.get(i);
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles follow the same order as the fragments: 0 is members, 1 is planes, 2 is work.
        return titles[position];
    }
}
