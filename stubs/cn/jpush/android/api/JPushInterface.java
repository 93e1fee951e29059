// Stand-in for the unserved JPush SDK (cn.jpush.android.api): the alias the app sets, kept in
// memory, the broadcast action and extra names that jpush/receiver/MyReceiver reads, and the
// delivery of what the push service sends: broadcasts to the app's receivers, as the SDK sends them.
package cn.jpush.android.api;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.NotificationCompat;

public final class JPushInterface {
    public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String ACTION_RICHPUSH_CALLBACK = "cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK";
    public static final String ACTION_CONNECTION_CHANGE = "cn.jpush.android.intent.CONNECTION";

    public static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_TITLE = "cn.jpush.android.TITLE";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    public static final String EXTRA_NOTIFICATION_ID = "cn.jpush.android.NOTIFICATION_ID";
    public static final String EXTRA_CONNECTION_CHANGE = "cn.jpush.android.CONNECTION_CHANGE";

    private static final String CHANNEL = "jpush";

    private static volatile String alias;
    private static int notificationId;

    private JPushInterface() {
    }

    /** Records the alias; the callback gets (0, alias, no tags) on the main thread. */
    public static void setAlias(Context context, final String alias, final TagAliasCallback callback) {
        JPushInterface.alias = alias;
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.gotResult(0, alias, null);
                }
            });
        }
    }

    /**
     * Stand-in only (not SDK API), the push service's side: a custom message for this device goes
     * to the app's receivers as MESSAGE_RECEIVED, with its title and content.
     */
    public static void deliverMessage(Context context, String title, String message) {
        Bundle extras = new Bundle();
        extras.putString(EXTRA_TITLE, title);
        extras.putString(EXTRA_MESSAGE, message);
        context.sendBroadcast(broadcast(context, ACTION_MESSAGE_RECEIVED, extras));
    }

    /**
     * Stand-in only (not SDK API), the push service's side: a notification for this device is
     * shown and goes to the app's receivers as NOTIFICATION_RECEIVED; tapping it sends
     * NOTIFICATION_OPENED. Both carry its id and its extras (JSON). Returns the notification.
     */
    public static Notification deliverNotification(Context context, String title, String alert, String extrasJson) {
        int id = ++notificationId;
        Bundle extras = new Bundle();
        extras.putInt(EXTRA_NOTIFICATION_ID, id);
        extras.putString(EXTRA_EXTRA, extrasJson);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL, "推送", NotificationManager.IMPORTANCE_DEFAULT));
        }
        Notification notification = new NotificationCompat.Builder(context, CHANNEL)
                .setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(title)
                .setContentText(alert)
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getBroadcast(context, id,
                        broadcast(context, ACTION_NOTIFICATION_OPENED, extras), PendingIntent.FLAG_UPDATE_CURRENT))
                .build();
        manager.notify(id, notification);
        context.sendBroadcast(broadcast(context, ACTION_NOTIFICATION_RECEIVED, extras));
        return notification;
    }

    private static Intent broadcast(Context context, String action, Bundle extras) {
        return new Intent(action).addCategory(context.getPackageName()).setPackage(context.getPackageName()).putExtras(extras);
    }

    /** Stand-in only (not SDK API): the alias last set, for tests. */
    public static String getAlias() {
        return alias;
    }
}
