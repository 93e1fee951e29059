/*
 * Connects UnPayRepairListActivity to its layout. It finds the title and list views by id in the
 * given root and assigns them, and it sends clicks on the back icon to onViewClicked through a
 * debouncing listener. The one-argument constructor searches the activity window's decor view.
 * unbind clears those fields and the listener, and it throws if called again.
 */
package com.lormevo.sysatia.ui.airplane.repair.unpaylist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormevo.sysatia.R;

public class UnPayRepairListActivity_ViewBinding implements Unbinder {
  private UnPayRepairListActivity target;

  /**
   * Held so that unbind can remove its click listener.
   */
  private View viewBack;

  @UiThread
  public UnPayRepairListActivity_ViewBinding(UnPayRepairListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UnPayRepairListActivity_ViewBinding(final UnPayRepairListActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is not passed on, because onViewClicked takes no argument.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UnPayRepairListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind fails at the check above.
    this.target = null;

    target.tvTitle = null;
    target.recyclerView = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
