/*
 * Tests of the discover tab. Its pager holds one page per topic, each with its own list fed by the
 * stub server. The first test pages through topic 1, opens an article row and checks the web
 * screen's extras, the loaded URL and the share image. It then checks a smaller topic and an empty
 * one. The second test starts with the server down, so the error page shows, then taps retry once
 * the server is back. The MainActivity controller kept in main is destroyed after each test.
 */
package com.lormevo.sysatia.ui.main.discover;

import static com.lormevo.sysatia.Screens.find;
import static com.lormevo.sysatia.Screens.rows;
import static com.lormevo.sysatia.Screens.text;
import static com.lormevo.sysatia.ui.login.LoginActivityTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lormevo.sysatia.R;
import com.lormevo.sysatia.Server;
import com.lormevo.sysatia.ui.adapter.DiscoverPagerAdapter;
import com.lormevo.sysatia.ui.main.MainActivity;
import com.lormevo.sysatia.ui.web.WebActivity;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.net.URL;

import javax.imageio.ImageIO;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class DiscoverFragmentTest {

    @ClassRule
    public static final Server SERVER = new Server();

    private ActivityController<MainActivity> main;
    private MainActivity activity;

    /** The tabs are kept in static fields, so the next test's MainActivity needs them let go. */
    @After
    public void closeTheTabs() {
        // main must have been set by openDiscoverTab; both tests call it first.
        main.destroy();
    }

    private ViewPager openDiscoverTab() {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        activity = main.get();
        click(activity, R.id.rb_discover);
        // Finds the discover fragment among the screen's fragments; the test fails if there is
        // none.
        for (android.support.v4.app.Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DiscoverFragment) {
                return (ViewPager) fragment.getView().findViewById(R.id.viewPager);
            }
        }
        throw new AssertionError("no discover tab");
    }

    private static View page(ViewPager pager, int index) {
        pager.setCurrentItem(index);
        // Lets the pager create the page's fragment before its view is read from the adapter.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return ((DiscoverPagerAdapter) pager.getAdapter()).getItem(index).getView();
    }

    @Test
    public void feedPagesByTopicAndOpensAnArticleToShare() throws Exception {
        ViewPager pager = openDiscoverTab();
        // The discover tab's own area shows no text equal to the app name.
        assertNull(find((View) pager.getParent(), TextView.class, activity.getString(R.string.app_name)));
        // Gets the first topic's list expecting 10 rows, then 12 after loading more.
        XRecyclerView list = rows(page(pager, 0), R.id.xRecyclerView, 10);
        list.loadMore();
        rows(page(pager, 0), R.id.xRecyclerView, 12);

        // Position 1 is the first row after the refresh header.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent intent = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(SERVER.server.getBaseUrl() + "/news/1.html", intent.getStringExtra("web"));
        assertEquals("农业农村部部署今年秋季病虫害统防统治", intent.getStringExtra("shareTitle"));
        assertEquals(SERVER.server.getBaseUrl() + "/img/news/1.png", intent.getStringExtra("shareImgUrl"));
        // Fetches the share image from the stub server and checks that it decodes.
        assertNotNull(ImageIO.read(new URL(intent.getStringExtra("shareImgUrl"))));
        assertTrue(Server.page(intent.getStringExtra("web")).contains("<title>农业农村部部署今年秋季病虫害统防统治</title>"));
        assertTrue(intent.getBooleanExtra("showShareICon", false));
        assertEquals("瞰天下", intent.getStringExtra("h5_title_mask"));
        assertEquals("1", intent.getStringExtra("topicType"));
        // Replays the same intent into a WebActivity to check its title, the URL it loads and that
        // the share button shows.
        WebActivity article = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        assertEquals("瞰天下", text(article, R.id.toolBar_title));
        WebView web = find(article.findViewById(R.id.frameLayout), WebView.class, null);
        assertEquals(SERVER.server.getBaseUrl() + "/news/1.html", Shadows.shadowOf(web).getLastLoadedUrl());
        assertEquals(View.VISIBLE, article.findViewById(R.id.menu_right_operate).getVisibility());

        // The second topic has 3 rows and the third topic shows the empty-page text.
        rows(page(pager, 1), R.id.xRecyclerView, 3);
        View empty = page(pager, 2);
        Server.waitFor(() -> find(empty, TextView.class, activity.getString(R.string.loading_layout_empty)) != null);
    }

    @Test
    public void failedLoadShowsTheErrorPageAndATapRetries() throws Exception {
        // The server is stopped before the tab opens, so the first load fails.
        SERVER.server.stop();
        ViewPager pager;
        try {
            pager = openDiscoverTab();
            View feed = page(pager, 0);
            Server.waitFor(() -> find(feed, TextView.class, activity.getString(R.string.loading_layout_retry)) != null);
        } finally {
            // Restarts the server even when the wait fails, so later tests still have one on the
            // default port.
            SERVER.server = StubServer.start(StubServer.DEFAULT_PORT);
        }
        TextView retry = find(page(pager, 0), TextView.class, activity.getString(R.string.loading_layout_retry));
        retry.performClick();
        rows(page(pager, 0), R.id.xRecyclerView, 10);
        // After the retry loads rows, the retry text is hidden.
        assertEquals(View.GONE, retry.getVisibility());
    }
}
