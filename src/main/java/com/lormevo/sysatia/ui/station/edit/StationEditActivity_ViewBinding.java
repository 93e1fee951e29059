package com.lormevo.sysatia.ui.station.edit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormevo.sysatia.R;

/**
 * Connects StationEditActivity's fields to views in its layout, and routes clicks on the picture,
 * the address row and the save button to onViewClicked. The constructor looks up each id in the
 * given root view and keeps the three clickable views so that unbind can detach their listeners.
 * unbind then nulls every bound field on the activity and can run only once.
 */
public class StationEditActivity_ViewBinding implements Unbinder {
  private StationEditActivity target;

  private View ivStationView;

  private View layoutStationAddressView;

  private View editSaveView;

  @UiThread
  public StationEditActivity_ViewBinding(StationEditActivity target) {
    // Without an explicit root, lookups run against the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StationEditActivity_ViewBinding(final StationEditActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if an id is missing or its view has the wrong type, so the layout
    // must contain every bound id.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_station, "field 'ivStation' and method 'onViewClicked'");
    target.ivStation = Utils.castView(view, R.id.iv_station, "field 'ivStation'", ImageView.class);
    ivStationView = view;
    // Each debouncing listener filters rapid repeat clicks before forwarding the view to
    // onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvStationName = Utils.findRequiredViewAsType(source, R.id.tv_station_name, "field 'tvStationName'", TextView.class);
    target.tvGasolineAirplaneNum = Utils.findRequiredViewAsType(source, R.id.tv_gasoline_airplane_num, "field 'tvGasolineAirplaneNum'", TextView.class);
    target.tvElectricAirplaneNum = Utils.findRequiredViewAsType(source, R.id.tv_electric_airplane_num, "field 'tvElectricAirplaneNum'", TextView.class);
    target.tvStationAddress = Utils.findRequiredViewAsType(source, R.id.tv_station_address, "field 'tvStationAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_station_address, "field 'layoutStationAddress' and method 'onViewClicked'");
    target.layoutStationAddress = Utils.castView(view, R.id.layout_station_address, "field 'layoutStationAddress'", LinearLayout.class);
    layoutStationAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvStationPhone = Utils.findRequiredViewAsType(source, R.id.tv_station_phone, "field 'tvStationPhone'", TextView.class);
    target.layoutStationPhone = Utils.findRequiredViewAsType(source, R.id.layout_station_phone, "field 'layoutStationPhone'", LinearLayout.class);
    target.tvStationDes = Utils.findRequiredViewAsType(source, R.id.tv_station_des, "field 'tvStationDes'", TextView.class);
    view = Utils.findRequiredView(source, R.id.edit_save, "field 'editSave' and method 'onViewClicked'");
    target.editSave = Utils.castView(view, R.id.edit_save, "field 'editSave'", Button.class);
    editSaveView = view;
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
    StationEditActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.title = null;
    target.ivStation = null;
    target.tvStationName = null;
    target.tvGasolineAirplaneNum = null;
    target.tvElectricAirplaneNum = null;
    target.tvStationAddress = null;
    target.layoutStationAddress = null;
    target.tvStationPhone = null;
    target.layoutStationPhone = null;
    target.tvStationDes = null;
    target.editSave = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    ivStationView.setOnClickListener(null);
    ivStationView = null;
    layoutStationAddressView.setOnClickListener(null);
    layoutStationAddressView = null;
    editSaveView.setOnClickListener(null);
    editSaveView = null;
  }
}
