package com.lormevo.sysatia.ui.mine.authentication.machine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormevo.sysatia.R;

/**
 * Binds the toolbar and crop_list_rv views of CropListActivity's layout to its fields, using the
 * window decor view when only the activity is given. unbind nulls both fields and throws on a
 * second call, because the first call clears target.
 */
public class CropListActivity_ViewBinding implements Unbinder {
  private CropListActivity target;

  @UiThread
  public CropListActivity_ViewBinding(CropListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CropListActivity_ViewBinding(CropListActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.cropListRv = Utils.findRequiredViewAsType(source, R.id.crop_list_rv, "field 'cropListRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CropListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.cropListRv = null;
  }
}
