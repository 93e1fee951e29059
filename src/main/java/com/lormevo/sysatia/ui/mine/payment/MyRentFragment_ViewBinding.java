/*
 * Butter Knife-style binder for MyRentFragment: the constructor finds my_publish_list in the
 * source view, checks that it is an XRecyclerView and stores it in myDepositList, and unbind
 * clears both that field and the stored target.
 */
package com.lormevo.sysatia.ui.mine.payment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormevo.sysatia.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class MyRentFragment_ViewBinding implements Unbinder {
    private MyRentFragment target;

    @UiThread
    public MyRentFragment_ViewBinding(MyRentFragment target, View source) {
        this.target = target;

        target.myDepositList = Utils.findRequiredViewAsType(source, R.id.my_publish_list, "field 'myDepositList'", XRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyRentFragment target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.myDepositList = null;
    }
}
