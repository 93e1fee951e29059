package com.lormevo.sysatia;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.time.Duration;

import server.StubServer;

/**
 * The start command (README): Robolectric is the host. It starts the stub server, launches the
 * manifest's launcher activity and, each time an activity starts another, launches that one,
 * printing each screen reached with its visible texts. The taps a user would make are given as
 * view id names: mvn -B -q test -Dtest=Start -Dclicks=guidebutton,rb_mine
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void run() throws Exception {
        StubServer server = StubServer.start(StubServer.DEFAULT_PORT);
        try {
            String packageName = RuntimeEnvironment.getApplication().getPackageName();
            Activity activity = launch(RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(packageName));
            String clicks = System.getProperty("clicks", "");
            for (String name : clicks.isEmpty() ? new String[0] : clicks.split(",")) {
                int id = activity.getResources().getIdentifier(name.trim(), "id", packageName);
                System.out.println("-- tap " + name);
                activity.findViewById(id).performClick();
                activity = follow(activity);
            }
        } finally {
            server.stop();
        }
    }

    private static Activity launch(Intent intent) throws Exception {
        Class<?> type = Class.forName(intent.getComponent().getClassName());
        Activity activity = (Activity) Robolectric.buildActivity(type.asSubclass(Activity.class), intent).setup().get();
        return follow(activity);
    }

    /** Lets the screen run (the network and timers), prints it, and goes on to what it starts. */
    private static Activity follow(Activity activity) throws Exception {
        for (int i = 0; i < 50; i++) {
            Thread.sleep(100);
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        System.out.println("== " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView());
        Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return next == null || next.getComponent() == null ? activity : launch(next);
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
