/*
 * Base activity that hosts an AMap TextureMapView supplied by getMapView, forwarding create,
 * resume, pause, save and destroy to it and setting the location marker style and UI controls once
 * the map is obtained. initView here does not call super.initView. The last known position is read
 * from SpUtils as latitude and longitude strings, and distances are shown as whole kilometres with
 * the "公里" suffix.
 */
package com.lormevo.sysatia.base;

import android.annotation.SuppressLint;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MyLocationStyle;
import com.lormevo.sysatia.R;
import com.lormevo.sysatia.util.SpUtils;
import com.sysatia.mvp.BasePresenter;

import java.util.List;

public abstract class BaseMapActivity<P extends BasePresenter> extends BaseActivity<P> {
    protected AMap map;

    private TextureMapView mapView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // A null map view skips map setup, and each lifecycle forward checks for null, so a
        // subclass without a map does not crash here.
        mapView = getMapView();
        if (mapView != null) {
            mapView.onCreate(savedInstanceState);
            initMap();
        }
    }

    private void initMap() {
        // Keeps any map a subclass assigned earlier instead of replacing it.
        if (map == null) {
            map = mapView.getMap();
        }

        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATE);
        myLocationStyle.radiusFillColor(getResources().getColor(R.color.precision));
        myLocationStyle.strokeColor(Color.BLUE);
        myLocationStyle.strokeWidth(2.0F);
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory
                .decodeResource(getResources(), R.drawable.ic_my_location)));// 设置小蓝点的图标
        UiSettings setting = map.getUiSettings();
        setting.setZoomControlsEnabled(false);
        setting.setRotateGesturesEnabled(false);
        map.setMyLocationStyle(myLocationStyle);//设置定位蓝点的Style
    }

    protected abstract TextureMapView getMapView();

    protected LatLng getSavedLatLng() {
        LatLng latLng = null;
        if (hasSavedLocation()) {
            String lat = SpUtils.getString("latitude", null);
            String lng = SpUtils.getString("longitude", null);
            // hasSavedLocation checks only that the strings are non-empty, so a stored value that
            // is not a number makes parseDouble throw NumberFormatException.
            latLng = new LatLng(Double.parseDouble(lat), Double.parseDouble(lng));
        }

        return latLng;
    }

    protected boolean hasSavedLocation() {
        String lat = SpUtils.getString("latitude", null);
        String lng = SpUtils.getString("longitude", null);
        return !TextUtils.isEmpty(lat) && !TextUtils.isEmpty(lng);
    }

    protected String getDistanceFromCurrent(LatLng latLng) {
        // Gives the placeholder "获取中..." when nothing is saved or latLng is null; otherwise the
        // straight-line distance in metres is cut to an int and then to kilometres, e.g. 2999.7 m
        // becomes 2999 and then "2公里".
        return hasSavedLocation() ? latLng == null ? "获取中..." : formatDistance((int) AMapUtils
                .calculateLineDistance(latLng, getSavedLatLng())) : "获取中...";
    }

    @SuppressLint("DefaultLocale")
    private String formatDistance(int distance) {
        // Integer division drops the remainder, so anything under 1000 m reads "0公里".
        return distance / 1000 + "公里";
    }

    public String getDistanceBetween(LatLng latLng1, LatLng latLng2) {
        // Same kilometre truncation as formatDistance, but the placeholder here is "获取中" without
        // the dots.
        return latLng1 == null || latLng2 == null ? "获取中" : (int) AMapUtils
                .calculateLineDistance(latLng1, latLng2) / 1000 + "公里";
    }

    protected LatLng parseLatLng(String slat, String slng) {
        LatLng latLng = null;
        if (!TextUtils.isEmpty(slat) && !TextUtils.isEmpty(slng)) {
            double lat = Double.parseDouble(slat);
            double lng = Double.parseDouble(slng);
            // Only strictly positive coordinates give a point; zero or negative values, as in the
            // southern or western hemisphere, return null.
            if (lat > 0 && lng > 0) {
                latLng = new LatLng(lat, lng);
            }
        }
        return latLng;
    }

    @Override
    protected void onDestroy() {
        if (mapView != null) {
            // The map view is torn down before super.onDestroy, resumed after super.onResume and
            // paused before super.onPause, so it runs only while the activity is active.
            mapView.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mapView != null) {
            mapView.onResume();
        }
    }

    @Override
    protected void onPause() {
        if (mapView != null) {
            mapView.onPause();
        }
        super.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mapView != null) {
            // The map saves its state into the same bundle that initView later hands to
            // mapView.onCreate when the screen is recreated.
            mapView.onSaveInstanceState(outState);
        }
    }

    // With a center, each point is mirrored around it so the center stays in the middle of the bounds.
    protected LatLngBounds buildBounds(LatLng center, List<LatLng> latLngs) {
        LatLngBounds.Builder builder = LatLngBounds.builder();
        if (center != null) {
            for (int i = 0; i < latLngs.size(); i++) {
                LatLng ll = latLngs.get(i);
                // Example: with center (30, 120) and point (31, 121) the mirror is (29, 119), so
                // the bounds span 29–31 and 119–121 with the center in the middle.
                LatLng mirror = new LatLng(center.latitude * 2 - ll.latitude,
                        center.longitude * 2 - ll.longitude);
                builder.include(ll);
                builder.include(mirror);
            }
        } else {
            for (int i = 0; i < latLngs.size(); i++) {
                builder.include(latLngs.get(i));
            }
        }

        return builder.build();
    }
}
