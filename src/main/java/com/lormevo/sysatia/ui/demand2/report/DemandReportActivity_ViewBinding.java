/*
 * Attaches DemandReportActivity's toolbar title, toolbar, list and report button from its layout,
 * and sends button clicks to onViewClicked. Each lookup is required and typed, so a missing or
 * wrongly typed view fails during binding. The button view is also kept in btnReportView so that
 * unbind can remove its click listener. unbind then nulls every field and the target, so a second
 * call throws IllegalStateException.
 */
package com.lormevo.sysatia.ui.demand2.report;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormevo.sysatia.R;

public class DemandReportActivity_ViewBinding implements Unbinder {
  private DemandReportActivity target;

  private View btnReportView;

  @UiThread
  public DemandReportActivity_ViewBinding(DemandReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DemandReportActivity_ViewBinding(final DemandReportActivity target, View source) {
    this.target = target;

    View view;
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_report, "field 'btnReport' and method 'onViewClicked'");
    target.btnReport = Utils.castView(view, R.id.btn_report, "field 'btnReport'", Button.class);
    btnReportView = view;
    // DebouncingOnClickListener filters taps that come in quick succession, so a fast double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DemandReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.toolbar = null;
    target.recyclerView = null;
    target.btnReport = null;

    // The listener holds the activity, so it is removed before the stored view reference is
    // dropped.
    btnReportView.setOnClickListener(null);
    btnReportView = null;
  }
}
