/*
 * Connects MyPromiseFragment's myPromiseList field to the XRecyclerView with id my_publish_list
 * under a given root view, and nulls that field on unbind.
 */
package com.lormevo.sysatia.ui.mine.payment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormevo.sysatia.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class MyPromiseFragment_ViewBinding implements Unbinder {
    private MyPromiseFragment target;

    @UiThread
    public MyPromiseFragment_ViewBinding(MyPromiseFragment target, View source) {
        this.target = target;

        // Throws when the id is absent or the view is not an XRecyclerView, so the layout must
        // include it.
        target.myPromiseList = Utils.findRequiredViewAsType(source, R.id.my_publish_list, "field 'myPromiseList'", XRecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        MyPromiseFragment target = this.target;
        // A second unbind throws rather than doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.myPromiseList = null;
    }
}
