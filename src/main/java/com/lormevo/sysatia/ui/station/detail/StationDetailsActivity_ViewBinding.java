/*
 * Generated ButterKnife binding that looks up 23 views of StationDetailsActivity in its decor view
 * or a given root and writes them into the activity's fields. The seven clickable views are also
 * kept in private fields and get a DebouncingOnClickListener that forwards to onViewClicked.
 * unbind nulls the 23 fields and the target, then detaches the seven listeners through the kept
 * references; calling it twice throws IllegalStateException.
 */
package com.lormevo.sysatia.ui.station.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormevo.sysatia.R;
import com.lormevo.sysatia.widget.ExpansionLayout;
import com.lormevo.sysatia.widget.FloatingTextActionButton;

public class StationDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbound, which is how unbind detects a repeat call.
   */
  private StationDetailsActivity target;

  /**
   * The seven clickable views are kept here because unbind nulls the activity's fields before
   * removing their listeners.
   */
  private View callStationView;
  private View showInMapView;
  private View toPlaneView;
  private View toMachineView;
  private View ivRightView;
  private View ivBackView;
  private View fabOnlineView;

  @UiThread
  public StationDetailsActivity_ViewBinding(StationDetailsActivity target) {
    // Lookups use the window's decor view, so the binding must be made after the content view is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StationDetailsActivity_ViewBinding(final StationDetailsActivity target, View source) {
    this.target = target;

    target.ivBackground = Utils.findRequiredViewAsType(source, R.id.iv_background, "field 'ivBackground'", ImageView.class);
    target.tvStationName = Utils.findRequiredViewAsType(source, R.id.tv_station_name, "field 'tvStationName'", TextView.class);
    target.tvOilPlaneNum = Utils.findRequiredViewAsType(source, R.id.tv_oil_plane_num, "field 'tvOilPlaneNum'", TextView.class);
    target.tvElectricPlaneNum = Utils.findRequiredViewAsType(source, R.id.tv_electric_plane_num, "field 'tvElectricPlaneNum'", TextView.class);
    target.tvMachineNum = Utils.findRequiredViewAsType(source, R.id.tv_machine_num, "field 'tvMachineNum'", TextView.class);
    target.tvStationPhone = Utils.findRequiredViewAsType(source, R.id.tv_station_phone, "field 'tvStationPhone'", TextView.class);
    // view is reused for each clickable id: findRequiredView fetches it, castView checks it
    // against the field type, and the same instance is saved and given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.call_station, "field 'callStation' and method 'onViewClicked'");
    target.callStation = Utils.castView(view, R.id.call_station, "field 'callStation'", ImageView.class);
    callStationView = view;
    // DebouncingOnClickListener ignores clicks that come in quick succession, so a fast double tap
    // does not open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is final so the anonymous listener can capture it; every clickable view goes to
        // the same onViewClicked, which switches on the view id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.show_station_in_map, "field 'showStationInMap' and method 'onViewClicked'");
    target.showStationInMap = Utils.castView(view, R.id.show_station_in_map, "field 'showStationInMap'", ImageView.class);
    showInMapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Non-clickable views are bound with a single typed lookup, with no listener and no kept
    // reference.
    target.tvStationAddress = Utils.findRequiredViewAsType(source, R.id.tv_station_address, "field 'tvStationAddress'", TextView.class);
    target.expansionLayout = Utils.findRequiredViewAsType(source, R.id.expansionLayout, "field 'expansionLayout'", ExpansionLayout.class);
    // to_station_plane is a LinearLayout row, so a tap anywhere in it reaches onViewClicked.
    view = Utils.findRequiredView(source, R.id.to_station_plane, "field 'toStationPlane' and method 'onViewClicked'");
    target.toStationPlane = Utils.castView(view, R.id.to_station_plane, "field 'toStationPlane'", LinearLayout.class);
    toPlaneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvStationPlane = Utils.findRequiredViewAsType(source, R.id.rv_station_plane, "field 'rvStationPlane'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.to_station_machine, "field 'toStationMachine' and method 'onViewClicked'");
    target.toStationMachine = Utils.castView(view, R.id.to_station_machine, "field 'toStationMachine'", LinearLayout.class);
    toMachineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvStationMachine = Utils.findRequiredViewAsType(source, R.id.rv_station_machine, "field 'rvStationMachine'", RecyclerView.class);
    target.layoutStationMachine = Utils.findRequiredViewAsType(source, R.id.layout_station_machine, "field 'layoutStationMachine'", LinearLayout.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.tvNoPlane = Utils.findRequiredViewAsType(source, R.id.tv_no_plane, "field 'tvNoPlane'", TextView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsingToolbarLayout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // ivRight gets its listener even while hidden; clicks arrive only once StationDetailsActivity
    // makes it visible.
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The floating service button is bound as FloatingTextActionButton, the type of the activity
    // field.
    view = Utils.findRequiredView(source, R.id.fab_online_service, "field 'fabOnlineService' and method 'onViewClicked'");
    target.fabOnlineService = Utils.castView(view, R.id.fab_online_service, "field 'fabOnlineService'", FloatingTextActionButton.class);
    fabOnlineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    StationDetailsActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Dropping the field references stops the activity from holding views after unbinding.
    target.ivBackground = null;
    target.tvStationName = null;
    target.tvOilPlaneNum = null;
    target.tvElectricPlaneNum = null;
    target.tvMachineNum = null;
    target.tvStationPhone = null;
    target.callStation = null;
    target.showStationInMap = null;
    target.tvStationAddress = null;
    target.expansionLayout = null;
    target.toStationPlane = null;
    target.rvStationPlane = null;
    target.toStationMachine = null;
    target.rvStationMachine = null;
    target.layoutStationMachine = null;
    target.swipeRefresh = null;
    target.tvNoPlane = null;
    target.appBarLayout = null;
    target.collapsingToolbarLayout = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.ivBack = null;
    target.fabOnlineService = null;

    // Listeners are removed through the saved references because the target fields are already
    // null; removing them also drops each listener's captured reference to the activity.
    callStationView.setOnClickListener(null);
    callStationView = null;
    showInMapView.setOnClickListener(null);
    showInMapView = null;
    toPlaneView.setOnClickListener(null);
    toPlaneView = null;
    toMachineView.setOnClickListener(null);
    toMachineView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    fabOnlineView.setOnClickListener(null);
    fabOnlineView = null;
  }
}
