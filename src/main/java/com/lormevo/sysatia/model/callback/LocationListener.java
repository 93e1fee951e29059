/*
 * Listener for the AMap location client that passes the client back with each location or error
 * text.
 */
package com.lormevo.sysatia.model.callback;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;

public interface LocationListener {

    void onLocationChanged(AMapLocationClient locationClient, AMapLocation aMapLocation);

    void onLocationError(AMapLocationClient locationClient, String errorInfo);

}
