/*
 * ButterKnife binding that fills CreditDetailActivity's toolbar and dashBoard fields from the view
 * tree and routes clicks on dash_board and credit_explain to onViewClicked. The constructor keeps
 * each clicked view in a field so that unbind can detach its listener. unbind clears the fields
 * and listeners, and it may run only once.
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
import com.lormevo.sysatia.widget.DashboardView;

public class CreditDetailActivity_ViewBinding implements Unbinder {
  private CreditDetailActivity target;

  private View view2131231054;

  private View view2131231036;

  @UiThread
  public CreditDetailActivity_ViewBinding(CreditDetailActivity target) {
    // The one-argument form searches the activity's whole decor view, so the layout must already
    // be set or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreditDetailActivity_ViewBinding(final CreditDetailActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // One lookup serves both the field and the click handler, and the quoted text names both in
    // the exception raised if the id is missing.
    view = Utils.findRequiredView(source, R.id.dash_board, "field 'dashBoard' and method 'onViewClicked'");
    target.dashBoard = Utils.castView(view, R.id.dash_board, "field 'dashBoard'", DashboardView.class);
    view2131231054 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.credit_explain, "method 'onViewClicked'");
    view2131231036 = view;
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
    CreditDetailActivity target = this.target;
    // unbind nulls target below, so a second call fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.dashBoard = null;

    view2131231054.setOnClickListener(null);
    view2131231054 = null;
    view2131231036.setOnClickListener(null);
    view2131231036 = null;
  }
}
