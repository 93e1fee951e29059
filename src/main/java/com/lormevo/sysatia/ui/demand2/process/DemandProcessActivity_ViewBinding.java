/*
 * Binds the activity's toolbar field to the view with id toolbar, found either in a given root or
 * in the window's decor view, and clears the field again on unbind.
 */
package com.lormevo.sysatia.ui.demand2.process;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormevo.sysatia.R;

public class DemandProcessActivity_ViewBinding implements Unbinder {
    private DemandProcessActivity target;

    @UiThread
    public DemandProcessActivity_ViewBinding(DemandProcessActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DemandProcessActivity_ViewBinding(DemandProcessActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DemandProcessActivity target = this.target;
        // A second unbind throws, because the first one drops the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
    }
}
