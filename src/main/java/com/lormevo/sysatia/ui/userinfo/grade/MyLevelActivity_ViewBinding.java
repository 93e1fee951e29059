/*
 * Wires MyLevelActivity's annotated fields to its layout views, and connects the back arrow and
 * earn-score views to onViewClicked. Each lookup requires the view to exist with the expected
 * type, and the field name goes into the error raised otherwise. The two clickable views are also
 * kept in their own fields, so unbind can detach their click listeners after nulling every bound
 * field. unbind runs once; a second call throws.
 */
package com.lormevo.sysatia.ui.userinfo.grade;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormevo.sysatia.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyLevelActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null once unbind has run, which the guard in unbind checks.
   */
  private MyLevelActivity target;

  /**
   * Kept only so unbind can remove the listener set on the back arrow; earnScoreView below does
   * the same for the earn-score view.
   */
  private View toolbarBackView;

  private View earnScoreView;

  @UiThread
  public MyLevelActivity_ViewBinding(MyLevelActivity target) {
    // Searches the whole window, so the content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyLevelActivity_ViewBinding(final MyLevelActivity target, View source) {
    this.target = target;

    View view;
    target.headIv = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'headIv'", CircleImageView.class);
    target.headLayout = Utils.findRequiredViewAsType(source, R.id.head_layout, "field 'headLayout'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsingToolbarLayout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator_Layout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.myLevel = Utils.findRequiredViewAsType(source, R.id.my_level, "field 'myLevel'", TextView.class);
    target.nextLevelText = Utils.findRequiredViewAsType(source, R.id.next_level_text, "field 'nextLevelText'", TextView.class);
    target.currentLevel = Utils.findRequiredViewAsType(source, R.id.current_level, "field 'currentLevel'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.nextLevel = Utils.findRequiredViewAsType(source, R.id.next_level, "field 'nextLevel'", TextView.class);
    // Fetched as a plain View first, so the same reference can be cast into the field, stored for
    // unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'onViewClicked'");
    target.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    toolbarBackView = view;
    // DebouncingOnClickListener ignores a further click until the one before it has been handled,
    // so a fast double tap does not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.levelList = Utils.findRequiredViewAsType(source, R.id.level_list, "field 'levelList'", RecyclerView.class);
    // Same pattern as the back arrow: both views call the single onViewClicked, which tells them
    // apart by id.
    view = Utils.findRequiredView(source, R.id.earn_score, "field 'earnScore' and method 'onViewClicked'");
    target.earnScore = Utils.castView(view, R.id.earn_score, "field 'earnScore'", TextView.class);
    earnScoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    MyLevelActivity target = this.target;
    // A null target means unbind already ran, so a second call fails here rather than touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headIv = null;
    target.headLayout = null;
    target.toolbar = null;
    target.collapsingToolbarLayout = null;
    target.appBarLayout = null;
    target.coordinatorLayout = null;
    target.userName = null;
    target.myLevel = null;
    target.nextLevelText = null;
    target.currentLevel = null;
    target.progressBar = null;
    target.nextLevel = null;
    target.toolbarBack = null;
    target.levelList = null;
    target.earnScore = null;

    // The listeners are removed because each one holds the activity through the captured target.
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
    earnScoreView.setOnClickListener(null);
    earnScoreView = null;
  }
}
