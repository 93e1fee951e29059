package com.lormevo.sysatia;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;

import com.lormevo.sysatia.ui.main.MainActivity;
import com.lormevo.sysatia.ui.main.airplane.AirplaneFragment;
import com.lormevo.sysatia.ui.main.demand.DemandFragment;
import com.lormevo.sysatia.ui.main.discover.DiscoverFragment;
import com.lormevo.sysatia.ui.main.mine.MineFragment;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;

/** Moves a test from screen to screen as the user does. */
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
     * Taps an item of the Mine tab and launches the screen it opens. The tabs are kept in static
     * fields: they are first taken off a main screen that an earlier test left open.
     */
    public static <T extends Activity> T fromMineTab(int item, Class<T> type) {
        for (Fragment tab : new Fragment[]{AirplaneFragment.getInstance(), DemandFragment.getInstance(),
                DiscoverFragment.getInstance(), MineFragment.getInstance()}) {
            if (tab.isAdded()) {
                tab.getFragmentManager().beginTransaction().remove(tab).commitNowAllowingStateLoss();
            }
        }
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(R.id.rb_mine).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(item).performClick();
        return next(main, type);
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
