/*
 * Connects DemandProcessActivity's annotated view fields to views found under a source view and
 * routes clicks on the finish, evaluate and problem views to its onViewClicked. The constructor
 * does all binding at once and keeps the three clickable views so unbind can detach their
 * listeners and null every field it set. Unbind may run only once per instance.
 */
package com.lormevo.sysatia.ui.demand.process;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormevo.sysatia.R;
import com.lormevo.sysatia.widget.stepview.HorizontalStepView;

public class DemandProcessActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; null afterwards marks the binding as released.
   */
  private DemandProcessActivity target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View finishCheckView;

  private View goEvaluateView;

  private View haveProblemView;

  @UiThread
  public DemandProcessActivity_ViewBinding(DemandProcessActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DemandProcessActivity_ViewBinding(final DemandProcessActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with the quoted field name when the id is missing or the view has the
    // wrong type, so a layout lacking any of these ids fails at bind time.
    target.toolBarTitle = Utils.findRequiredViewAs(source, R.id.toolBar_title, "field 'toolBarTitle'", TextView.class);
    target.menuRightOperate = Utils.findRequiredViewAs(source, R.id.menu_right_operate, "field 'menuRightOperate'", ImageView.class);
    target.toolBar = Utils.findRequiredViewAs(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.imageView = Utils.findRequiredViewAs(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.tvOrderNote = Utils.findRequiredViewAs(source, R.id.tv_order_note, "field 'tvOrderNote'", TextView.class);
    target.stepView = Utils.findRequiredViewAs(source, R.id.stepView, "field 'stepView'", HorizontalStepView.class);
    // Each button is found once, cast into its field and also given a click listener; the
    // description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.btn_finish_check, "field 'btnFinishCheck' and method 'onViewClicked'");
    target.btnFinishCheck = Utils.castView(view, R.id.btn_finish_check, "field 'btnFinishCheck'", Button.class);
    finishCheckView = view;
    // DebouncingOnClickListener ignores a further click that arrives before the previous one is
    // released, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_go_evaluate, "field 'btnGoEvaluate' and method 'onViewClicked'");
    target.btnGoEvaluate = Utils.castView(view, R.id.btn_go_evaluate, "field 'btnGoEvaluate'", Button.class);
    goEvaluateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // No field receives this view, only the listener.
    view = Utils.findRequiredView(source, R.id.tv_have_problem, "method 'onViewClicked'");
    haveProblemView = view;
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
    DemandProcessActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBarTitle = null;
    target.menuRightOperate = null;
    target.toolBar = null;
    target.imageView = null;
    target.tvOrderNote = null;
    target.stepView = null;
    target.btnFinishCheck = null;
    target.btnGoEvaluate = null;

    // Removing the listeners drops the views' references to the activity held inside them.
    finishCheckView.setOnClickListener(null);
    finishCheckView = null;
    goEvaluateView.setOnClickListener(null);
    goEvaluateView = null;
    haveProblemView.setOnClickListener(null);
    haveProblemView = null;
  }
}
