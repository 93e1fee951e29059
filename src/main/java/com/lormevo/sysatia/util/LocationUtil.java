/*
 * Runs one location fix with address lookup on a new AMap client built from the application
 * instance. The same client is handed to whichever listener method fires, and success is decided
 * by the error code alone.
 */
package com.lormevo.sysatia.util;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.lormevo.sysatia.app.FlyApplication;
import com.lormevo.sysatia.model.callback.LocationListener;

/**
 * 定位：启动一个单次定位的 AMapLocationClient，把结果交给 LocationListener。
 * 错误码 0 交给 onLocationChanged，其余交给 onLocationError（附错误信息）。
 * 回调里拿到的 client 由调用方在用完后 onDestroy()。
 */
public class LocationUtil {

    public static void startLocation(final LocationListener listener) {
        final AMapLocationClient client = new AMapLocationClient(FlyApplication.getInstance());
        client.setLocationOption(new AMapLocationClientOption()
                .setOnceLocation(true)
                .setNeedAddress(true));
        client.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation location) {
                // A null location counts as an error with an empty message, so each client
                // callback reaches exactly one listener method.
                if (location != null && location.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                    listener.onLocationChanged(client, location);
                } else {
                    listener.onLocationError(client, location == null ? "" : location.getErrorInfo());
                }
            }
        });
        // Results arrive asynchronously, after this method has returned.
        client.startLocation();
    }
}
