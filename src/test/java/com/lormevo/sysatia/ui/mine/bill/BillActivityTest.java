/*
 * Checks the bill list's paging and its detail screen under Robolectric against the Server rule.
 * Sixteen credits plus one payment make seventeen bills. The first page shows fifteen, one
 * loadMore brings in the other two, and a second loadMore finds nothing and shows the no-more
 * footer.
 */
package com.lormevo.sysatia.ui.mine.bill;

import static com.lormevo.sysatia.Screens.rows;
import static com.lormevo.sysatia.Screens.tap;
import static com.lormevo.sysatia.Screens.text;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lormevo.sysatia.R;
import com.lormevo.sysatia.Server;
import com.lormevo.sysatia.model.entities.login.UserInfo;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BillActivityTest {

    @ClassRule
    public static final Server SERVER = new Server();

    @Test
    public void billsComeFifteenAPageNewestFirstAndOpenTheirDetail() throws Exception {
        UserInfo user = SERVER.logIn("13813000301", "secret1", "f_NickName", "王五");
        // Each credit is 500, which the detail screen shows as +500.00.
        for (int i = 1; i <= 16; i++) SERVER.server.wallets.credit(user.getUserId(), 500, "充值");
        // The payment is made after the credits, so it is the newest bill and shows as 学习费,
        // -5000.00.
        SERVER.post("wallet/OrderPayment", "{\"userId\":\"" + user.getUserId() + "\",\"method\":0}");
        BillActivity activity = Robolectric.setupActivity(BillActivity.class);

        XRecyclerView list = rows(activity, R.id.bill_recycler, 15);
        list.loadMore();
        list = rows(activity, R.id.bill_recycler, 17);
        list.loadMore();
        // Position 18 comes after the header at 0 and the seventeen bills at 1 to 17, so it holds
        // the footer.
        TextView footer = (TextView) list.findViewHolderForAdapterPosition(18).itemView;
        Server.waitFor(() -> footer.getText().toString().equals(activity.getString(R.string.recyclerview_footer_nomore)));

        // Row 1 is the newest bill, the payment; row 2 is the last credit.
        Intent open = tap(activity, list, 1);
        BillDetailActivity detail = Robolectric.buildActivity(BillDetailActivity.class, open).setup().get();
        assertEquals("王五", text(detail, R.id.user));
        assertEquals("学习费", text(detail, R.id.tray_des));
        assertEquals("-5000.00", text(detail, R.id.money));
        detail = Robolectric.buildActivity(BillDetailActivity.class, tap(activity, list, 2)).setup().get();
        assertEquals("+500.00", text(detail, R.id.money));
    }
}
