/*
 * Binds four views of PlaneListActivity by id, looking them up in the activity's decor view or a
 * given root and writing them into its fields; unbind clears those fields and the target, and a
 * second unbind throws IllegalStateException.
 */
package com.lormevo.sysatia.ui.station;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormevo.sysatia.R;

public class PlaneListActivity_ViewBinding implements Unbinder {
  private PlaneListActivity target;

  @UiThread
  public PlaneListActivity_ViewBinding(PlaneListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlaneListActivity_ViewBinding(PlaneListActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field if the id is missing or the view has
    // another type.
    target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.toolBar_title, "field 'toolBarTitle'", TextView.class);
    target.menuRightOperate = Utils.findRequiredViewAsType(source, R.id.menu_right_operate, "field 'menuRightOperate'", ImageView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    PlaneListActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target before the fields makes any later unbind hit the check above.
    this.target = null;

    target.toolBarTitle = null;
    target.menuRightOperate = null;
    target.toolBar = null;
    target.recyclerView = null;
  }
}
