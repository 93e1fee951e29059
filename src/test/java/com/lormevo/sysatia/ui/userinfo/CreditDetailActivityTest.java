package com.lormevo.sysatia.ui.userinfo;

import static com.lormevo.sysatia.Screens.next;
import static com.lormevo.sysatia.ui.login.LoginActivityTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.widget.TextView;

import com.lormevo.sysatia.R;
import com.lormevo.sysatia.Server;
import com.lormevo.sysatia.widget.DashboardView;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class CreditDetailActivityTest {

    @ClassRule
    public static final Server SERVER = new Server();

    @Test
    public void creditScoreAndItsRulesAreShown() throws Exception {
        SERVER.logIn("13809000011", "secret11");
        CreditDetailActivity credit = Robolectric.setupActivity(CreditDetailActivity.class);
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(80, ((DashboardView) credit.findViewById(R.id.dash_board)).getCreditValue());

        click(credit, R.id.credit_explain);
        CreditRuleActivity rules = next(credit, CreditRuleActivity.class);
        String text = ((TextView) rules.findViewById(R.id.plus_detail)).getText().toString();
        assertTrue(text.startsWith("订单" + rules.getString(R.string.credit_rule_plus)));
    }
}
