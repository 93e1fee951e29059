/*
 * Binds the route screen's single map view into its activity field and clears it again on unbind.
 * Construction looks the view up by id and throws if it is absent or not a TextureMapView. unbind
 * may be called once; a second call throws IllegalStateException because the target has already
 * been cleared.
 */
package com.lormevo.sysatia.ui.airplane.details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.TextureMapView;
import com.lormevo.sysatia.R;

public class AirplaneRountActivity_ViewBinding implements Unbinder {
  private AirplaneRountActivity target;

  @UiThread
  public AirplaneRountActivity_ViewBinding(AirplaneRountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AirplaneRountActivity_ViewBinding(AirplaneRountActivity target, View source) {
    this.target = target;

    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", TextureMapView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AirplaneRountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the field reference is dropped here. The map view's own lifecycle is handled by the
    // activity.
    target.mapView = null;
  }
}
