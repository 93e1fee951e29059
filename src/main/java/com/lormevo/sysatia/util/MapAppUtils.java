/*
 * Checks whether either map app is installed and launches its navigation screen through that app's
 * own URI scheme. Each Intent is pinned to the app's package, so only that app can answer it.
 * Installation is detected by asking PackageManager for the package.
 */
package com.lormevo.sysatia.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.lormevo.sysatia.R;

/**
 * 用手机上的地图软件（百度地图、高德地图）导航到某个位置。
 */
public class MapAppUtils {

    /**
     * This is the only mapType value that selects the Baidu branch; any other value opens AMap.
     */
    private static final int MAP_BAIDU = 1;

    private static final String PACKAGE_BAIDU = "com.baidu.BaiduMap";
    private static final String PACKAGE_AMAP = "com.autonavi.minimap";

    public static boolean isBaiduMapInstalled(Context context) {
        return isInstalled(context, PACKAGE_BAIDU);
    }

    public static boolean isAmapInstalled(Context context) {
        return isInstalled(context, PACKAGE_AMAP);
    }

    /**
     * 打开地图软件导航到 (latitude, longitude)（高德坐标）；mapType 为 MAP_BAIDU 时用百度地图，否则用高德地图。
     */
    public static void openMapNavigation(Context context, String latitude, String longitude, int mapType) {
        Intent intent;
        if (mapType == MAP_BAIDU) {
            // coord_type=gcj02 declares the coordinates as the AMap system, as the method comment
            // says, and mode=driving asks for a driving route.
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("baidumap://map/direction?destination=latlng:"
                    + latitude + "," + longitude + "&coord_type=gcj02&mode=driving"));
            intent.setPackage(PACKAGE_BAIDU);
        } else {
            // The app name is URI-encoded because it goes into a query parameter.
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("androidamap://navi?sourceApplication="
                    + Uri.encode(context.getString(R.string.app_name)) + "&lat=" + latitude + "&lon=" + longitude + "&dev=0&style=2"));
            intent.setPackage(PACKAGE_AMAP);
        }
        // NEW_TASK lets a Context that is not an Activity start the map app.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Starting an Intent pinned to a package that is not installed throws
        // ActivityNotFoundException, so the matching installed check must come before this call.
        context.startActivity(intent);
    }

    private static boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
