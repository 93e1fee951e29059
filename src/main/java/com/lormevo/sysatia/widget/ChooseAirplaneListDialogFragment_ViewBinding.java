/*
 * Assigns the RecyclerView and RelativeLayout fields of ChooseAirplaneListDialogFragment from the
 * inflated dialog view and sets them to null on unbind, in the ButterKnife binding pattern.
 */
package com.lormevo.sysatia.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormevo.sysatia.R;

public class ChooseAirplaneListDialogFragment_ViewBinding implements Unbinder {
  private ChooseAirplaneListDialogFragment target;

  @UiThread
  public ChooseAirplaneListDialogFragment_ViewBinding(ChooseAirplaneListDialogFragment target,
      View source) {
    this.target = target;

    // Throws if recyclerView or relativeLayout is missing or has another type, and the message
    // names the field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relativeLayout, "field 'relativeLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseAirplaneListDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeat unbind throw.
    this.target = null;

    target.recyclerView = null;
    target.relativeLayout = null;
  }
}
