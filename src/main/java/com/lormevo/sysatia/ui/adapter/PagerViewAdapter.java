/*
 * Pages a fixed list of ready-made Views. instantiateItem adds the view at a position to the pager
 * and returns that view as the page key, which is why isViewFromObject compares by identity;
 * destroyItem removes it again.
 */
package com.lormevo.sysatia.ui.adapter;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class PagerViewAdapter extends PagerAdapter
{
    private List<View> views;

    public PagerViewAdapter(List<View> views, Activity activity) {
        this.views = views;
    }

    @Override
    public int getCount() {
        // A null list passed to the constructor makes this throw a NullPointerException.
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A View can have only one parent, so addView throws IllegalStateException if this view is
        // still attached to another container.
        container.addView(views.get(position));
        return views.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(views.get(position));
    }

    @Override
    public int getItemPosition(Object object) {
        return super.getItemPosition(object);
    }
}
