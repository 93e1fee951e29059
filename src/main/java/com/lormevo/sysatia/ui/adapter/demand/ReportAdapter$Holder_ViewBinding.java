/*
 * Binds the report row holder's checkbox from the row view and clears it again on unbind.
 */
package com.lormevo.sysatia.ui.adapter.demand;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormevo.sysatia.R;

public class ReportAdapter$Holder_ViewBinding implements Unbinder {
  private ReportAdapter.Holder target;

  @UiThread
  public ReportAdapter$Holder_ViewBinding(ReportAdapter.Holder target, View source) {
    this.target = target;

    // Fails with an exception if the row has no CheckBox with the checkBox id.
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportAdapter.Holder target = this.target;
    // Unbinding twice throws, because the first call dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkBox = null;
  }
}
