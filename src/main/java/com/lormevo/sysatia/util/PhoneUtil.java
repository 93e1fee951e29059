/*
 * Places phone calls and obtains a device identifier, both adapting to the permissions granted at
 * call time. call picks direct calling or the dialer based on permission. getDeviceId tries the
 * telephony id first, falls back to ANDROID_ID, and never returns null.
 */
package com.lormevo.sysatia.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

/**
 * 拨打电话与设备号。
 */
public class PhoneUtil {

    /**
     * 拨打电话：有 CALL_PHONE 权限时直接呼出，否则打开拨号盘；号码为空时不做任何事。
     */
    public static void call(Activity activity, String phone) {
        if (TextUtils.isEmpty(phone)) {
            return;
        }
        boolean canCall = ContextCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE)
                == PackageManager.PERMISSION_GRANTED;
        // ACTION_CALL dials without confirmation but needs CALL_PHONE; ACTION_DIAL only fills in
        // the dialer and needs no permission.
        activity.startActivity(new Intent(canCall ? Intent.ACTION_CALL : Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    /**
     * 设备号（IMEI）；没有 READ_PHONE_STATE 权限或取不到时用 ANDROID_ID。
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getDeviceId(Activity activity) {
        String deviceId = null;
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            try {
                TelephonyManager tm = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
                deviceId = tm == null ? null : tm.getDeviceId();
            } catch (SecurityException e) {
                deviceId = null;
            }
        }
        // This handles no permission, no telephony service, a null id and an empty id the same
        // way.
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        // ANDROID_ID can itself be null, hence the final empty-string default.
        return deviceId == null ? "" : deviceId;
    }
}
