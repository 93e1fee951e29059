/*
 * Shows each demand row's views in the holder's fields by looking each one up by id in the given
 * row view. unbind then clears those fields and drops the holder reference. The holder has working
 * views only between construction and unbind, and unbind may run just once.
 */
package com.lormevo.sysatia.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormevo.sysatia.R;
import com.sysatia.widget.simpleview.SimpleTitleDesView;

public class DemandAdapter$DemandHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields get filled; it is set to null by unbind, which is how a repeated
   * unbind is detected.
   */
  private DemandAdapter.DemandHolder b;

  @UiThread
  public DemandAdapter$DemandHolder_ViewBinding(DemandAdapter.DemandHolder target, View source) {
    this.b = target;

    // Every lookup here is required: if the row lacks the id, or the view is not of the named
    // type, findRequiredViewAsType throws and names the quoted field in its message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvUnitPrice = Utils.findRequiredViewAsType(source, R.id.tv_unit_price, "field 'tvUnitPrice'", TextView.class);
    target.ivEnsure = Utils.findRequiredViewAsType(source, R.id.iv_ensure, "field 'ivEnsure'", ImageView.class);
    target.stdvDistance = Utils.findRequiredViewAsType(source, R.id.stdv_distance, "field 'stdvDistance'", SimpleTitleDesView.class);
    target.stdvArea = Utils.findRequiredViewAsType(source, R.id.stdv_area, "field 'stdvArea'", SimpleTitleDesView.class);
    target.stdvCrop = Utils.findRequiredViewAsType(source, R.id.stdv_crop, "field 'stdvCrop'", SimpleTitleDesView.class);
    target.stdvDate = Utils.findRequiredViewAsType(source, R.id.stdv_date, "field 'stdvDate'", SimpleTitleDesView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DemandAdapter.DemandHolder target = b;
    // A second unbind fails here instead of quietly clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    b = null;

    target.tvTitle = null;
    target.tvState = null;
    target.tvUnitPrice = null;
    target.ivEnsure = null;
    target.stdvDistance = null;
    target.stdvArea = null;
    target.stdvCrop = null;
    target.stdvDate = null;
  }
}
