/*
 * Connects DemandFragment's annotated fields to views found under the given root and sends fab
 * clicks to the fragment's onClick; unbind undoes both.
 */
package com.lormevo.sysatia.ui.main.demand;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormevo.sysatia.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class DemandFragment_ViewBinding implements Unbinder {
  private DemandFragment target;

  private View fabView;

  @UiThread
  public DemandFragment_ViewBinding(DemandFragment target, View source) {
    this.target = target;

    // findRequired lookups throw if the id is missing from the layout, so a layout change without
    // the matching id fails at bind time.
    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.xRecyclerView, "field 'xRecyclerView'", XRecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.fab_fabuxq, "field 'fabFabuxq' and method 'onClick'");
    target.fabFabuxq = Utils.castView(view, R.id.fab_fabuxq, "field 'fabFabuxq'", FloatingActionButton.class);
    // The fab is also kept here so unbind can remove its click listener after the fragment's
    // fields are nulled.
    fabView = view;
    // ButterKnife's debouncing listener drops repeat clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.toolBar_title, "field 'toolBarTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DemandFragment target = this.target;
    // Unbinding twice throws, because target is nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRecyclerView = null;
    target.fabFabuxq = null;
    target.toolBar = null;
    target.toolBarTitle = null;

    fabView.setOnClickListener(null);
    fabView = null;
  }
}
