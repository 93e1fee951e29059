/*
 * Shows a satellite map with a green route that grows on a timer. initViews seeds the route list
 * and initData creates the map, so initViews must run first; initData then draws the first
 * polyline and starts a Handler loop. Every 3 seconds the loop adds a point, clears the map, and
 * redraws a marker and the full polyline. onDestroy stops the loop and then destroys the map view.
 */
package com.lormevo.sysatia.ui.airplane.details;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import butterknife.BindView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.lormevo.sysatia.R;
import com.lormevo.sysatia.base2.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class AirplaneRountActivity extends BaseActivity {

  @BindView(R.id.mapView)
  TextureMapView mapView;

  private AMap map;

  /**
   * Starting camera at zoom 10. Its target equals the first route point added in initViews.
   */
  private CameraPosition initialCamera =
      new CameraPosition.Builder().target(new LatLng(34.772641, 113.690818)).zoom(10).build();

  private List<LatLng> routePoints;

  /**
   * Timer driving the route growth. Its only message is the empty message with what = 0.
   */
  private Handler handler;

  private int pointCount;

  @Override public int getLayoutId() {
    return R.layout.activity_airplane_rount;
  }

  @Override public void beforeCreate() {

  }

  @Override public void initViews() {
    routePoints = new ArrayList<>();
    routePoints.add(new LatLng(34.772641, 113.690818));
  }

  @Override public void initData(Bundle savedInstanceState) {
    mapView.onCreate(savedInstanceState);
    map = mapView.getMap();
    map.setMapType(AMap.MAP_TYPE_SATELLITE);

    map.moveCamera(CameraUpdateFactory.newCameraPosition(initialCamera));

    map.addPolyline(new PolylineOptions()
        .addAll(routePoints)
        .color(Color.GREEN));

    // Each tick moves the point by 0.001 latitude plus a fixed 0.1, and by 0.005 longitude. For
    // example, tick 2 adds (34.772641 + 0.002 + 0.1, 113.690818 + 0.010). map.clear removes the
    // previous marker and polyline, so only the latest marker and one polyline remain.
    handler = new Handler(){
      int tick;
      @Override public void handleMessage(Message msg) {
        super.handleMessage(msg);
        tick++;
        map.clear();
        routePoints.add(new LatLng(34.772641 + tick*0.001 + 0.1, 113.690818 + tick*0.005));
        map.addMarker(new MarkerOptions()
            .position(new LatLng( 34.772641 + tick*0.001 + 0.1, 113.690818 + tick*0.005)));
        map.addPolyline(new PolylineOptions()
            .addAll(routePoints)
            .color(Color.GREEN));
        // The handler reschedules itself, so the loop runs until removeMessages(0) in onDestroy.
        handler.sendEmptyMessageDelayed(0,3000);
      }
    };
    handler.sendEmptyMessageDelayed(0,3000);

  }

  /**
   * Fits the camera to all route points with 50 px padding. It returns early when there are no
   * points or the map does not exist yet.
   */
  public void fitCameraToRoute() {
    if (routePoints == null || routePoints.size() <= 0) return;
    if (map == null) return;
    // 经纬度范围
    LatLngBounds bounds = buildRouteBounds(routePoints);
    map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 50));
  }

  /**
   * The bounds grow to include every point. With a single point the box has zero size around that
   * point.
   */
  private LatLngBounds buildRouteBounds(List<LatLng> routePoints) {
    LatLngBounds.Builder builder = LatLngBounds.builder();
    for (int i = 0; i < routePoints.size(); i++) {
      builder.include(routePoints.get(i));
    }
    return builder.build();
  }

  @Override protected void onDestroy() {
    // Pending ticks are removed before the map view is destroyed, so a queued tick cannot draw on
    // a destroyed map.
    handler.removeMessages(0);
    mapView.onDestroy();
    super.onDestroy();
  }
}
