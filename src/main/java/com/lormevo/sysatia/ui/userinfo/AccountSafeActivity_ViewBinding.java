/*
 * Binds AccountSafeActivity's view fields from its layout and routes clicks on the phone, login
 * password and payment password rows to onViewClicked. It keeps each clicked view so unbind can
 * detach its listener. unbind then nulls every field and may run only once.
 */
package com.lormevo.sysatia.ui.userinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.lormevo.sysatia.R;

public class AccountSafeActivity_ViewBinding implements Unbinder {
  private AccountSafeActivity target;

  private View accountPhoneView;
  private View loginPassView;
  private View payPassView;

  @UiThread
  public AccountSafeActivity_ViewBinding(AccountSafeActivity target) {
    // Without an explicit root, views are looked up in the activity's window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountSafeActivity_ViewBinding(final AccountSafeActivity target, View source) {
    this.target = target;

    // The findRequired helpers throw if the id is absent; the quoted text names the field or
    // method in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.account_phone, "field 'accountPhone' and method 'onViewClicked'");
    target.accountPhone = Utils.castView(view, R.id.account_phone, "field 'accountPhone'", SuperTextView.class);
    accountPhoneView = view;
    // The debouncing listener drops rapid repeated clicks before forwarding to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_phoneNum, "field 'tvPhoneNum'", TextView.class);
    // login_pass and pay_pass have no field in the activity; only the view reference is kept, so
    // unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.login_pass, "method 'onViewClicked'");
    loginPassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_pass, "method 'onViewClicked'");
    payPassView = view;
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
    AccountSafeActivity target = this.target;
    // Clearing target first makes a second unbind fail fast instead of nulling fields that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.accountPhone = null;
    target.tvPhoneNum = null;

    // Listeners are removed so the views no longer reach the activity through the click handlers.
    accountPhoneView.setOnClickListener(null);
    accountPhoneView = null;
    loginPassView.setOnClickListener(null);
    loginPassView = null;
    payPassView.setOnClickListener(null);
    payPassView = null;
  }
}
