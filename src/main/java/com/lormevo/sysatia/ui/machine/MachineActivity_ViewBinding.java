/*
 * Looks up MachineActivity's views by id, stores them in its fields, and wires the back and date
 * buttons to onViewClicked; unbind undoes all of this. Each lookup is a required one, so a layout
 * lacking any of these ids fails during construction, naming the field in the message. Clicks pass
 * through DebouncingOnClickListener, which ignores rapid repeat clicks before forwarding them.
 */
package com.lormevo.sysatia.ui.machine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormevo.sysatia.R;

public class MachineActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private MachineActivity target;

  /**
   * The two clickable views are kept so that unbind can detach their listeners after the
   * activity's fields are nulled.
   */
  private View btnDateView;
  private View ivBackView;

  @UiThread
  public MachineActivity_ViewBinding(MachineActivity target) {
    // Uses the window's decor view as the search root, so it must run after the activity's content
    // view is set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MachineActivity_ViewBinding(final MachineActivity target, View source) {
    this.target = target;

    View view;
    target.ivBackground = Utils.findRequiredViewAsType(source, R.id.iv_background, "field 'ivBackground'", ImageView.class);
    target.tvMachineName = Utils.findRequiredViewAsType(source, R.id.tv_machine_name, "field 'tvMachineName'", TextView.class);
    target.tvMachineState = Utils.findRequiredViewAsType(source, R.id.tv_machine_state, "field 'tvMachineState'", TextView.class);
    target.tvMachineType = Utils.findRequiredViewAsType(source, R.id.tv_machine_type, "field 'tvMachineType'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // The date button is fetched as a plain View first, because the same reference is kept for its
    // listener and then cast for the field.
    view = Utils.findRequiredView(source, R.id.btn_date, "field 'btnDate' and method 'onViewClicked'");
    target.btnDate = Utils.castView(view, R.id.btn_date, "field 'btnDate'", Button.class);
    btnDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsingToolbarLayout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.tvStationName = Utils.findRequiredViewAsType(source, R.id.tv_station_name, "field 'tvStationName'", TextView.class);
    target.tvUsedToCrop = Utils.findRequiredViewAsType(source, R.id.tv_used_to_crop, "field 'tvUsedToCrop'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.layoutToolbar = Utils.findRequiredViewAsType(source, R.id.layout_toolbar, "field 'layoutToolbar'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MachineActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBackground = null;
    target.tvMachineName = null;
    target.tvMachineState = null;
    target.tvMachineType = null;
    target.ivHead = null;
    target.tvName = null;
    target.btnDate = null;
    target.collapsingToolbarLayout = null;
    target.appBarLayout = null;
    target.swipeRefresh = null;
    target.tvStationName = null;
    target.tvUsedToCrop = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.layoutToolbar = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so the views
    // no longer reference it.
    btnDateView.setOnClickListener(null);
    btnDateView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
