/*
 * Binds CheckPayPwdActivity's toolbar and payment-password box from its layout, throwing if either
 * id is missing. unbind nulls both and may run only once.
 */
package com.lormevo.sysatia.ui.userinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormevo.sysatia.R;
import com.lormevo.sysatia.widget.PayPwdEditText;

public class CheckPayPwdActivity_ViewBinding implements Unbinder {
  private CheckPayPwdActivity target;

  @UiThread
  public CheckPayPwdActivity_ViewBinding(CheckPayPwdActivity target) {
    // The decor view serves as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckPayPwdActivity_ViewBinding(CheckPayPwdActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.payPassCheckEt = Utils.findRequiredViewAsType(source, R.id.pay_pass_check_et, "field 'payPassCheckEt'", PayPwdEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckPayPwdActivity target = this.target;
    // Clearing target first makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.payPassCheckEt = null;
  }
}
