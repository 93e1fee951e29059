/*
 * Connects AirplaneFragment's annotated fields to the views in its inflated layout, and routes
 * clicks on the recharge, add-airplane and menu views to onViewClicked. The constructor must run
 * with the fragment's root view as source. ButterKnife's findRequiredView calls throw if an id is
 * missing from the layout. unbind reverses every assignment and listener, and it can run only once
 * per binding.
 */
package com.lormevo.sysatia.ui.main.airplane;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormevo.sysatia.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class AirplaneFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private AirplaneFragment target;

  /**
   * The clickable views are kept so unbind can remove their listeners after the fragment's fields
   * are cleared.
   */
  private View viewRecharge;

  private View viewAddAirplane;

  private View viewMenuOperate;

  @UiThread
  public AirplaneFragment_ViewBinding(final AirplaneFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup finds the id under source and casts it to the field's type. The description
    // string names the field in the exception thrown when the view is missing or of the wrong
    // type.
    target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.toolBar_title, "field 'toolBarTitle'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.layoutNoAirplane = Utils.findRequiredViewAsType(source, R.id.layout_no_airplane, "field 'layoutNoAirplane'", RelativeLayout.class);
    target.layoutStation = Utils.findRequiredViewAsType(source, R.id.layout_station, "field 'layoutStation'", RelativeLayout.class);
    target.layoutFlyer = Utils.findRequiredViewAsType(source, R.id.layout_flyer, "field 'layoutFlyer'", RelativeLayout.class);
    target.ivMenuPoint = Utils.findRequiredViewAsType(source, R.id.iv_menu_point, "field 'ivMenuPoint'", ImageView.class);
    target.xrvStation = Utils.findRequiredViewAsType(source, R.id.xrv_station, "field 'xrvStation'", XRecyclerView.class);
    target.viewPagerFlyer = Utils.findRequiredViewAsType(source, R.id.viewPager_flyer, "field 'viewPagerFlyer'", ViewPager.class);
    target.tvCurrentPosition = Utils.findRequiredViewAsType(source, R.id.tv_current_position, "field 'tvCurrentPosition'", TextView.class);
    target.tvCountNum = Utils.findRequiredViewAsType(source, R.id.tv_count_num, "field 'tvCountNum'", TextView.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator_Layout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    // tv_recharge is both a bound field and a click target, so it is looked up once as a plain
    // View and then cast for the field.
    view = Utils.findRequiredView(source, R.id.tv_recharge, "field 'tvRecharge' and method 'onViewClicked'");
    target.tvRecharge = Utils.castView(view, R.id.tv_recharge, "field 'tvRecharge'", TextView.class);
    viewRecharge = view;
    // ButterKnife's DebouncingOnClickListener ignores a repeated click that arrives before the
    // previous one has been handled, so onViewClicked runs once per tap burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tv_add_airplane has no field in the fragment, so it is kept only for listener removal.
    view = Utils.findRequiredView(source, R.id.tv_add_airplane, "method 'onViewClicked'");
    viewAddAirplane = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_right_operate, "method 'onViewClicked'");
    viewMenuOperate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AirplaneFragment target = this.target;
    // Calling unbind a second time throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's fields are nulled so it no longer holds views from a destroyed layout.
    target.toolBarTitle = null;
    target.toolBar = null;
    target.layoutNoAirplane = null;
    target.layoutStation = null;
    target.layoutFlyer = null;
    target.ivMenuPoint = null;
    target.xrvStation = null;
    target.viewPagerFlyer = null;
    target.tvCurrentPosition = null;
    target.tvCountNum = null;
    target.coordinatorLayout = null;
    target.tvRecharge = null;

    // Removing the listeners breaks the link from the views back to the fragment through the
    // anonymous listeners.
    viewRecharge.setOnClickListener(null);
    viewRecharge = null;
    viewAddAirplane.setOnClickListener(null);
    viewAddAirplane = null;
    viewMenuOperate.setOnClickListener(null);
    viewMenuOperate = null;
  }
}
