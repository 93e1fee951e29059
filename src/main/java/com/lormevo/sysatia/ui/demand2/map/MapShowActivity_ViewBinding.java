/*
 * Binds MapShowActivity's map view, location label and back button to their layout ids, and routes
 * back-button clicks through a debouncing listener to onViewClicked. unbind reverses this once,
 * clearing the fields and the listener.
 */
package com.lormevo.sysatia.ui.demand2.map;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.TextureMapView;
import com.lormevo.sysatia.R;

public class MapShowActivity_ViewBinding implements Unbinder {
  private MapShowActivity target;

  /**
   * Kept only so unbind can remove the click listener it set.
   */
  private View backView;

  @UiThread
  public MapShowActivity_ViewBinding(MapShowActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MapShowActivity_ViewBinding(final MapShowActivity target, View source) {
    this.target = target;

    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", TextureMapView.class);
    target.tvLocationInfo = Utils.findRequiredViewAsType(source, R.id.tv_location_info, "field 'tvLocationInfo'", TextView.class);
    View view;
    // Required lookups fail at bind time with the given description when the id is missing from
    // the layout.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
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
    MapShowActivity target = this.target;
    // A second unbind throws; target is cleared first, which is what lets this check detect it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
    target.tvLocationInfo = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
