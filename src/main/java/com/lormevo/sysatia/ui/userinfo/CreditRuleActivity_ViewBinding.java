/*
 * ButterKnife binding that assigns CreditRuleActivity's toolbar and plusDetail fields from the
 * view tree and registers no click handlers. unbind nulls both fields and throws if it is called a
 * second time.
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

public class CreditRuleActivity_ViewBinding implements Unbinder {
  private CreditRuleActivity target;

  @UiThread
  public CreditRuleActivity_ViewBinding(CreditRuleActivity target) {
    // This form uses the decor view, so the layout must already be set or the required lookups
    // throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreditRuleActivity_ViewBinding(CreditRuleActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.plusDetail = Utils.findRequiredViewAsType(source, R.id.plus_detail, "field 'plusDetail'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreditRuleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail the check above.
    this.target = null;

    target.toolbar = null;
    target.plusDetail = null;
  }
}
