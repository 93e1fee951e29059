/*
 * Binds MyTransferActivity's toolbar and transfer list from the inflated layout, and unbind sets
 * both back to null; a second unbind throws, since the target is cleared on the first call.
 */
package com.lormevo.sysatia.ui.mine.transfer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormevo.sysatia.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class MyTransferActivity_ViewBinding implements Unbinder {
    private MyTransferActivity target;

    @UiThread
    public MyTransferActivity_ViewBinding(MyTransferActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyTransferActivity_ViewBinding(MyTransferActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // Both lookups throw if the id is missing or the view is not of the given type, so a
        // mismatched layout fails here.
        target.transferList = Utils.findRequiredViewAsType(source, R.id.transfer_list, "field 'transferList'", XRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyTransferActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.transferList = null;
    }
}
