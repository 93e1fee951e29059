/*
 * Binds MyWorkFragment's myWorkList field to the R.id.my_work_list view inside the source view,
 * and clears that field again on unbind.
 */
package com.lormevo.sysatia.ui.mine.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormevo.sysatia.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class MyWorkFragment_ViewBinding implements Unbinder {
  private MyWorkFragment target;

  @UiThread
  public MyWorkFragment_ViewBinding(MyWorkFragment target, View source) {
    this.target = target;

    target.myWorkList = Utils.findRequiredViewAsType(source, R.id.my_work_list, "field 'myWorkList'", XRecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    MyWorkFragment target = this.target;
    // The first unbind sets target to null, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myWorkList = null;
  }
}
