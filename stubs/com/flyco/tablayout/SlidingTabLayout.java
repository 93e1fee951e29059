// Stand-in for the unserved FlycoTabLayout library (com.flyco.tablayout); it is not the library.
// Only the members this app uses.
package com.flyco.tablayout;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.Arrays;

/**
 * A tab row tied to a ViewPager: a tap on a tab turns the pager to its page, and turning the pager
 * makes its page's tab current.
 */
public class SlidingTabLayout extends CommonTabLayout {

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPager(final ViewPager viewPager, String[] titles) {
        setTitles(Arrays.asList(titles));
        setCurrentTab(viewPager.getCurrentItem());
        setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setCurrentTab(position);
            }
        });
    }
}
