/*
 * Connects StationMapActivity's view fields and click handler to its layout. The constructor looks
 * up each required view by id, checks its type and assigns it to the activity. Four clickable
 * views also get a debounced listener that forwards to onViewClicked, and they are kept so unbind
 * can detach them. unbind clears every field and listener and may be called only once.
 */
package com.lormevo.sysatia.ui.station.map;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.lormevo.sysatia.R;

public class StationMapActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null value is how a second unbind is detected.
   */
  private StationMapActivity target;

  /**
   * Kept only so unbind can remove the click listeners.
   */
  private View layoutClickToDetailsView;

  private View fabScanView;

  private View tvContactStationView;

  private View fabRefreshMapView;

  @UiThread
  public StationMapActivity_ViewBinding(StationMapActivity target) {
    // Searches the whole window, starting from the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StationMapActivity_ViewBinding(final StationMapActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is absent or the view has another type, naming the
    // field from the description string.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
    target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.toolBar_title, "field 'toolBarTitle'", TextView.class);
    target.tvStationName = Utils.findRequiredViewAsType(source, R.id.tv_station_name, "field 'tvStationName'", TextView.class);
    // Looked up as a plain View first because the same view also receives the click listener. The
    // description names both the field and the method for error messages.
    view = Utils.findRequiredView(source, R.id.layout_click_to_details, "field 'layoutClickToDetails' and method 'onViewClicked'");
    target.layoutClickToDetails = Utils.castView(view, R.id.layout_click_to_details, "field 'layoutClickToDetails'", LinearLayout.class);
    layoutClickToDetailsView = view;
    // The debouncing listener ignores further clicks, across all such listeners, until a re-enable
    // task posted to the main thread runs. A double tap therefore calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.stationAirplaneNum = Utils.findRequiredViewAsType(source, R.id.station_airplane_num, "field 'stationAirplaneNum'", TextView.class);
    target.layoutStationInfo = Utils.findRequiredViewAsType(source, R.id.layout_station_info, "field 'layoutStationInfo'", LinearLayout.class);
    target.ivMenuPoint = Utils.findRequiredViewAsType(source, R.id.iv_menu_point, "field 'ivMenuPoint'", ImageView.class);
    target.imgScan = Utils.findRequiredViewAsType(source, R.id.img_scan, "field 'imgScan'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fab_scan, "field 'fabScan' and method 'onViewClicked'");
    target.fabScan = Utils.castView(view, R.id.fab_scan, "field 'fabScan'", RelativeLayout.class);
    fabScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvStationAddress = Utils.findRequiredViewAsType(source, R.id.tv_station_address, "field 'tvStationAddress'", TextView.class);
    target.tvStationDistance = Utils.findRequiredViewAsType(source, R.id.tv_station_distance, "field 'tvStationDistance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_contact_station, "field 'tvContactStation' and method 'onViewClicked'");
    target.tvContactStation = Utils.castView(view, R.id.tv_contact_station, "field 'tvContactStation'", TextView.class);
    tvContactStationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fab_refresh_map, "field 'fabRefreshMap' and method 'onViewClicked'");
    target.fabRefreshMap = Utils.castView(view, R.id.fab_refresh_map, "field 'fabRefreshMap'", FloatingActionButton.class);
    fabRefreshMapView = view;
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
    // Copying target into a local and nulling the field first makes a repeated call throw instead
    // of clearing twice.
    StationMapActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets code that runs later, such as the delayed clear in
    // stopRefreshAnimation, test the view for null.
    target.toolBar = null;
    target.mapView = null;
    target.toolBarTitle = null;
    target.tvStationName = null;
    target.layoutClickToDetails = null;
    target.stationAirplaneNum = null;
    target.layoutStationInfo = null;
    target.ivMenuPoint = null;
    target.imgScan = null;
    target.fabScan = null;
    target.tvStationAddress = null;
    target.tvStationDistance = null;
    target.tvContactStation = null;
    target.fabRefreshMap = null;

    // The anonymous listeners hold target, so removing them stops the views from keeping the
    // activity reachable.
    layoutClickToDetailsView.setOnClickListener(null);
    layoutClickToDetailsView = null;
    fabScanView.setOnClickListener(null);
    fabScanView = null;
    tvContactStationView.setOnClickListener(null);
    tvContactStationView = null;
    fabRefreshMapView.setOnClickListener(null);
    fabRefreshMapView = null;
  }
}
