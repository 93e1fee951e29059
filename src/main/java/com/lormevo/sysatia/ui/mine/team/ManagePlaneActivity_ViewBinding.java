/*
 * Butter Knife binding that looks up planeRv and attaches click listeners on new_team and back,
 * both calling onViewClicked with the clicked view. Only planeRv is a field on the activity. The
 * two clickable views are kept here so unbind can remove their listeners.
 */
package com.lormevo.sysatia.ui.mine.team;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormevo.sysatia.R;

public class ManagePlaneActivity_ViewBinding implements Unbinder {
  private ManagePlaneActivity target;

  private View newTeamView;
  private View backView;

  @UiThread
  public ManagePlaneActivity_ViewBinding(ManagePlaneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManagePlaneActivity_ViewBinding(final ManagePlaneActivity target, View source) {
    this.target = target;

    View view;
    target.planeRv = Utils.findRequiredViewAsType(source, R.id.plane_rv, "field 'planeRv'", RecyclerView.class);
    // Bound by method only, so the view is found but not cast or stored on the activity.
    view = Utils.findRequiredView(source, R.id.new_team, "method 'onViewClicked'");
    newTeamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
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
    ManagePlaneActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.planeRv = null;

    newTeamView.setOnClickListener(null);
    newTeamView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
