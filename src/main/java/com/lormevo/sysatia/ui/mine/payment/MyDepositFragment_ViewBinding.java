/*
 * Connects MyDepositFragment's myDepositList field to the XRecyclerView with id my_publish_list
 * found under a given root view, and clears that field again on unbind.
 */
package com.lormevo.sysatia.ui.mine.payment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormevo.sysatia.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class MyDepositFragment_ViewBinding implements Unbinder {
    private MyDepositFragment target;

    @UiThread
    public MyDepositFragment_ViewBinding(MyDepositFragment target, View source) {
        this.target = target;

        // Throws if the root has no view with this id or the view is not an XRecyclerView, so the
        // fragment's layout must contain it.
        target.myDepositList = Utils.findRequiredViewAsType(source, R.id.my_publish_list, "field 'myDepositList'", XRecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        MyDepositFragment target = this.target;
        // A second unbind fails loudly instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.myDepositList = null;
    }
}
