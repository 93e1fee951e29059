/*
 * Butter Knife binding that fills MyTeamActivity's toolbar and teamList fields and routes new_team
 * clicks to the no-argument onViewClicked. The new_team view is kept only so unbind can detach its
 * listener. unbind nulls the fields and throws if called a second time.
 */
package com.lormevo.sysatia.ui.mine.team;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormevo.sysatia.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class MyTeamActivity_ViewBinding implements Unbinder {
  private MyTeamActivity target;

  private View newTeamView;

  @UiThread
  public MyTeamActivity_ViewBinding(MyTeamActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyTeamActivity_ViewBinding(final MyTeamActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.teamList = Utils.findRequiredViewAsType(source, R.id.team_list, "field 'teamList'", XRecyclerView.class);
    // new_team has no field on the activity, so only a listener is attached, and the clicked view
    // is not passed on.
    view = Utils.findRequiredView(source, R.id.new_team, "method 'onViewClicked'");
    newTeamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyTeamActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fields set in the constructor are cleared; the activity's other state is left as it
    // is.
    target.toolbar = null;
    target.teamList = null;

    newTeamView.setOnClickListener(null);
    newTeamView = null;
  }
}
