package com.lormevo.sysatia.ui.pay;

import static com.lormevo.sysatia.ui.pay.LearnPayActivityTest.click;
import static com.lormevo.sysatia.ui.pay.LearnPayActivityTest.next;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lormevo.sysatia.R;
import com.lormevo.sysatia.Server;
import com.lormevo.sysatia.model.entities.login.UserInfo;
import com.lormevo.sysatia.model.entities.user.RepairDetailResult;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.Planes;

@RunWith(RobolectricTestRunner.class)
public class RepairPayActivityTest {

    @ClassRule
    public static final Server SERVER = new Server();

    @Test
    public void theReporterPaysTheRepairBillFromTheBalance() throws Exception {
        UserInfo user = PlanePayActivityTest.payer(SERVER, "13816000021", 200);
        Planes.Bill bill = new Gson().fromJson("{\"orderId\":\"RB1\",\"planId\":\"p1\",\"orderPrice\":\"150.00\","
                + "\"insuranceBear\":\"30.00\",\"realPrice\":\"120.00\"}", Planes.Bill.class);
        bill.userId = user.getUserId();
        SERVER.server.planes.bills.add(bill);
        // The unpaid bill as the repair order's detail screen hands it on.
        RepairDetailResult detail = new Gson().fromJson("{\"code\":1,\"data\":{\"orderId\":\"RB1\",\"planId\":\"p1\","
                + "\"realPrice\":\"120.00\",\"partList\":[{\"partName\":\"螺旋桨\",\"unitCount\":2}]}}", RepairDetailResult.class);
        RepairPayActivity pay = Robolectric.buildActivity(RepairPayActivity.class,
                new Intent().putExtra("promise_detail_mask", detail)).setup().get();
        assertEquals("螺旋桨×2", ((TextView) pay.findViewById(R.id.repair_content)).getText().toString());
        click(pay, R.id.btn_pay);
        LearnPayActivityTest.typePayPassword("123456");
        Server.waitFor(pay::isFinishing);

        PayResultActivity result = next(pay, PayResultActivity.class);
        assertEquals(pay.getString(R.string.pay_repair_success), ((TextView) result.findViewById(R.id.status_success_t2)).getText().toString());
        assertEquals(1, bill.payStatus);
        assertEquals(80, SERVER.server.wallets.wallet(user.getUserId()).balance, 0.001);
    }
}
