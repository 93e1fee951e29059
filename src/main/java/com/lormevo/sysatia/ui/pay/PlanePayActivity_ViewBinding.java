/*
 * Binds PlanePayActivity's toolbar, title and plane-list fields to views looked up by id under a
 * root view, and unbind sets them back to null. findRequiredViewAsType fails when a view is
 * missing or has the wrong type, and a second unbind throws because the target is already cleared.
 */
package com.lormevo.sysatia.ui.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormevo.sysatia.R;

public class PlanePayActivity_ViewBinding implements Unbinder {
  private PlanePayActivity target;

  @UiThread
  public PlanePayActivity_ViewBinding(PlanePayActivity target) {
    // Uses the window's decor view as the root so that any view in the activity layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlanePayActivity_ViewBinding(PlanePayActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.planeRecyclerview = Utils.findRequiredViewAsType(source, R.id.plane_recyclerview, "field 'planeRecyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlanePayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.title = null;
    target.planeRecyclerview = null;
  }
}
