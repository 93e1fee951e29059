/*
 * Binds WarningPayPwdActivity's toolbar field and routes taps on the change and forget rows to its
 * onViewClicked through debouncing listeners; unbind undoes both and throws if it is called a
 * second time.
 */
package com.lormevo.sysatia.ui.userinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormevo.sysatia.R;

public class WarningPayPwdActivity_ViewBinding implements Unbinder {
  private WarningPayPwdActivity target;

  private View changePayPwdView;
  private View forgetPayPwdView;

  @UiThread
  public WarningPayPwdActivity_ViewBinding(WarningPayPwdActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WarningPayPwdActivity_ViewBinding(final WarningPayPwdActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.change_pay_pwd, "method 'onViewClicked'");
    // Both rows are kept so that unbind can take their listeners off.
    changePayPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_pay_pwd, "method 'onViewClicked'");
    forgetPayPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WarningPayPwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Set to null first, so the check above makes any later unbind fail.
    this.target = null;

    target.toolbar = null;

    // Removing the listeners stops taps after unbind from calling onViewClicked on the released
    // activity.
    changePayPwdView.setOnClickListener(null);
    changePayPwdView = null;
    forgetPayPwdView.setOnClickListener(null);
    forgetPayPwdView = null;
  }
}
