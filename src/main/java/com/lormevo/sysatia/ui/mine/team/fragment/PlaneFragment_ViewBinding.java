/*
 * Finds PlaneFragment's XRecyclerView by the id recyclerView and fails if it is missing or not an
 * XRecyclerView. unbind sets that field back to null.
 */
package com.lormevo.sysatia.ui.mine.team.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormevo.sysatia.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class PlaneFragment_ViewBinding implements Unbinder {
    private PlaneFragment target;

    @UiThread
    public PlaneFragment_ViewBinding(PlaneFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", XRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PlaneFragment target = this.target;
        // Throws on a second unbind because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
