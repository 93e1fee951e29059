/*
 * Connects TeamSimpleActivity's five tappable views to its onViewClicked method, and unbind undoes
 * that. Each view is found under a root view and given a ButterKnife DebouncingOnClickListener,
 * which ignores rapid repeat clicks before forwarding the view to the activity. unbind clears the
 * target first, so a second call throws. It then removes every listener and view reference so the
 * activity is no longer held.
 */
package com.lormevo.sysatia.ui.mine.team;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormevo.sysatia.R;

public class TeamSimpleActivity_ViewBinding implements Unbinder {
  private TeamSimpleActivity target;

  private View memberAllView;
  private View planeAllView;
  private View workAllView;
  private View backView;
  private View editView;

  @UiThread
  public TeamSimpleActivity_ViewBinding(TeamSimpleActivity target) {
    // Uses the window's decor view as the lookup root, so the ids are searched across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamSimpleActivity_ViewBinding(final TeamSimpleActivity target, View source) {
    this.target = target;

    // findRequiredView throws when the id is absent under source. The text names the bound method
    // for that error message.
    memberAllView = Utils.findRequiredView(source, R.id.member_all, "method 'onViewClicked'");
    memberAllView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    planeAllView = Utils.findRequiredView(source, R.id.plane_all, "method 'onViewClicked'");
    planeAllView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    workAllView = Utils.findRequiredView(source, R.id.work_all, "method 'onViewClicked'");
    workAllView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    backView = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    editView = Utils.findRequiredView(source, R.id.edit, "method 'onViewClicked'");
    editView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners drops the anonymous classes, which hold the final target parameter.
    memberAllView.setOnClickListener(null);
    memberAllView = null;
    planeAllView.setOnClickListener(null);
    planeAllView = null;
    workAllView.setOnClickListener(null);
    workAllView = null;
    backView.setOnClickListener(null);
    backView = null;
    editView.setOnClickListener(null);
    editView = null;
  }
}
