/*
 * Robolectric tests of the coupon screen, run against one fake server that both tests share. The
 * static coupons helper writes coupons straight into a user's server wallet before the activity
 * starts, so the screen's first load already sees them. The first test checks paging, the gray
 * style of an expired coupon and the "no more" footer. The second opens the screen in picking mode
 * and checks that a valid coupon is returned as the result and an expired one is refused. Each
 * test logs in with its own mobile number, so the two wallets never mix.
 */
package com.lormevo.sysatia.ui.mine.coupon;

import static com.lormevo.sysatia.Screens.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lormevo.sysatia.R;
import com.lormevo.sysatia.Server;
import com.lormevo.sysatia.model.entities.login.UserInfo;
import com.lormevo.sysatia.model.entities.mine.CouponListResult;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import server.Wallets;

@RunWith(RobolectricTestRunner.class)
public class CouponActivityTest {

    /**
     * A single server lives for the whole class and is shared by both tests, so each test needs a
     * distinct account.
     */
    @ClassRule
    public static final Server SERVER = new Server();

    /**
     * One day in milliseconds is 86,400,000. The trailing L makes the last multiplication long, so
     * sums such as 30 * DAY cannot overflow an int.
     */
    private static final long DAY = 24 * 3600 * 1000L;

    /** The user's coupons on the server: valid ones, then one that ended two days ago. */
    static void coupons(UserInfo user, int valid) {
        List<Wallets.Coupon> coupons = SERVER.server.wallets.wallet(user.getUserId()).coupons;
        long now = System.currentTimeMillis();
        // Valid coupons run from yesterday to tomorrow, with amounts 50, 51 and so on. For
        // example, valid = 12 gives amounts "50" to "61", appended in that order.
        for (int i = 0; i < valid; i++) coupons.add(new Wallets.Coupon("" + (50 + i), now - DAY, now + DAY, "作业费抵扣"));
        // The expired coupon is added last, after every valid one, so with 12 valid coupons it
        // only arrives on the second page.
        coupons.add(new Wallets.Coupon("30", now - 30 * DAY, now - 2 * DAY, "作业费抵扣"));
    }

    @Test
    public void couponsArePagedByTwelveUntilNoMore() throws Exception {
        UserInfo user = SERVER.logIn("13810000301", "secret1");
        coupons(user, 12);
        CouponActivity activity = Robolectric.setupActivity(CouponActivity.class);
        // With 13 coupons seeded, the first page holds 12. That leaves the expired coupon to
        // arrive with the load-more.
        XRecyclerView list = rows(activity, R.id.coupon_recyclerview, 12);
        list.loadMore();
        rows(activity, R.id.coupon_recyclerview, 13);
        // Coupons sit at adapter positions 1 and up, so position 13 is the thirteenth coupon, the
        // expired one.
        View expired = list.findViewHolderForAdapterPosition(13).itemView.findViewById(R.id.coupon_item_bg);
        // An expired coupon's background must be built from the gray drawable resource.
        assertEquals(R.drawable.bg_coupon_gray, Shadows.shadowOf(expired.getBackground()).getCreatedFromResId());

        // The second load-more finds nothing further on the server. The footer row at position 14
        // then switches to the "no more" text.
        list.loadMore();
        TextView footer = (TextView) list.findViewHolderForAdapterPosition(14).itemView;
        Server.waitFor(() -> footer.getText().toString().equals(activity.getString(R.string.recyclerview_footer_nomore)));
        // The count is 15: the 13 coupons plus the row at position 0 and the footer at position
        // 14.
        assertEquals(15, list.getAdapter().getItemCount());
    }

    @Test
    public void pickingACouponReturnsItAndAnExpiredOneIsRefused() throws Exception {
        UserInfo user = SERVER.logIn("13810000302", "secret1");
        coupons(user, 1);
        // This extra puts the screen in picking mode, where tapping a row returns that coupon
        // instead of only listing it.
        Intent intent = new Intent().putExtra(CouponActivity.EXTRA_COUPON_SELECT_MASK, true);
        CouponActivity activity = Robolectric.buildActivity(CouponActivity.class, intent).setup().get();
        // With one valid coupon seeded, row 1 is the "50" coupon and row 2 is the expired one.
        rows(activity, R.id.coupon_recyclerview, 2).findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(activity).getResultCode());
        // The picked coupon comes back as a serializable extra under "couponData".
        CouponListResult.DataBean picked = (CouponListResult.DataBean) Shadows.shadowOf(activity).getResultIntent().getSerializableExtra("couponData");
        assertEquals("50", picked.getMoney());
        assertTrue(activity.isFinishing());

        // A fresh screen with the same picking intent is used, because the first one has already
        // finished.
        CouponActivity again = Robolectric.buildActivity(CouponActivity.class, intent).setup().get();
        rows(again, R.id.coupon_recyclerview, 2).findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals(again.getString(R.string.coupon_overdue), ShadowToast.getTextOfLatestToast());
        assertTrue(again.isFinishing());
        // Tapping the expired coupon shows the overdue toast and finishes the screen without
        // setting a result, so the result code stays RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, Shadows.shadowOf(again).getResultCode());
    }
}
