/*
 * Binds RankActivity's list, toolbar title and toolbar fields to views found by id and sets them
 * to null on unbind; the one-argument constructor searches the activity's decor view. A second
 * unbind throws IllegalStateException because the activity reference is already cleared.
 */
package com.lormevo.sysatia.ui.mine.reward.rank;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormevo.sysatia.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class RankActivity_ViewBinding implements Unbinder {
    private RankActivity activity;

    @UiThread
    public RankActivity_ViewBinding(RankActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public RankActivity_ViewBinding(RankActivity rankActivity, View view) {
        this.activity = rankActivity;
        // A missing id or a view of another type makes this lookup throw, naming the field.
        rankActivity.xRecyclerView = Utils.findRequiredViewAsType(view, R.id.xRecyclerView, "field 'xRecyclerView'", XRecyclerView.class);
        rankActivity.toolBarTitle = Utils.findRequiredViewAsType(view, R.id.toolBar_title, "field 'toolBarTitle'", TextView.class);
        rankActivity.toolBar = Utils.findRequiredViewAsType(view, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RankActivity rankActivity = this.activity;
        if (rankActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Clearing the reference first is what lets a later unbind call detect the double
            // unbind.
            this.activity = null;
            rankActivity.xRecyclerView = null;
            rankActivity.toolBarTitle = null;
            rankActivity.toolBar = null;
        }
    }
}
