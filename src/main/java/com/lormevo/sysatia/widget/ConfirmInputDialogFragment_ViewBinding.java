/*
 * Connects ConfirmInputDialogFragment to its layout. It looks up six views and stores them in the
 * fragment's fields, and attaches click listeners to the cancel and confirm views that forward to
 * onViewClicked. unbind reverses both steps by clearing the fields and removing the listeners, and
 * it may run only once.
 */
package com.lormevo.sysatia.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormevo.sysatia.R;

public class ConfirmInputDialogFragment_ViewBinding implements Unbinder {
  private ConfirmInputDialogFragment target;

  /**
   * Kept so unbind can remove the listeners it set on these views.
   */
  private View cancelView;
  private View confirmView;

  @UiThread
  public ConfirmInputDialogFragment_ViewBinding(final ConfirmInputDialogFragment target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type; the string names the
    // field in that error.
    target.tvUnitPrice = Utils.findRequiredViewAsType(source, R.id.tv_unit_price, "field 'tvUnitPrice'", TextView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvCanEarn = Utils.findRequiredViewAsType(source, R.id.tv_can_earn, "field 'tvCanEarn'", TextView.class);
    target.etOrderMianji = Utils.findRequiredViewAsType(source, R.id.et_order_mianji, "field 'etOrderMianji'", EditText.class);
    target.tvNoteMushu = Utils.findRequiredViewAsType(source, R.id.tv_note_mushu, "field 'tvNoteMushu'", TextView.class);
    target.layoutEditGetMu = Utils.findRequiredViewAsType(source, R.id.layout_edit_get_mu, "field 'layoutEditGetMu'", LinearLayout.class);
    View view;
    // The description string names the target method in the error raised when tv_cancel is
    // missing.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    cancelView = view;
    // DebouncingOnClickListener is the ButterKnife listener that drops rapid repeat clicks before
    // calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmInputDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUnitPrice = null;
    target.tvLeft = null;
    target.tvCanEarn = null;
    target.etOrderMianji = null;
    target.tvNoteMushu = null;
    target.layoutEditGetMu = null;

    // Removing the listeners stops these views from calling into the fragment after unbinding and
    // drops their reference to it.
    cancelView.setOnClickListener(null);
    cancelView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
