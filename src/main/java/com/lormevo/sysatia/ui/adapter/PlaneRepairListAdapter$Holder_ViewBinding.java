/*
 * Connects the eight views of a repair list row to the fields of PlaneRepairListAdapter.Holder and
 * releases them again. The constructor finds each id in the row view and casts it to the field's
 * type; line is kept as a plain View and is not cast. unbind clears target first, so a second call
 * finds it null and throws IllegalStateException.
 */
package com.lormevo.sysatia.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormevo.sysatia.R;

public class PlaneRepairListAdapter$Holder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; its null state is the only guard against a repeated
   * unbind.
   */
  private PlaneRepairListAdapter.Holder target;

  @UiThread
  public PlaneRepairListAdapter$Holder_ViewBinding(PlaneRepairListAdapter.Holder target,
      View source) {
    this.target = target;

    target.numText = Utils.findRequiredViewAsType(source, R.id.num_text, "field 'numText'", TextView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.repairContent = Utils.findRequiredViewAsType(source, R.id.repair_content, "field 'repairContent'", TextView.class);
    target.payStatus = Utils.findRequiredViewAsType(source, R.id.pay_status, "field 'payStatus'", TextView.class);
    target.rl1 = Utils.findRequiredViewAsType(source, R.id.rl_1, "field 'rl1'", RelativeLayout.class);
    target.moneyText = Utils.findRequiredViewAsType(source, R.id.money_text, "field 'moneyText'", TextView.class);
    target.moneyNum = Utils.findRequiredViewAsType(source, R.id.money_num, "field 'moneyNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlaneRepairListAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.numText = null;
    target.num = null;
    target.line = null;
    target.repairContent = null;
    target.payStatus = null;
    target.rl1 = null;
    target.moneyText = null;
    target.moneyNum = null;
  }
}
