/*
 * Connects the four views of an AllPlaneListAdapter row to the holder's fields and later
 * disconnects them. The constructor looks up each id in the row view and fails, naming the field,
 * if one is missing or has the wrong type. unbind sets the fields back to null and may run only
 * once.
 */
package com.lormevo.sysatia.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormevo.sysatia.R;
import com.lormevo.sysatia.widget.SquareImageView;

public class AllPlaneListAdapter$Holder_ViewBinding implements Unbinder {
  private AllPlaneListAdapter.Holder target;

  @UiThread
  public AllPlaneListAdapter$Holder_ViewBinding(AllPlaneListAdapter.Holder target, View source) {
    this.target = target;

    target.ivPlane = Utils.findRequiredViewAsType(source, R.id.iv_plane, "field 'ivPlane'", SquareImageView.class);
    target.tvPlaneCode = Utils.findRequiredViewAsType(source, R.id.tv_plane_code, "field 'tvPlaneCode'", TextView.class);
    target.tvPlaneType = Utils.findRequiredViewAsType(source, R.id.tv_plane_type, "field 'tvPlaneType'", TextView.class);
    target.tvPlaneState = Utils.findRequiredViewAsType(source, R.id.tv_plane_state, "field 'tvPlaneState'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllPlaneListAdapter.Holder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // target is cleared before the fields are, so a second unbind call hits the guard above and
    // throws.
    this.target = null;

    target.ivPlane = null;
    target.tvPlaneCode = null;
    target.tvPlaneType = null;
    target.tvPlaneState = null;
  }
}
