/*
 * Binds PhoneShowActivity's toolbar and phone text view under a root view, and hooks the change
 * button, which has no field of its own, to onViewClicked. unbind releases the two fields and the
 * listener, and may run only once.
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

import com.lormevo.sysatia.R;

public class PhoneShowActivity_ViewBinding implements Unbinder {
  private PhoneShowActivity target;

  /**
   * The only handle on the change button, kept so unbind can remove its listener.
   */
  private View btnChangeView;

  @UiThread public PhoneShowActivity_ViewBinding(PhoneShowActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread public PhoneShowActivity_ViewBinding(final PhoneShowActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    // Throws when the layout lacks btn_change, naming the method in the message because no field
    // is bound.
    View btnChange = Utils.findRequiredView(source, R.id.btn_change, "method 'onViewClicked'");
    btnChangeView = btnChange;
    btnChange.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PhoneShowActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.phone = null;

    btnChangeView.setOnClickListener(null);
    btnChangeView = null;
  }
}
