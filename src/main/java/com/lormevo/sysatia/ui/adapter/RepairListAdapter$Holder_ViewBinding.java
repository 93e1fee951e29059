/*
 * Attaches the eight text views of a repair part row to RepairListAdapter.Holder and detaches
 * them. Each id is required and cast to TextView at construction, so a layout missing one of them
 * fails when the holder is built. unbind reads target once, nulls it and clears every field.
 * Calling unbind again then throws IllegalStateException.
 */
package com.lormevo.sysatia.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormevo.sysatia.R;

public class RepairListAdapter$Holder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are written here; null after unbind.
   */
  private RepairListAdapter.Holder target;

  @UiThread
  public RepairListAdapter$Holder_ViewBinding(RepairListAdapter.Holder target, View source) {
    this.target = target;

    target.notePartName = Utils.findRequiredViewAsType(source, R.id.note_part_name, "field 'notePartName'", TextView.class);
    target.partName = Utils.findRequiredViewAsType(source, R.id.part_name, "field 'partName'", TextView.class);
    target.partNum = Utils.findRequiredViewAsType(source, R.id.part_num, "field 'partNum'", TextView.class);
    target.partGsf = Utils.findRequiredViewAsType(source, R.id.part_gsf, "field 'partGsf'", TextView.class);
    target.partPrice = Utils.findRequiredViewAsType(source, R.id.part_price, "field 'partPrice'", TextView.class);
    target.partIsProtect = Utils.findRequiredViewAsType(source, R.id.part_is_protect, "field 'partIsProtect'", TextView.class);
    target.partCount = Utils.findRequiredViewAsType(source, R.id.part_count, "field 'partCount'", TextView.class);
    target.partReason = Utils.findRequiredViewAsType(source, R.id.part_reason, "field 'partReason'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RepairListAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any further unbind fail the check above.
    this.target = null;

    target.notePartName = null;
    target.partName = null;
    target.partNum = null;
    target.partGsf = null;
    target.partPrice = null;
    target.partIsProtect = null;
    target.partCount = null;
    target.partReason = null;
  }
}
