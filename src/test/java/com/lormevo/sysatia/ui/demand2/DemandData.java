package com.lormevo.sysatia.ui.demand2;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.lormevo.sysatia.Server;
import com.lormevo.sysatia.model.entities.login.UserInfo;
import com.lormevo.sysatia.util.UserHelper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import server.Demands;

/**
 * Demand test data made through the stub server's own routes and objects, users switched the way
 * the app keeps one, and the steps every demand test takes.
 */
public final class DemandData {

    public static final String PASSWORD = "secret11";

    private DemandData() {
    }

    /** Registers a user with these account fields (name, value, ...) and logs them in the app. */
    public static UserInfo user(Server server, String mobile, Object... info) throws Exception {
        server.register(mobile, PASSWORD);
        String id = logIn(server, mobile).getUserId();
        for (int i = 0; i < info.length; i += 2) {
            server.server.accounts.account(id).info.put((String) info[i], info[i + 1]);
        }
        return logIn(server, mobile);
    }

    /** Logs a registered user in again, as the app keeps the user. */
    public static UserInfo logIn(Server server, String mobile) throws Exception {
        UserInfo user = new Gson().fromJson(server.post("member/login",
                "{\"username\":\"" + mobile + "\",\"password\":\"" + PASSWORD + "\"}").get("data"), UserInfo.class);
        UserHelper.saveUser(user);
        return user;
    }

    /** Publishes a job of 20 mu at 30 yuan a mu, starting in the given hours, as this user. */
    public static Demands.Demand publish(Server server, UserInfo user, int hours) throws Exception {
        String id = server.post("releaseTask", "{\"userId\":\"" + user.getUserId() + "\",\"taskArea\":\"20\","
                + "\"unitPrice\":\"30\",\"province\":\"河南省\",\"city\":\"郑州市\",\"area\":\"金水区\","
                + "\"address\":\"农业路1号\",\"crop\":\"小麦\",\"cropStatus\":\"杀虫剂\",\"mobile\":\"" + user.getF_MobilePhone()
                + "\",\"taskDuration\":2,\"depositPay\":true,\"taskTime\":"
                + (System.currentTimeMillis() + TimeUnit.HOURS.toMillis(hours)) + "}")
                .getAsJsonObject("data").get("releaseTaskId").getAsString();
        return server.server.demands.find(id);
    }

    /** The flyer (logged in on the server) bids, type 1; the publisher chooses them, type 0. */
    public static void accept(Server server, Demands.Demand demand, UserInfo flyer, int type) throws Exception {
        server.post("acceptTask", "{\"type\":" + type + ",\"releaseTaskId\":\"" + demand.releaseTaskId
                + "\",\"userId\":\"" + flyer.getUserId() + "\"}");
    }

    /**
     * A job the publisher gave the flyer (both registered and logged in on the server, the flyer
     * certified), its time passed when finished by the flyer; the app's user is the last one made.
     */
    public static Demands.Demand given(Server server, String publisher, String flyer, boolean finished) throws Exception {
        Demands.Demand demand = publish(server, user(server, publisher), 24);
        UserInfo acceptor = user(server, flyer, "flyState", 2, "f_NickName", "李四");
        accept(server, demand, acceptor, 1);
        accept(server, demand, acceptor, 0);
        if (finished) {
            demand.taskTime -= TimeUnit.HOURS.toMillis(48);
            server.post("finishTask", "{\"userId\":\"" + acceptor.getUserId() + "\",\"taskId\":\"" + demand.releaseTaskId + "\"}");
        }
        return demand;
    }

    /** Starts the screen the last one started, as the app would. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        if (intent == null) intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (!type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("started " + intent.getComponent().getClassName());
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the positive button of the dialog shown last. */
    public static void positive() {
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The visible text view under root that shows this text, or null. */
    public static TextView find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return (TextView) root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    public static boolean shows(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text) != null;
    }

    public static void waitForToast(String text) throws Exception {
        Server.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }
}
