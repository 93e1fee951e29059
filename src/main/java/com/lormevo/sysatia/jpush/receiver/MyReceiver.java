/*
 * Handles broadcasts from the JPush SDK by matching each intent action in turn in onReceive. Most
 * actions are only logged. A custom message whose category contains "logout" signs the current
 * user out and posts a notification. A tapped notification is routed by the text before the first
 * colon of its category, and the rest is passed on as an id, web address or other value. The user
 * is read from FlyApplication at the start of each broadcast, and it decides whether the target
 * screen or the login screen opens; showLogoutNotification and startLoginActivity carry out the
 * sign-out and the login navigation.
 */
package com.lormevo.sysatia.jpush.receiver;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;
import cn.jpush.im.android.api.JMessageClient;

import com.lormevo.sysatia.R;
import com.lormevo.sysatia.app.FlyApplication;
import com.lormevo.sysatia.util.JsonUtils;
import com.lormevo.sysatia.util.SpUtils;
import com.lormevo.sysatia.jpush.LogHelper;
import com.lormevo.sysatia.model.entities.JpushResoult;
import com.lormevo.sysatia.model.entities.login.UserInfo;
import com.lormevo.sysatia.model.state.StateInfo;
import com.lormevo.sysatia.ui.airplane.details.AirplaneDetailsActivity;
import com.lormevo.sysatia.ui.demand2.detail.DemandDetailActivity;
import com.lormevo.sysatia.ui.demand2.process.DemandProcessActivity;
import com.lormevo.sysatia.ui.login.LoginActivity;
import com.lormevo.sysatia.ui.main.MainActivity;
import com.lormevo.sysatia.ui.mine.coupon.CouponActivity;
import com.lormevo.sysatia.ui.mine.payment.MyPaymentActivity;
import com.lormevo.sysatia.ui.mine.taskcenter.TipActivity;
import com.lormevo.sysatia.ui.mine.wallet.WalletActivity;
import com.lormevo.sysatia.ui.web.WebActivity;
import com.sysatia.common.DebugLog;

import java.util.Iterator;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 极光推送接收消息
 *
 */
public class MyReceiver extends BroadcastReceiver {
    /**
     * Log tag shared by the log calls in this receiver.
     */
    private static final String TAG = "JIGUANG-Example";
    /**
     * Reloaded from FlyApplication at the start of each onReceive; null means no user is logged
     * in, which sends most notification taps to the login screen instead.
     */
    private UserInfo mUser;

