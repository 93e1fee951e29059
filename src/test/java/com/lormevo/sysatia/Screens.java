package com.lormevo.sysatia;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lormevo.sysatia.ui.main.MainActivity;
import com.lormevo.sysatia.ui.main.airplane.AirplaneFragment;
import com.lormevo.sysatia.ui.main.demand.DemandFragment;
import com.lormevo.sysatia.ui.main.discover.DiscoverFragment;
import com.lormevo.sysatia.ui.main.mine.MineFragment;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

/** Moves a test from screen to screen as the user does, and reads what a screen shows. */
public final class Screens {

    private Screens() {
    }

    /** Launches the activity that the given one started last, which must be of this class. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Taps an item of the Mine tab and launches the screen it opens. The main screen is closed
     * then, as its tabs are kept in static fields that the next main screen takes again.
     */
    public static <T extends Activity> T fromMineTab(int item, Class<T> type) {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().findViewById(R.id.rb_mine).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        main.get().findViewById(item).performClick();
        T screen = next(main.get(), type);
        main.destroy();
        return screen;
    }

    /** Lets go of the tabs, which are kept in static fields, so that the next main screen makes them anew. */
    public static void freshTabs() throws Exception {
        for (Class<?> tab : new Class<?>[]{AirplaneFragment.class, DemandFragment.class, DiscoverFragment.class, MineFragment.class}) {
            Field instance = tab.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
    }

    /** Taps the positive button of the dialog shown last. */
    public static void positive() {
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    public static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The first shown view under root of this class and, when text is given, with that text; or null. */
    public static <T extends View> T find(View root, Class<T> type, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (type.isInstance(root) && (text == null || text.equals(((TextView) root).getText().toString()))) {
            return type.cast(root);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = find(((ViewGroup) root).getChildAt(i), type, text);
            if (found != null) return found;
        }
        return null;
    }

    public static boolean shows(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), TextView.class, text) != null;
    }

    public static <T extends RecyclerView> T rows(Activity activity, int id, int count) throws Exception {
        return rows(activity.getWindow().getDecorView(), id, count);
    }

    /**
     * The list under root, laid out, once it holds this many rows (an XRecyclerView's refresh
     * header and footer aside).
     */
    public static <T extends RecyclerView> T rows(View root, int id, int count) throws Exception {
        T list = root.findViewById(id);
        int extra = list instanceof XRecyclerView ? 2 : 0;
        Server.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count + extra);
        list.measure(0, 0);
        list.layout(0, 0, 480, 8000);
        return list;
    }

    /** The row at this adapter position, once the list has laid it out. */
    public static View row(RecyclerView list, int position) throws Exception {
        Server.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the row at this adapter position and returns what it started. */
    public static Intent tap(Activity activity, RecyclerView list, int position) {
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return Shadows.shadowOf(activity).getNextStartedActivity();
    }

    /** Posts to the stub server a request it must refuse; returns the reply. */
    public static String refused(Server server, String path, String json) throws Exception {
        try {
            server.post(path, json);
        } catch (AssertionError e) {
            return e.getMessage();
        }
        throw new AssertionError(path + " was accepted");
    }
}
