// Stand-in for the unserved AMap location SDK (com.amap.api.location): receives each result,
// a fix or an error, on the main thread.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
