/*
 * Checks the start flow: the splash screen, the guide shown on a first start, the main screen's
 * four tabs, and the path taken when location is refused. splash builds the splash screen,
 * advances the main looper three seconds past its delay and reads the next start. The first test
 * runs the whole path, then calls splash again to see that a second start skips the guide. The
 * second test answers the permission request with a denial by hand.
 */
package com.lormevo.sysatia.ui.startpage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioGroup;

import com.lormevo.sysatia.R;
import com.lormevo.sysatia.Server;
import com.lormevo.sysatia.ui.main.MainActivity;
import com.lormevo.sysatia.ui.main.airplane.AirplaneFragment;
import com.lormevo.sysatia.ui.main.demand.DemandFragment;
import com.lormevo.sysatia.ui.main.discover.DiscoverFragment;
import com.lormevo.sysatia.ui.main.mine.MineFragment;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ScaleActivityTest {

    @ClassRule
    public static final Server SERVER = new Server();

    /** Starts the splash screen and returns the screen it goes on to after its delay. */
    static Intent splash() {
        // The started activity is read from the application's shadow, not from the splash's.
        Robolectric.setupActivity(ScaleActivity.class);
        // Three seconds of main looper time let the splash's delayed start run.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void firstStartShowsTheGuideThenTheTabsAndTheNextStartGoesStraightToTheTabs() {
        // Location is granted here, so this test does not have to answer the permission request
        // that the second test denies.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Intent next = splash();
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());

        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, next).setup().get();
        ViewPager pager = guide.findViewById(R.id.guidepager);
        // Page index 3 is the fourth page, so the fourth dot is the one checked.
        pager.setCurrentItem(3, false);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.guide_dot4, ((RadioGroup) guide.findViewById(R.id.radiogroup)).getCheckedRadioButtonId());
        for (int i = 0; i < pager.getChildCount(); i++) {
            View button = pager.getChildAt(i).findViewById(R.id.guidebutton);
            if (button.getVisibility() == View.VISIBLE) button.performClick();
        }
        next = Shadows.shadowOf(guide).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, next).setup();
        MainActivity main = controller.get();
        int[] tabs = {R.id.rb_air, R.id.rb_demand, R.id.rb_discover, R.id.rb_mine};
        Class<?>[] pages = {AirplaneFragment.class, DemandFragment.class, DiscoverFragment.class, MineFragment.class};
        // Each tab click must leave exactly one visible fragment in the container: the one at the
        // same index in pages.
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            List<Class<?>> shown = new ArrayList<>();
            for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
                if (!fragment.isHidden() && fragment.getId() == R.id.fragment_container) shown.add(fragment.getClass());
            }
            assertEquals(Collections.<Class<?>>singletonList(pages[i]), shown);
        }
        controller.destroy();

        // Finishing the guide once changes where the splash leads, so the second start goes
        // straight to the main screen.
        assertEquals(MainActivity.class.getName(), splash().getComponent().getClassName());
    }

    @Test
    public void aRefusedLocationIsToldAndTheStartGoesOn() {
        ScaleActivity splash = Robolectric.setupActivity(ScaleActivity.class);
        ShadowActivity.PermissionsRequest request = Shadows.shadowOf(splash).getLastRequestedPermission();
        // The request is answered with a denial for its single permission, using the request code
        // the splash sent.
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(ShadowToast.showedToast("您拒绝了定位权限！请在设置里开启！"));
        // Even after a refusal the start continues to the guide, as on a first start.
        assertEquals(GuideActivity.class.getName(), Shadows.shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
