/*
 * Binds MyMachineActivity's toolbar and machine list from the window's decor view or from a given
 * root; no click listeners are set, so unbind only clears the two fields.
 */
package com.lormevo.sysatia.ui.mine.authentication.machine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormevo.sysatia.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class MyMachineActivity_ViewBinding implements Unbinder {
  private MyMachineActivity target;

  @UiThread
  public MyMachineActivity_ViewBinding(MyMachineActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyMachineActivity_ViewBinding(MyMachineActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException if either id is missing or if its view has a different class.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.myMachineRv = Utils.findRequiredViewAsType(source, R.id.my_machine_rv, "field 'myMachineRv'", SwipeMenuRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMachineActivity target = this.target;
    // A second call to unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.myMachineRv = null;
  }
}
