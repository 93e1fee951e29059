/*
 * Fills the eight view fields of MyWorkAdapter.DemandHolder from an item_order row and clears them
 * again on unbind. The constructor runs when DemandHolder calls ButterKnife.bind. Each lookup
 * requires its view to exist with the given type. A layout that lacks one of these ids therefore
 * fails when the holder is created, not later in onBindViewHolder.
 */
package com.lormevo.sysatia.ui.mine.order.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormevo.sysatia.R;
import com.sysatia.widget.simpleview.SimpleTitleDesView;

public class MyWorkAdapter$DemandHolder_ViewBinding implements Unbinder {
  private MyWorkAdapter.DemandHolder target;

  @UiThread
  public MyWorkAdapter$DemandHolder_ViewBinding(MyWorkAdapter.DemandHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the expected class;
    // the quoted text names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvUnitPrice = Utils.findRequiredViewAsType(source, R.id.tv_unit_price, "field 'tvUnitPrice'", TextView.class);
    target.ivEnsure = Utils.findRequiredViewAsType(source, R.id.iv_ensure, "field 'ivEnsure'", ImageView.class);
    target.stdvDistance = Utils.findRequiredViewAsType(source, R.id.stdv_distance, "field 'stdvDistance'", SimpleTitleDesView.class);
    target.stdvArea = Utils.findRequiredViewAsType(source, R.id.stdv_area, "field 'stdvArea'", SimpleTitleDesView.class);
    target.stdvCrop = Utils.findRequiredViewAsType(source, R.id.stdv_crop, "field 'stdvCrop'", SimpleTitleDesView.class);
    target.stdvDate = Utils.findRequiredViewAsType(source, R.id.stdv_date, "field 'stdvDate'", SimpleTitleDesView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    MyWorkAdapter.DemandHolder target = this.target;
    // Once target has been nulled, another unbind throws rather than clearing an already-cleared
    // holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
