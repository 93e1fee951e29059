/*
 * Binds ResetPhoneActivity's toolbar, code field, phone label and two buttons under a root view.
 * Clicks from both buttons go to the single onViewClicked(View), which tells them apart by the
 * clicked view's id. Each button is kept in its own field so unbind can remove its listener;
 * unbind clears all five activity fields and fails if called twice.
 */
package com.lormevo.sysatia.ui.userinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormevo.sysatia.R;

public class ResetPhoneActivity_ViewBinding implements Unbinder {
  private ResetPhoneActivity target;

  private View btnConfirmView;
  private View btnGetCodeView;

  @UiThread public ResetPhoneActivity_ViewBinding(ResetPhoneActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread public ResetPhoneActivity_ViewBinding(final ResetPhoneActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The layout id phone_confirm_et fills the field named phoneResetEt, and btn_confirm below
    // fills btnChange, so ids and field names differ here.
    target.phoneResetEt = Utils.findRequiredViewAsType(source, R.id.phone_confirm_et, "field 'phoneResetEt'", EditText.class);
    View btnConfirm = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnChange' and method 'onViewClicked'");
    target.btnChange = Utils.castView(btnConfirm, R.id.btn_confirm, "field 'btnChange'", Button.class);
    btnConfirmView = btnConfirm;
    // Passing the clicked view lets onViewClicked switch on btn_confirm or btn_get_code. Because
    // of the debouncing, a tap on one button right after a tap on the other is dropped.
    btnConfirm.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.phoneNum = Utils.findRequiredViewAsType(source, R.id.phone_num, "field 'phoneNum'", TextView.class);
    View btnGetCode = Utils.findRequiredView(source, R.id.btn_get_code, "field 'btnGetCode' and method 'onViewClicked'");
    target.btnGetCode = Utils.castView(btnGetCode, R.id.btn_get_code, "field 'btnGetCode'", Button.class);
    btnGetCodeView = btnGetCode;
    btnGetCode.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later call fail the check above.
    this.target = null;

    target.toolbar = null;
    target.phoneResetEt = null;
    target.btnChange = null;
    target.phoneNum = null;
    target.btnGetCode = null;

    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    btnGetCodeView.setOnClickListener(null);
    btnGetCodeView = null;
  }
}
