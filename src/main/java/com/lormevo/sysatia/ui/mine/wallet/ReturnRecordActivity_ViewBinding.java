/*
 * Looks up the activity's toolbar and record list by id when constructed, and sets both fields
 * back to null in unbind.
 */
package com.lormevo.sysatia.ui.mine.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormevo.sysatia.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class ReturnRecordActivity_ViewBinding implements Unbinder {
  private ReturnRecordActivity target;

  @UiThread
  public ReturnRecordActivity_ViewBinding(ReturnRecordActivity target) {
    // Searches the window's decor view, so this must run after the content view is set.
    // findRequiredViewAsType throws if an id is not found there.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReturnRecordActivity_ViewBinding(ReturnRecordActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recordRecycler = Utils.findRequiredViewAsType(source, R.id.record_recycler, "field 'recordRecycler'", SwipeMenuRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReturnRecordActivity target = this.target;
    // A second unbind finds target already null and throws, so bindings can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recordRecycler = null;
  }
}
