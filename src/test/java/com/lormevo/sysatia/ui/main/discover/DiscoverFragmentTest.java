package com.lormevo.sysatia.ui.main.discover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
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

import java.util.concurrent.Callable;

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
        main.destroy();
    }

    private ViewPager openDiscoverTab() {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        activity = main.get();
        activity.findViewById(R.id.rb_discover).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        for (android.support.v4.app.Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DiscoverFragment) {
                return (ViewPager) fragment.getView().findViewById(R.id.viewPager);
            }
        }
        throw new AssertionError("no discover tab");
    }

    private static View page(ViewPager pager, int index) {
        pager.setCurrentItem(index);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return ((DiscoverPagerAdapter) pager.getAdapter()).getItem(index).getView();
    }

    /** Rows of the news list: the list's adapter less its refresh header and load-more footer. */
    public static void waitForRows(final XRecyclerView list, final int rows) throws Exception {
        Server.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter().getItemCount() - 2 == rows;
            }
        });
    }

    /** The shown text view under view with this text, or null. */
    public static TextView shown(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return (TextView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = shown(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    public static void waitForText(final View root, final String text) throws Exception {
        Server.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shown(root, text) != null;
            }
        });
    }

    @Test
    public void feedPagesByTopicAndOpensAnArticleToShare() throws Exception {
        ViewPager pager = openDiscoverTab();
        XRecyclerView list = (XRecyclerView) page(pager, 0).findViewById(R.id.xRecyclerView);
        waitForRows(list, 10);
        list.loadMore();
        waitForRows(list, 12);

        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent intent = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(SERVER.server.getBaseUrl() + "/news/1.html", intent.getStringExtra("web"));
        assertEquals("农业农村部部署今年秋季病虫害统防统治", intent.getStringExtra("shareTitle"));
        assertEquals(SERVER.server.getBaseUrl() + "/img/news/1.png", intent.getStringExtra("shareImgUrl"));
        assertTrue(intent.getBooleanExtra("showShareICon", false));
        assertEquals("瞰天下", intent.getStringExtra("h5_title_mask"));
        assertEquals("1", intent.getStringExtra("topicType"));
        WebActivity article = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        assertEquals(View.VISIBLE, article.findViewById(R.id.menu_right_operate).getVisibility());

        XRecyclerView second = (XRecyclerView) page(pager, 1).findViewById(R.id.xRecyclerView);
        waitForRows(second, 3);
        waitForText(page(pager, 2), activity.getString(R.string.loading_layout_empty));
    }

    @Test
    public void failedLoadShowsTheErrorPageAndATapRetries() throws Exception {
        SERVER.server.stop();
        ViewPager pager;
        try {
            pager = openDiscoverTab();
            waitForText(page(pager, 0), activity.getString(R.string.loading_layout_retry));
        } finally {
            SERVER.server = StubServer.start(StubServer.DEFAULT_PORT);
        }
        View page = page(pager, 0);
        TextView retry = shown(page, activity.getString(R.string.loading_layout_retry));
        retry.performClick();
        XRecyclerView list = (XRecyclerView) page.findViewById(R.id.xRecyclerView);
        waitForRows(list, 10);
        assertEquals(View.GONE, retry.getVisibility());
    }
}
