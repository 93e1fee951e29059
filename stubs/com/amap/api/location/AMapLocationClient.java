// Stand-in for the unserved AMap location SDK (com.amap.api.location): reports the platform's
// location (android.location.LocationManager: the last known GPS/network fix, then updates while
// started), with the address from android.location.Geocoder when it has one (else empty
// strings). A location that cannot be had is reported with a non-zero error code.
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AMapLocationClient {
    /** How long a one-time request waits for a first fix. */
    private static final long ONCE_TIMEOUT_MS = 30000;
    /** Least time between updates, in milliseconds. */
    private static final long INTERVAL_MS = 2000;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;
    private boolean destroyed;

    private final LocationListener updates = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            report(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    private final Runnable onceTimeout = new Runnable() {
        @Override
        public void run() {
            fail(AMapLocation.ERROR_CODE_FAILURE_LOCATION, "定位超时，未取得位置");
        }
    };

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        if (started || destroyed) return;
        started = true;
        if (!granted(Manifest.permission.ACCESS_FINE_LOCATION)
                && !granted(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            fail(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION, "缺少定位权限");
            return;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            fail(AMapLocation.ERROR_CODE_FAILURE_LOCATION, "定位服务不可用");
            return;
        }
        try {
            List<String> providers = new ArrayList<>();
            Location last = null;
            for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                if (!manager.getAllProviders().contains(provider) || !manager.isProviderEnabled(provider)) {
                    continue;
                }
                providers.add(provider);
                Location known = manager.getLastKnownLocation(provider);
                if (known != null && (last == null || known.getTime() > last.getTime())) {
                    last = known;
                }
            }
            if (last != null) {
                report(last);
                if (option.isOnceLocation()) return;
            }
            if (providers.isEmpty()) {
                if (last == null) fail(AMapLocation.ERROR_CODE_FAILURE_LOCATION, "定位失败，没有可用的定位服务（GPS或网络）");
                return;
            }
            for (String provider : providers) {
                // Updates are asked for at least 2 seconds apart with no distance limit, whatever
                // the option sets, unlike AMap, whose client option sets the interval of
                // continuous location.
                manager.requestLocationUpdates(provider, INTERVAL_MS, 0f, updates, Looper.getMainLooper());
            }
            if (option.isOnceLocation()) {
                handler.postDelayed(onceTimeout, ONCE_TIMEOUT_MS);
            }
        } catch (SecurityException e) {
            fail(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION, "缺少定位权限");
        }
    }

    private boolean granted(String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid())
                == PackageManager.PERMISSION_GRANTED;
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(onceTimeout);
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager != null) {
            manager.removeUpdates(updates);
        }
    }

    public void onDestroy() {
        stopLocation();
        destroyed = true;
        listener = null;
    }

    /** Looks up the address off the main thread, then delivers on it. */
    private void report(final Location location) {
        final boolean needAddress = option.isNeedAddress();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The coordinates stay as the platform's provider gave them, whereas AMap reports
                // fixes inside China in the GCJ-02 system.
                final AMapLocation result = new AMapLocation(location);
                if (needAddress) fillAddress(result);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!started) return;
                        if (option.isOnceLocation()) stopLocation();
                        deliver(result);
                    }
                });
            }
        }).start();
    }

    private void fail(int code, String info) {
        stopLocation();
        final AMapLocation error = new AMapLocation("");
        error.errorCode = code;
        error.errorInfo = info;
        handler.post(new Runnable() {
            @Override
            public void run() {
                deliver(error);
            }
        });
    }

    private void deliver(AMapLocation location) {
        if (!destroyed && listener != null) {
            listener.onLocationChanged(location);
        }
    }

    private void fillAddress(AMapLocation location) {
        if (!Geocoder.isPresent()) return;
        try {
            List<Address> found = new Geocoder(context, Locale.getDefault())
                    .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (found == null || found.isEmpty()) return;
            Address address = found.get(0);
            location.province = orEmpty(address.getAdminArea());
            location.city = orEmpty(address.getLocality() != null ? address.getLocality() : address.getSubAdminArea());
            location.district = orEmpty(address.getSubLocality());
            location.street = orEmpty(address.getThoroughfare());
            location.streetNum = orEmpty(address.getSubThoroughfare());
            String feature = address.getFeatureName();
            location.aoiName = feature == null || feature.equals(address.getSubThoroughfare()) ? "" : feature;
        } catch (Exception e) {
            // IOException (no geocoder service) or a bad coordinate: the address stays empty.
        }
    }

    private static String orEmpty(String s) {
        return s == null ? "" : s;
    }
}
