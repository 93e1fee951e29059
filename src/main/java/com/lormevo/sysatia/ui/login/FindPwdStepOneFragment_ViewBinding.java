/*
 * Connects FindPwdStepOneFragment to its view tree. Both EditTexts are looked up by id and
 * assigned to the fragment. Each of the two buttons is stored in its field and also given a
 * debouncing listener that forwards to onClick. The button views are kept here as well, so that
 * unbind can remove their listeners after clearing the fragment's four fields. A second unbind
 * throws because target is already null.
 */
package com.lormevo.sysatia.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormevo.sysatia.R;

public class FindPwdStepOneFragment_ViewBinding implements Unbinder {
  private FindPwdStepOneFragment target;

  private View viewGetCheckNum;

  private View viewFindPwdNext;

  @UiThread
  public FindPwdStepOneFragment_ViewBinding(final FindPwdStepOneFragment target, View source) {
    this.target = target;

    View view;
    target.etFindPwdPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_find_pwd_phone_num, "field 'etFindPwdPhoneNum'", EditText.class);
    target.etCheckNum = Utils.findRequiredViewAsType(source, R.id.et_check_num, "field 'etCheckNum'", EditText.class);
    // findRequiredView followed by castView is used because this view fills a field and also
    // carries a click method; the description string names both in any error.
    view = Utils.findRequiredView(source, R.id.btn_get_check_num, "field 'btnGetCheckNum' and method 'onClick'");
    target.btnGetCheckNum = Utils.castView(view, R.id.btn_get_check_num, "field 'btnGetCheckNum'", Button.class);
    viewGetCheckNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_find_pwd_next, "field 'btnFindPwdNext' and method 'onClick'");
    target.btnFindPwdNext = Utils.castView(view, R.id.btn_find_pwd_next, "field 'btnFindPwdNext'", Button.class);
    viewFindPwdNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FindPwdStepOneFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any repeated call hits the check above.
    this.target = null;

    target.etFindPwdPhoneNum = null;
    target.etCheckNum = null;
    target.btnGetCheckNum = null;
    target.btnFindPwdNext = null;

    viewGetCheckNum.setOnClickListener(null);
    viewGetCheckNum = null;
    viewFindPwdNext.setOnClickListener(null);
    viewFindPwdNext = null;
  }
}
