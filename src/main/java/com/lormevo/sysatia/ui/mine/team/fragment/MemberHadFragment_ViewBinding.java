/*
 * Finds MemberHadFragment's XRecyclerView by the id had_recyclerView, not recyclerView, and fails
 * if it is missing or of another type. unbind sets the field back to null.
 */
package com.lormevo.sysatia.ui.mine.team.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormevo.sysatia.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class MemberHadFragment_ViewBinding implements Unbinder {
    private MemberHadFragment target;

    @UiThread
    public MemberHadFragment_ViewBinding(MemberHadFragment target, View source) {
        this.target = target;

        target.hadRecyclerView = Utils.findRequiredViewAsType(source, R.id.had_recyclerView, "field 'hadRecyclerView'", XRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MemberHadFragment target = this.target;
        // A second unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.hadRecyclerView = null;
    }
}
