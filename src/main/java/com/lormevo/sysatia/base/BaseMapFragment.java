/*
 * Fragment counterpart of the location helpers in BaseMapActivity, reading the saved latitude and
 * longitude strings from SpUtils; it holds no map view of its own.
 */
package com.lormevo.sysatia.base;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.lormevo.sysatia.util.SpUtils;
import com.sysatia.mvp.BasePresenter;

public abstract class BaseMapFragment<P extends BasePresenter> extends BaseFragment<P> {

    protected LatLng getSavedLatLng() {
        LatLng latLng = null;
        if (hasSavedLocation()) {
            String lat = SpUtils.getString("latitude", null);
            String lng = SpUtils.getString("longitude", null);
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
        // Unlike BaseMapActivity there is no placeholder: the saved position, null when none is
        // stored, goes straight into calculateLineDistance.
        return formatDistance((int) AMapUtils.calculateLineDistance(latLng, getSavedLatLng()));
    }

    @SuppressLint("DefaultLocale")
    private String formatDistance(int distance) {
        // Integer division truncates to whole kilometres, e.g. 1500 m gives "1公里".
        return distance / 1000 + "公里";
    }

    protected LatLng parseLatLng(String slat, String slng) {
        LatLng latLng = null;
        if (!TextUtils.isEmpty(slat) && !TextUtils.isEmpty(slng)) {
            double lat = Double.parseDouble(slat);
            double lng = Double.parseDouble(slng);
            // Zero or negative coordinates yield null; a non-empty string that is not a number
            // throws.
            if (lat > 0 && lng > 0) {
                latLng = new LatLng(lat, lng);
            }
        }
        return latLng;
    }
}
