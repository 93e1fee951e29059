/*
 * Binds the fragment's xRecyclerView field to the view with that id inside the given root, and
 * clears the field on unbind. A second unbind throws IllegalStateException.
 */
package com.lormevo.sysatia.ui.demand2.process.bidding;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormevo.sysatia.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class DemandBiddingFragment_ViewBinding implements Unbinder {
    private DemandBiddingFragment target;

    @UiThread
    public DemandBiddingFragment_ViewBinding(DemandBiddingFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the layout lacks this id or the view is not an
        // XRecyclerView.
        target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.xRecyclerView, "field 'xRecyclerView'", XRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DemandBiddingFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.xRecyclerView = null;
    }
}
