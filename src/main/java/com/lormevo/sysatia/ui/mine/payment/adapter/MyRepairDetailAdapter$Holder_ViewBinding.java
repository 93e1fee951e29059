/*
 * Connects a MyRepairDetailAdapter.Holder to the eight TextViews in its row and later releases
 * them. The constructor looks up each id under the source view and stores the result in the
 * matching holder field. unbind() clears those fields again and works only once per binder.
 */
package com.lormevo.sysatia.ui.mine.payment.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormevo.sysatia.R;

public class MyRepairDetailAdapter$Holder_ViewBinding implements Unbinder {
  private MyRepairDetailAdapter.Holder target;

  @UiThread
  public MyRepairDetailAdapter$Holder_ViewBinding(MyRepairDetailAdapter.Holder target, View source) {
    this.target = target;

    // Each lookup fails with an error quoting the given field description when source lacks the id
    // or the view is not a TextView, so a layout change shows up at bind time.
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
    MyRepairDetailAdapter.Holder target = this.target;
    // A second call throws here, because the first call set target to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
