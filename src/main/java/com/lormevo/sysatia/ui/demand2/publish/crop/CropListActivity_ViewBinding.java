/*
 * Attaches CropListActivity's title, toolbar and list fields to views in its layout, and detaches
 * them again. The one-argument constructor searches the activity's decor view. Each lookup is
 * required and cast to the field's type, so a missing or wrongly typed view fails at bind time.
 * unbind nulls the fields and clears the target, so a second call throws IllegalStateException.
 */
package com.lormevo.sysatia.ui.demand2.publish.crop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormevo.sysatia.R;

public class CropListActivity_ViewBinding implements Unbinder {
  private CropListActivity target;

  @UiThread
  public CropListActivity_ViewBinding(CropListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CropListActivity_ViewBinding(CropListActivity target, View source) {
    this.target = target;

    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CropListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.toolbar = null;
    target.recyclerView = null;
  }
}
