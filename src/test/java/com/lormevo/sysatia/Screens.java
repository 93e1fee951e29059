package com.lormevo.sysatia;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.lormevo.sysatia.ui.main.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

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