    /**
     * Checks the action against the JPush constants one after another; only the custom-message and
     * notification-opened branches do more than log.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        // Any exception below ends handling; it is logged and not rethrown. Examples
        // are a null extras bundle, unparseable JSON, a null category, or no segment after the
        // colon.
        try {
            Bundle bundle = intent.getExtras();
            mUser = FlyApplication.getInstance().getUserInfo();
            // describeExtras runs on every broadcast, even when LogHelper's switch is off, because
            // the argument string is built before logDebug is called.
            LogHelper.logDebug(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + describeExtras(bundle));
            if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
                // The registration id is only logged here, not stored.
                String regId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
                LogHelper.logDebug(TAG, "[MyReceiver] 接收Registration Id : " + regId);

            } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
                LogHelper.logDebug(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString(JPushInterface.EXTRA_MESSAGE));
                String title = bundle.getString(JPushInterface.EXTRA_TITLE);
                String customContent = bundle.getString(JPushInterface.EXTRA_MESSAGE);
                // The custom message body is parsed into JpushResoult, and only its category is
                // used below.
                JpushResoult jpushResoult = JsonUtils.fromJson(customContent, JpushResoult.class);
                String category = jpushResoult.getCategory();
                // Splits on every colon, unlike the notification branch, so "logout:ABC" gives
                // ["logout", "ABC"] and "logout:A:B" gives three parts.
                String[] categoryInfos = category.split(":");

                // Acts only for a logged-in user, and contains() matches any first part that
                // includes "logout", not just an exact "logout".
                if (mUser != null && categoryInfos.length >= 1 && categoryInfos[0].contains("logout")) {
                    // An absent user_imie_info entry reads as an empty string, which the check
                    // below never treats as a match.
                    String mImis = SpUtils.getString("user_imie_info", "");
                    // Signs out unless the category has exactly two parts and the second equals a
                    // non-empty stored value. With "ABC" stored, "logout:ABC" is skipped, while
                    // "logout", "logout:" (split drops the trailing empty part) and "logout:XYZ"
                    // all sign out.
                    if (!(categoryInfos.length == 2 && !categoryInfos[1].isEmpty() && !mImis.isEmpty() && categoryInfos[1].equals(mImis))) {
                        //通知栏推送退出信息
                        showLogoutNotification(context, 1, title);
                    }
                }
            } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
                LogHelper.logDebug(TAG, "[MyReceiver] 接收到推送下来的通知");
            } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
                // For an opened notification the category comes from the EXTRA_EXTRA JSON, not
                // from the message body.
                String json = bundle.getString(JPushInterface.EXTRA_EXTRA);
                JpushResoult jpushResoult = JsonUtils.fromJson(json, JpushResoult.class);
                String category = jpushResoult.getCategory();
                // Limit 2 keeps everything after the first colon in one piece, so a value that
                // itself has colons, such as a web address, stays whole: "url:a:b" yields ["url",
                // "a:b"].
                String[] categoryInfos = category.split(":", 2);
                // A first part that matches no case does nothing; cases that read categoryInfos[1]
                // need a colon in the category.
                switch (categoryInfos[0]){
                    case "needDetail":
                        //求租详情
                        if (mUser!=null){
                            Intent demandArticleIntent = new Intent(context,DemandDetailActivity.class);
                            // FLAG_ACTIVITY_NEW_TASK is needed because the context comes from a
                            // receiver, not an Activity. CLEAR_TOP finishes any activities above
                            // an existing instance of the target in the task, so that instance
                            // comes to the front; the other detail cases use the same flags.
                            demandArticleIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                            // The text after the colon is passed as the demand id, so
                            // "needDetail:42" passes "42".
                            demandArticleIntent.putExtra("demandId",categoryInfos[1]);
                            context.startActivity(demandArticleIntent);
                        }else {
                            // Without a logged-in user the tap opens the login screen instead, and
                            // the target id is dropped.
                            startLoginActivity(context);
                        }
                        break;
                    case "planeDetail":
                        //飞机详情
                        if (mUser!=null){
                            Intent airplaneDetailIntent = new Intent(context, AirplaneDetailsActivity.class);
                            airplaneDetailIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                            airplaneDetailIntent.putExtra("airplaneId",categoryInfos[1]);
                            context.startActivity(airplaneDetailIntent);
                        }else {
                            startLoginActivity(context);
                        }
                        break;
                    case "planeList":
                        //飞机列表
                        Log.i(TAG, "onReceive: planeList");
                        if (mUser!=null){
                            Intent intent2 = new Intent(context, MainActivity.class);
                            Bundle bundle2 = new Bundle();
                            // Selects page 1 of MainActivity; only NEW_TASK is set here, so no
                            // activities are cleared.
                            bundle2.putInt("page_select_mask", 1);
                            intent2.putExtras(bundle2);
                            intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent2);
                            // EventBus delivers StateInfo(0) to the subscribers registered at the
                            // moment it is posted.
                            EventBus.getDefault().post(new StateInfo(0));
                        }else {
                            startLoginActivity(context);
                        }
                        break;
                    case "article":
                        //文章
                        Intent news = new Intent(context, WebActivity.class);
                        news.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        news.putExtra("web",categoryInfos[1]);
                        context.startActivity(news);
                        break;
                    case "url":
                        Intent url = new Intent(context, WebActivity.class);
                        url.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        url.putExtra("web",categoryInfos[1]);
                        context.startActivity(url);
                        break;
                    case "activity":
                        Intent activity = new Intent(context, WebActivity.class);
                        activity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        activity.putExtra("web",categoryInfos[1]);
                        context.startActivity(activity);
                        break;
                    case "commentDetail":
                        //跳转服务流程
                        if (mUser!=null){
                            Intent commentDetailIntent = new Intent(context,DemandProcessActivity.class);
                            commentDetailIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                            commentDetailIntent.putExtra("demandId",categoryInfos[1]);
                            context.startActivity(commentDetailIntent);
                        }else {
                            startLoginActivity(context);
                        }
                        break;
                    case "walletDetail":
                        if (mUser!=null){
                            // walletDetail, couponList and orderDetail ignore anything after the
                            // colon, so a bare category name is enough.
                            Intent walletIntent = new Intent(context,WalletActivity.class);
                            walletIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(walletIntent);
                        }else {
                            startLoginActivity(context);
                        }
                        break;
                    case "couponList":
                        if (mUser!=null){
                            Intent couponIntent = new Intent(context,CouponActivity.class);
                            couponIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(couponIntent);
                        }else {
                            startLoginActivity(context);
                        }
                        break;
                    case "orderDetail":
                        if (mUser!=null){
                            Intent orderDetailIntent = new Intent(context,MyPaymentActivity.class);
                            // The tag extra is fixed at "1" here, while orderPlanList computes it
                            // from the push.
                            orderDetailIntent.putExtra("tag", "1");
                            orderDetailIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(orderDetailIntent);
                        }else {
                            startLoginActivity(context);
                        }
                        break;
                    case "redmoney":
                        if (mUser!=null){
                            //红包详情
                            Intent intentRedMoney = new Intent(context, TipActivity.class);
                            // The text after the colon reaches TipActivity unparsed, together with
                            // a flag marking a launch from a notification.
                            intentRedMoney.putExtra("from_notification",true);
                            intentRedMoney.putExtra("redMoneyInfo",categoryInfos[1]);
                            intentRedMoney.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                            // Unlike planeList, this case posts its event before starting the
                            // activity.
                            EventBus.getDefault().post(new StateInfo(2));
                            context.startActivity(intentRedMoney);
                        }else {
                            startLoginActivity(context);
                        }
                        break;
                    case "myself":
                        //个人中心
                        Log.i(TAG, "onReceive: myself");
                        if (mUser!=null){
                            Intent intent1 = new Intent(context, MainActivity.class);
                            Bundle bundle1 = new Bundle();
                            // Selects page 4 of MainActivity.
                            bundle1.putInt("page_select_mask", 4);
                            intent1.putExtras(bundle1);
                            intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent1);
                        }else {
                            startLoginActivity(context);
                        }
                        break;
                    case "orderPlanList":
                        //待支付订单
                        if (mUser!=null){
                            // The remainder is split again on every colon, and its second part
                            // must be an integer: "orderPlanList:x:3" leaves "x:3", which gives
                            // ["x", "3"]. A remainder with no colon throws here, and the exception
                            // is caught below.
                            String[] orderPlanList = categoryInfos[1].split(":");
                            Intent orderPlanListIntent = new Intent(context,MyPaymentActivity.class);
                            // Subtracts one from the pushed number, so 3 becomes the tag "2"; a
                            // non-integer throws NumberFormatException.
                            orderPlanListIntent.putExtra("tag",String.valueOf(Integer.parseInt(orderPlanList[1])-1));
                            orderPlanListIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(orderPlanListIntent);
                        }else{
                            startLoginActivity(context);
                        }
                        break;
                    case "owePrice":
                        //去补缴款
                        if (mUser!=null){
                            Intent ownPriceIntent = new Intent(context,MainActivity.class);
                            Bundle bundle2 = new Bundle();
                            bundle2.putInt("page_select_mask",1);
                            ownPriceIntent.putExtras(bundle2);
                            ownPriceIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(ownPriceIntent);
                            // Same navigation as planeList, but posts StateInfo(100).
                            EventBus.getDefault().post(new StateInfo(100));
                        }else {
                            startLoginActivity(context);
                        }
                        break;
                    case "stopPlane":
                        //飞机停摆
                        if (mUser!=null){
                            Intent stopPlaneIntent = new Intent(context,MainActivity.class);
                            Bundle bundle2 = new Bundle();
                            bundle2.putInt("page_select_mask",1);
                            stopPlaneIntent.putExtras(bundle2);
                            stopPlaneIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(stopPlaneIntent);
                            // Same navigation and event as planeList: page 1 and StateInfo(0).
                            EventBus.getDefault().post(new StateInfo(0));
                        }else {
                            startLoginActivity(context);
                        }
                        break;
                }
            } else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {
                LogHelper.logDebug(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString(JPushInterface.EXTRA_EXTRA));

            } else if(JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
                // Reads false when the extra is missing.
                boolean connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
                LogHelper.logWarn(TAG, "[MyReceiver]" + intent.getAction() +" connected state change to "+connected);
            } else {
                LogHelper.logDebug(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
            }
        } catch (Exception e){
            // Logs through android.util.Log directly, with the stack trace, so failures show even
            // when LogHelper output is turned off.
            Log.e(TAG, "[MyReceiver] onReceive failed - " + intent.getAction(), e);
        	
        }
        
    }

    // 打印所有的 intent extra 数据
    private static String describeExtras(Bundle bundle) {
        // Builds one line per extra and reads each known key with its stored type: the
        // notification id as an int and the connection flag as a boolean. EXTRA_EXTRA is expanded
        // into one line per top-level JSON key. Every other key goes through getString, which
        // yields null for a non-string value.
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals(JPushInterface.EXTRA_NOTIFICATION_ID)) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if(key.equals(JPushInterface.EXTRA_CONNECTION_CHANGE)) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals(JPushInterface.EXTRA_EXTRA)) {
                // An empty or absent EXTRA_EXTRA is skipped after a log line and adds nothing to
                // the result.
                if (TextUtils.isEmpty(bundle.getString(JPushInterface.EXTRA_EXTRA))) {
                    LogHelper.logInfo(TAG, "This message has no Extra data");
                    continue;
                }

                try {
                    // For {"category":"url:x","n":1} this adds two lines, [category - url:x] and
                    // [n - 1], both labelled with the EXTRA_EXTRA key; optString turns the number
                    // into text.
                    JSONObject json = new JSONObject(bundle.getString(JPushInterface.EXTRA_EXTRA));
                    Iterator<String> it = json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next().toString();
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    // Bad JSON is only logged; lines already added stay in the result, and the
                    // loop goes on to the remaining keys.
                    LogHelper.logError(TAG, "Get message extra JSON error!");
                }

            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        return sb.toString();
    }

    private void handleExtras(Context context, Bundle bundle) {
    }

    private void showLogoutNotification(Context context, int id, String message) {
        //退出登录
        JPushInterface.setAlias(context, "lll", new TagAliasCallback() {
            @Override
            public void gotResult(int i, String s, Set<String> set) {
                DebugLog.info("MyReceiver", "推送退出成功");
            }
        });
        // Signs out of the JMessage IM client, then empties the saved user_info and sets the
        // application's user to null.
        JMessageClient.logout();
        SpUtils.putString("user_info", "");
        FlyApplication.getInstance().setUserInfo((UserInfo) null);
        // Subscribers get StateInfo(0), the same event planeList and stopPlane post, before the
        // login screen opens.
        EventBus.getDefault().post(new StateInfo(0));
        // The login screen opens right away, and the notification built below opens it again when
        // tapped.
        startLoginActivity(context);

        Intent mainIntent = new Intent(context, LoginActivity.class);
        //设置点击后跳转地址
        PendingIntent pit = PendingIntent.getActivity(context, 0, mainIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // A value of -1 in setDefaults turns on every default sound, vibration and light, and
        // setAutoCancel removes the notification once it is tapped. The title is the app name and
        // the text is the push title passed in.
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context)
                .setSmallIcon(R.mipmap.ic_icon)
                .setDefaults(-1)
                .setAutoCancel(true)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(message)
                .setContentIntent(pit);
        // Notifying with an id already in use replaces the earlier notification; the only caller
        // passes 1, so repeated sign-outs leave a single entry.
        Notification notification = mBuilder.build();
        // 发送该通知
        manager.notify(id, notification);
    }

    private void startLoginActivity(Context context) {
        // Shared by every login redirect: NEW_TASK because the context is not an Activity, and
        // CLEAR_TOP so an existing LoginActivity comes to the front with the activities above it
        // finished.
        Intent intent1 = new Intent(context, LoginActivity.class);
        intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent1);
    }
}
