/*
 * Checks paying the rent owed for a rented plane from the wallet. payer builds a logged-in user
 * with pay password 123456, marks the local user as having one, and credits the wallet. rows lays
 * out the pay screen's list so its rows exist as children. The test rents plane p4 through the
 * airplane test's helper and sets the mu sprayed. It then starts the pay screen with the rent
 * extras and pays through the footer's button and the shared password dialog.
 */
package com.lormevo.sysatia.ui.pay;

import static com.lormevo.sysatia.Screens.next;
import static com.lormevo.sysatia.ui.login.LoginActivityTest.waitForFinish;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.lormevo.sysatia.R;
import com.lormevo.sysatia.Server;
import com.lormevo.sysatia.model.entities.login.UserInfo;
import com.lormevo.sysatia.ui.main.airplane.AirplaneFragmentTest;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import server.Planes;

@RunWith(RobolectricTestRunner.class)
public class PlanePayActivityTest {

    @ClassRule
    public static final Server SERVER = new Server();

    /** A logged-in user with the pay password 123456 and this much in the wallet. */
    public static UserInfo payer(Server server, String mobile, double balance) throws Exception {
        UserInfo user = server.logIn(mobile, "secret1");
        // The password is set through the server's API, and setF_isSetPay then updates the local
        // user object to match.
        server.post("member/InitPayPass", "{\"userId\":\"" + user.getUserId() + "\",\"payPassword\":\"123456\"}");
        user.setF_isSetPay(2);
        server.server.wallets.credit(user.getUserId(), balance, "充值");
        return user;
    }

    /** The pay screen's rows laid out; the footer with the pay button is the last. */
    public static RecyclerView rows(PlanePayActivity pay) {
        RecyclerView rows = pay.findViewById(R.id.plane_recyclerview);
        // A RecyclerView creates no child views until it is measured and laid out. The fixed 1000
        // by 3000 box holds the two rows this test expects.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 3000);
        return rows;
    }

    @Test
    public void theRentOwedForTheMuSprayedIsPaidFromTheBalance() throws Exception {
        UserInfo user = payer(SERVER, "13816000012", 300);
        Planes.Plane plane = AirplaneFragmentTest.rent(SERVER, "p4", user.getUserId());
        // The rent owed is computed from these 100 mu, and the screen shows 250.0 for them.
        plane.rentMu = 100;
        PlanePayActivity pay = Robolectric.buildActivity(PlanePayActivity.class, new Intent()
                .putExtra(PlanePayActivity.PAY_TYPE_MASK, 1).putExtra(PlanePayActivity.RENT_PID_MASK, plane.rentNumber)
                .putExtra(PlanePayActivity.RENT_PLANE_MASK, "p4")).setup().get();
        assertEquals(pay.getString(R.string.plane_pay_rent), pay.getSupportActionBar().getTitle().toString());
        // Two children means the one bill row plus the footer.
        Server.waitFor(() -> rows(pay).getChildCount() == 2);
        assertEquals("￥250.0", ((TextView) rows(pay).getChildAt(0).findViewById(R.id.should_pay)).getText().toString());
        rows(pay).getChildAt(1).findViewById(R.id.btn_pay).performClick();
        // Runs the button's queued work, so the password dialog exists before it is filled.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        LearnPayActivityTest.typePayPassword("123456");
        waitForFinish(pay);

        PayResultActivity result = next(pay, PayResultActivity.class);
        assertEquals(pay.getString(R.string.pay_rent_success), ((TextView) result.findViewById(R.id.status_success_t2)).getText().toString());
        assertEquals(250, plane.rentPaid, 0.001);
        // 300 minus the 250 paid leaves 50.
        assertEquals(50, SERVER.server.wallets.wallet(user.getUserId()).balance, 0.001);
    }
}
