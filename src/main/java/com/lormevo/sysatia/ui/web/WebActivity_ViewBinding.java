/*
 * Binds WebActivity's four views by id and routes clicks on the share icon to onViewClicked, then
 * clears all of them again in unbind. The constructor must run after the layout is set, because
 * each required-view lookup throws when its id is not found in the source view.
 */
package com.lormevo.sysatia.ui.web;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormevo.sysatia.R;

public class WebActivity_ViewBinding implements Unbinder {
  private WebActivity target;

  /**
   * Kept so unbind can remove the click listener it installed.
   */
  private View menuView;

  @UiThread
  public WebActivity_ViewBinding(WebActivity target) {
    // Uses the window's decor view as the root, so all four ids are searched across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebActivity_ViewBinding(WebActivity target, View source) {
    this.target = target;

    target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.toolBar_title, "field 'toolBarTitle'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.menu_right_operate, "field 'menuRightOperate' and method 'onViewClicked'");
    target.menuRightOperate = Utils.castView(view, R.id.menu_right_operate, "field 'menuRightOperate'", ImageView.class);
    menuView = view;
    // ButterKnife's debouncing listener drops rapid repeated taps, so one burst of taps triggers a
    // single onViewClicked.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBarTitle = null;
    target.toolBar = null;
    target.menuRightOperate = null;
    target.frameLayout = null;

    menuView.setOnClickListener(null);
    menuView = null;
  }
}
