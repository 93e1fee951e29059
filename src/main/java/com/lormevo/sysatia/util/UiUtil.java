/*
 * Gathers small UI helpers that keep no state of their own. Several read from the application
 * instance: the dial dialog takes the service number from its init config, relative time text uses
 * its string resources, and the map URL reads its key from manifest metadata. Number formatting
 * goes through BigDecimal with half-up rounding. One helper uses reflection to reach a popup
 * menu's inner helper.
 */
package com.lormevo.sysatia.util;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.annotation.ColorRes;
import android.support.v7.app.AlertDialog;
import android.support.v7.view.menu.MenuPopupHelper;
import android.text.TextUtils;
import android.view.WindowManager;

import com.lormevo.sysatia.R;
import com.lormevo.sysatia.app.FlyApplication;
import com.lormevo.sysatia.model.entities.init.InitConfig;
import com.lormevo.sysatia.widget.PopupMenuHelper;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 界面杂项：拨号确认框、金额格式、窗口透明度、飞机状态颜色等（CallPhoneUtils、CommonDialogUtil 的调用也用这个类）。
 */
public class UiUtil {

    /**
     * 拨号确认框。useServiceLine 为 true 时拨打服务器配置的客服电话，否则拨打 phone；msg 为空时显示号码。
     */
    public static void showCallDialog(final Context context, String phone, String title, String msg, boolean useServiceLine) {
        // Chosen before the dialog is built, so a missing number can be reported without opening
        // it.
        final String number = useServiceLine ? serviceLine() : phone;
        if (TextUtils.isEmpty(number)) {
            // No dialog is shown when the chosen source gives no number, for example when the init
            // config is not yet loaded.
            ToastUtils.show(R.string.util_no_phone, ToastUtils.TYPE_PROMPT);
            return;
        }
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(TextUtils.isEmpty(msg) ? number : msg)
                .setNegativeButton(R.string.util_cancel, null)
                .setPositiveButton(R.string.util_call, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // ACTION_DIAL only opens the dialer with the number filled in, and the
                        // user still places the call, so no call permission is needed.
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number));
                        if (!(context instanceof Activity)) {
                            // Starting an activity from a non-Activity context needs a new task,
                            // or startActivity throws.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        }
                        context.startActivity(intent);
                    }
                })
                .show();
    }

    private static String serviceLine() {
        InitConfig.InitConfigInfo config = FlyApplication.getInstance().getInitConfig();
        // Returns null when the config is missing, which sends showCallDialog to the toast.
        return config == null ? null : config.getF_Telphone();
    }

    /**
     * 保留两位小数（四舍五入），如 12.5 -> "12.50"。
     */
    public static String formatTwoDecimals(float value) {
        // Going through Float.toString keeps the short decimal form: 2.675f becomes "2.675" and
        // rounds to "2.68". new BigDecimal(2.675f) would instead start from 2.67499… and give
        // "2.67".
        return new BigDecimal(Float.toString(value)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /**
     * 数字字符串四舍五入到两位小数；不是数字时返回 0。
     */
    public static double roundToTwoDecimals(String value) {
        try {
            // "3.145" gives 3.15. "abc" throws NumberFormatException and null throws on trim; both
            // are caught below as RuntimeException.
            return new BigDecimal(value.trim()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /**
     * 设置窗口透明度（弹出菜单时变暗，1.0 恢复）。
     */
    public static void setWindowAlpha(Activity activity, float alpha) {
        // The attributes must be set back for the window to apply the change; 1.0 is fully opaque.
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = alpha;
        activity.getWindow().setAttributes(params);
    }

    /**
     * 飞机状态对应的颜色：2 未使用，3、6 橙色，4、5 维修，其余主题色。
     */
    @ColorRes
    public static int getStatusColor(int flyState) {
        // Returns a colour resource id, not a colour value; resolve it with
        // ResourceUtils.getColor.
        switch (flyState) {
            case 2:
                return R.color.colorDemandUnUser;
            case 3:
            case 6:
                return R.color.colorOrange;
            case 4:
            case 5:
                return R.color.colorPlaneRepair;
            default:
                return R.color.colorAccent;
        }
    }

    /**
     * Returns its argument, so the check can be used inline in an assignment.
     */
    public static <T> T requireNonNull(T object, String message) {
        if (object == null) {
            throw new NullPointerException(message);
        }
        return object;
    }

    /**
     * 把时间（"yyyy-MM-dd HH:mm:ss" 或毫秒/秒数）显示为"刚刚""5分钟前""昨天"等；无法解析时原样返回。
     */
    public static CharSequence formatDateString(String date) {
        if (TextUtils.isEmpty(date)) {
            return "";
        }
        long time;
        String text = date.trim();
        // All digits means an epoch number: up to 10 digits is taken as seconds and scaled to
        // milliseconds, and anything longer is taken as milliseconds.
        if (text.matches("\\d+")) {
            time = Long.parseLong(text);
            if (text.length() <= 10) {
                time *= 1000;
            }
        } else {
            try {
                // 'T' becomes a space so ISO-style text with a T between the date and time also
                // parses; parsing uses the device's default time zone.
                time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(text.replace('T', ' ')).getTime();
            } catch (ParseException e) {
                return date;
            }
        }
        Context context = FlyApplication.getInstance();
        // Counts whole minutes elapsed; a future time gives a negative value and reads as "just
        // now".
        long minutes = (System.currentTimeMillis() - time) / 60000;
        if (minutes < 1) {
            return context.getString(R.string.util_just_now);
        } else if (minutes < 60) {
            return context.getString(R.string.util_minutes_ago, minutes);
        } else if (minutes < 24 * 60) {
            // Integer division rounds down: 90 minutes shows as 1 hour, and 1439 minutes as 23.
            return context.getString(R.string.util_hours_ago, minutes / 60);
        } else if (minutes < 30 * 24 * 60) {
            return context.getString(R.string.util_days_ago, minutes / (24 * 60));
        }
        // At 30 days or more, the time is shown as an absolute date through DateUtils.
        return DateUtils.format(time, DateUtils.PATTERN_DATE);
    }

    /**
     * 高德静态地图图片地址（标出该位置）；key 取清单中的 com.amap.api.v2.apikey。
     */
    public static String buildStaticMapUrl(Double latitude, Double longitude) {
        // Longitude comes first in the location parameter. A null coordinate is written as the
        // text null.
        String location = longitude + "," + latitude;
        // The same point is used as the map centre and for a medium marker labelled A, at zoom 15
        // and 400×200 pixels.
        return "https://restapi.amap.com/v3/staticmap?location=" + location
                + "&zoom=15&size=400*200&markers=mid,,A:" + location + "&key=" + amapKey();
    }

    private static String amapKey() {
        try {
            Context context = FlyApplication.getInstance();
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // Missing metadata or a missing key gives an empty string rather than null.
            return info.metaData == null ? "" : info.metaData.getString("com.amap.api.v2.apikey", "");
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * 让弹出菜单显示图标。
     */
    public static void forceShowMenuIcon(PopupMenuHelper popupMenu) {
        // Searches only the fields declared on PopupMenuHelper itself for one of type
        // MenuPopupHelper, so the field's name does not matter.
        for (Field field : PopupMenuHelper.class.getDeclaredFields()) {
            if (field.getType() == MenuPopupHelper.class) {
                try {
                    // setAccessible lifts the access check so a non-public field can be read.
                    field.setAccessible(true);
                    ((MenuPopupHelper) field.get(popupMenu)).setForceShowIcon(true);
                } catch (IllegalAccessException e) {
                    // keeps the helper's own setting
                }
            }
        }
    }
}
