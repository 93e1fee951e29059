/*
 * Fills ChangePayPwdActivity's toolbar, both payment-password boxes and the warning text from its
 * layout, throwing if any id is missing. unbind nulls the same fields and refuses a second call.
 */
package com.lormevo.sysatia.ui.userinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormevo.sysatia.R;
import com.lormevo.sysatia.widget.PayPwdEditText;

public class ChangePayPwdActivity_ViewBinding implements Unbinder {
  private ChangePayPwdActivity target;

  @UiThread
  public ChangePayPwdActivity_ViewBinding(ChangePayPwdActivity target) {
    // The lookup root defaults to the window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePayPwdActivity_ViewBinding(ChangePayPwdActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.payPassChangeSet = Utils.findRequiredViewAsType(source, R.id.pay_pass_change_set, "field 'payPassChangeSet'", PayPwdEditText.class);
    target.payPassChangeConfirm = Utils.findRequiredViewAsType(source, R.id.pay_pass_change_confirm, "field 'payPassChangeConfirm'", PayPwdEditText.class);
    target.warningMsg1 = Utils.findRequiredViewAsType(source, R.id.warning_msg1, "field 'warningMsg1'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePayPwdActivity target = this.target;
    // target is cleared first so a repeat unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.payPassChangeSet = null;
    target.payPassChangeConfirm = null;
    target.warningMsg1 = null;
  }
}
