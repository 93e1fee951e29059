/*
 * Connects FindPwdStepTwoFragment to its layout by looking up the two eye CheckBoxes, the two
 * ClearEditText password fields and the confirm button, and assigning each to the fragment's
 * field. No listeners are attached here; the fragment wires them itself in initData. unbind nulls
 * the same five fields and throws if the binding was already cleared.
 */
package com.lormevo.sysatia.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormevo.sysatia.R;
import com.lormevo.sysatia.widget.ClearEditText;

public class FindPwdStepTwoFragment_ViewBinding implements Unbinder {
  private FindPwdStepTwoFragment target;

  @UiThread
  public FindPwdStepTwoFragment_ViewBinding(FindPwdStepTwoFragment target, View source) {
    this.target = target;

    // Each lookup is required, so a missing id or wrong view type fails here, with the field name
    // in the error.
    target.resetEye = Utils.findRequiredViewAsType(source, R.id.reset_eye, "field 'resetEye'", CheckBox.class);
    target.confirmEye = Utils.findRequiredViewAsType(source, R.id.confirm_eye, "field 'confirmEye'", CheckBox.class);
    target.pwdReset = Utils.findRequiredViewAsType(source, R.id.pwd_reset, "field 'pwdReset'", ClearEditText.class);
    target.pwdConfirm = Utils.findRequiredViewAsType(source, R.id.pwd_confirm, "field 'pwdConfirm'", ClearEditText.class);
    target.btnFindPwdConfirm = Utils.findRequiredViewAsType(source, R.id.btn_find_pwd_confirm, "field 'btnFindPwdConfirm'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindPwdStepTwoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.resetEye = null;
    target.confirmEye = null;
    target.pwdReset = null;
    target.pwdConfirm = null;
    target.btnFindPwdConfirm = null;
  }
}
