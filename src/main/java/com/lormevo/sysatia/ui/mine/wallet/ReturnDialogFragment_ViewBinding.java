/*
 * Binds ReturnDialogFragment's amount field to the inflated dialog view and wires its cancel and
 * confirm views to onViewClicked through debouncing click listeners. unbind clears the field and
 * both listeners and may be called only once.
 */
package com.lormevo.sysatia.ui.mine.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormevo.sysatia.R;

public class ReturnDialogFragment_ViewBinding implements Unbinder {
  private ReturnDialogFragment target;

  private View cancelView;

  private View confirmView;

  /**
   * source is the view passed to ButterKnife.bind in onCreateDialog; each of the three ids must be
   * present in it or the lookup throws.
   */
  @UiThread
  public ReturnDialogFragment_ViewBinding(final ReturnDialogFragment target, View source) {
    this.target = target;

    View view;
    target.etAirplaneNum = Utils.findRequiredViewAsType(source, R.id.et_airplane_num, "field 'etAirplaneNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReturnDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind throw instead of clearing twice; the fragment
    // nulls its unbinder after calling it, so onDestroyView does not call it twice.
    this.target = null;

    target.etAirplaneNum = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
