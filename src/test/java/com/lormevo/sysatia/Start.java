package com.lormevo.sysatia;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The start command (README): Robolectric is the host. It starts the stub server, launches the
 * manifest's launcher activity and, each time an activity starts another, launches that one,
 * printing each screen reached with its visible texts. The taps a user would make are given as
 * view id names, and -Dshots=DIR saves each screen as a PNG:
 * mvn -B -q test -Dtest=Start -Dclicks=guidebutton,rb_mine -Dshots=target/shots
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    /** Up before the application starts, which loads the config from it. */
    @ClassRule
    public static final Server SERVER = new Server();

    private static int shot;

    @Test
    public void run() throws Exception {
        String packageName = RuntimeEnvironment.getApplication().getPackageName();
        // The user allows what the app asks for.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(RuntimeEnvironment.getApplication()
                .getPackageManager().getPackageInfo(packageName, PackageManager.GET_PERMISSIONS).requestedPermissions);
        Activity activity = launch(RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(packageName));
        String clicks = System.getProperty("clicks", "");
        for (String name : clicks.isEmpty() ? new String[0] : clicks.split(",")) {
            int id = activity.getResources().getIdentifier(name.trim(), "id", packageName);
            System.out.println("-- tap " + name);
            tap(activity.getWindow().getDecorView(), id);
            activity = follow(activity);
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
        String shots = System.getProperty("shots");
        if (shots != null) {
            View root = activity.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            new File(shots).mkdirs();
            try (FileOutputStream out = new FileOutputStream(new File(shots, (++shot) + "-" + activity.getClass().getSimpleName() + ".png"))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return next == null || next.getComponent() == null ? activity : launch(next);
    }

    /** Taps the shown view with this id, swiping a pager on to the page that holds it. */
    private static void tap(View root, int id) {
        View view = find(root, id);
        for (ViewPager pager : pagers(root, new ArrayList<ViewPager>())) {
            for (int page = 0; view == null && page < pager.getAdapter().getCount(); page++) {
                pager.setCurrentItem(page, false);
                Shadows.shadowOf(Looper.getMainLooper()).idle();
                view = find(root, id);
            }
        }
        view.performClick();
    }

    private static View find(View view, int id) {
        if (view.getVisibility() != View.VISIBLE || !view.isShown()) return null;
        if (view.getId() == id) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static List<ViewPager> pagers(View view, List<ViewPager> into) {
        if (view instanceof ViewPager) into.add((ViewPager) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                pagers(((ViewGroup) view).getChildAt(i), into);
            }
        }
        return into;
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
