/*
 * Connects FlowActivity's eight view fields to views in its layout and routes clicks on the
 * calculate button to onViewClicked. unbind clears the fields and the listener again. Every lookup
 * is required, so a missing id or a view of the wrong type fails at bind time with a message
 * naming the field. The untyped button view is kept in its own field, so its listener can be
 * removed after the typed field has been nulled.
 */
package com.lormevo.sysatia.ui.main.discover.tools;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormevo.sysatia.R;

public class FlowActivity_ViewBinding implements Unbinder {
  private FlowActivity target;

  private View btnCalculateView;

  @UiThread
  public FlowActivity_ViewBinding(FlowActivity target) {
    // Searches from the window's decor view, so the binding covers the activity's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FlowActivity_ViewBinding(final FlowActivity target, View source) {
    this.target = target;

    View view;
    target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.toolBar_title, "field 'toolBarTitle'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.etMyyyl = Utils.findRequiredViewAsType(source, R.id.et_myyyl, "field 'etMyyyl'", EditText.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.etSpeed = Utils.findRequiredViewAsType(source, R.id.et_speed, "field 'etSpeed'", EditText.class);
    target.etPf = Utils.findRequiredViewAsType(source, R.id.et_pf, "field 'etPf'", EditText.class);
    // The message names both the field and the click method, because this one view serves both of
    // them.
    view = Utils.findRequiredView(source, R.id.btn_calculate, "field 'btnCalculate' and method 'onViewClicked'");
    target.btnCalculate = Utils.castView(view, R.id.btn_calculate, "field 'btnCalculate'", Button.class);
    btnCalculateView = view;
    // Debouncing lets only one click through until the main thread resets it, so a fast double tap
    // computes once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FlowActivity target = this.target;
    // Guards against a second unbind, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBarTitle = null;
    target.toolBar = null;
    target.etMyyyl = null;
    target.textView = null;
    target.etSpeed = null;
    target.etPf = null;
    target.btnCalculate = null;
    target.tvResult = null;

    // Clearing the click listener releases the anonymous class that holds the activity.
    btnCalculateView.setOnClickListener(null);
    btnCalculateView = null;
  }
}
