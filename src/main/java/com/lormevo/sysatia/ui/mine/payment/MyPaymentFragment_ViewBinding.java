/*
 * Connects MyPaymentFragment's myPaymenthList field to the XRecyclerView with id my_publish_list
 * under a given root view, and sets it back to null on unbind.
 */
package com.lormevo.sysatia.ui.mine.payment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormevo.sysatia.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class MyPaymentFragment_ViewBinding implements Unbinder {
    private MyPaymentFragment target;

    @UiThread
    public MyPaymentFragment_ViewBinding(MyPaymentFragment target, View source) {
        this.target = target;

        // Throws if no view has this id or the view found is not an XRecyclerView, so the shared
        // list layout must provide it.
        target.myPaymenthList = Utils.findRequiredViewAsType(source, R.id.my_publish_list, "field 'myPaymenthList'", XRecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        MyPaymentFragment target = this.target;
        // Calling unbind a second time throws instead of silently succeeding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.myPaymenthList = null;
    }
}
