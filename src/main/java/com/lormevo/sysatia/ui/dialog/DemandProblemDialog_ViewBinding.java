/*
 * Fills the four TextView fields of DemandProblemDialog from an inflated view and clears them
 * again on unbind, in the ButterKnife binding pattern.
 */
package com.lormevo.sysatia.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormevo.sysatia.R;

public class DemandProblemDialog_ViewBinding implements Unbinder {
  private DemandProblemDialog target;

  @UiThread
  public DemandProblemDialog_ViewBinding(DemandProblemDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not a TextView, and the
    // message names the field.
    target.noteHaveProblem = Utils.findRequiredViewAsType(source, R.id.note_have_problem, "field 'noteHaveProblem'", TextView.class);
    target.tvFreezeMoney = Utils.findRequiredViewAsType(source, R.id.tv_freeze_money, "field 'tvFreezeMoney'", TextView.class);
    target.tvContactUs = Utils.findRequiredViewAsType(source, R.id.tv_contact_us, "field 'tvContactUs'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DemandProblemDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind call fail the check above and throw.
    this.target = null;

    target.noteHaveProblem = null;
    target.tvFreezeMoney = null;
    target.tvContactUs = null;
    target.tvCancel = null;
  }
}
