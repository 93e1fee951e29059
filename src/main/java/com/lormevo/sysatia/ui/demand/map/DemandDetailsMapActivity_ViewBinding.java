/*
 * Connects the activity's annotated view fields and its back-view click handler to views found
 * under a source view, and clears them again in unbind.
 */
package com.lormevo.sysatia.ui.demand.map;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.TextureMapView;
import com.lormevo.sysatia.R;

public class DemandDetailsMapActivity_ViewBinding implements Unbinder {
  private DemandDetailsMapActivity target;

  private View viewBack;

  @UiThread
  public DemandDetailsMapActivity_ViewBinding(DemandDetailsMapActivity target) {
    // Uses the window's decor view, so the views are searched in the activity's whole layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DemandDetailsMapActivity_ViewBinding(final DemandDetailsMapActivity target, View source) {
    this.target = target;

    View view;
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", TextureMapView.class);
    target.tvLocationInfo = Utils.findRequiredViewAsType(source, R.id.tv_location_info, "field 'tvLocationInfo'", TextView.class);
    // The back view has no field of its own; it is kept so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewBack = view;
    // ButterKnife's DebouncingOnClickListener drops extra taps that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DemandDetailsMapActivity target = this.target;
    // A second unbind call throws here, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
    target.tvLocationInfo = null;

    // The listener is removed so the view no longer holds a reference to the activity after
    // unbinding.
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
