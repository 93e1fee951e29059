/*
 * Butter Knife-style binder for MyRepairFragment: the constructor finds my_publish_list as an
 * XRecyclerView and assigns it to myRepairList, and unbind sets that field back to null, which the
 * fragment's null checks test for.
 */
package com.lormevo.sysatia.ui.mine.payment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormevo.sysatia.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class MyRepairFragment_ViewBinding implements Unbinder {
    private MyRepairFragment target;

    @UiThread
    public MyRepairFragment_ViewBinding(MyRepairFragment target, View source) {
        this.target = target;

        target.myRepairList = Utils.findRequiredViewAsType(source, R.id.my_publish_list, "field 'myRepairList'", XRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyRepairFragment target = this.target;
        // Throws on a repeated unbind, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.myRepairList = null;
    }
}
