/*
 * Checks that a credit-down system notice leads to the credit screen, which shows the flyer's
 * resulting score, and from there to the rules screen. DemandData.given sets up a job between two
 * accounts; the job is then marked fee-paid and its fee frozen through frost/workingmoney, and the
 * flyer logs in again so that notices and score are fetched fresh. The notice row is found by its
 * text and tapped to get the intent, and that intent is used to build CreditDetailActivity.
 */
package com.lormevo.sysatia.ui.userinfo;

import static com.lormevo.sysatia.Screens.next;
import static com.lormevo.sysatia.Screens.tap;
import static com.lormevo.sysatia.ui.demand2.DemandData.PASSWORD;
import static com.lormevo.sysatia.ui.login.LoginActivityTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lormevo.sysatia.R;
import com.lormevo.sysatia.Screens;
import com.lormevo.sysatia.Server;
import com.lormevo.sysatia.ui.demand2.DemandData;
import com.lormevo.sysatia.ui.mine.news.NewsActivity;
import com.lormevo.sysatia.ui.mine.news.NewsActivityTest;
import com.lormevo.sysatia.widget.DashboardView;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.time.Duration;

import server.Demands;

@RunWith(RobolectricTestRunner.class)
public class CreditDetailActivityTest {

    @ClassRule
    public static final Server SERVER = new Server();

    /** From 80: a job finished on time adds 1, its fee frozen by the publisher takes 5. */
    @Test
    public void theCreditNoticeOpensTheScoreTheFlyerEarnedAndItsRules() throws Exception {
        Demands.Demand job = DemandData.given(SERVER, "13809000012", "13809000011", true);
        job.feePaid = true;
        SERVER.post("frost/workingmoney", "{\"userId\":\"" + job.userId + "\",\"taskId\":\"" + job.releaseTaskId + "\"}");
        SERVER.logInAgain("13809000011", PASSWORD);
        NewsActivity news = Robolectric.setupActivity(NewsActivity.class);
        // Three system notices are expected; the credit-down one is located by its text rather
        // than by its position.
        XRecyclerView notices = NewsActivityTest.systemNotices(news, 3);
        TextView down = Screens.find(notices, TextView.class, news.getString(R.string.news_credit_down));
        // The row is the parent view of the notice text; tap returns the intent started for that
        // row, which is then used to open the credit screen directly.
        Intent open = tap(news, notices, notices.getChildAdapterPosition((View) down.getParent()));
        CreditDetailActivity credit = Robolectric.buildActivity(CreditDetailActivity.class, open).setup().get();
        // Advances the main looper clock by five seconds so that delayed work posted by the credit
        // screen runs before the dashboard value is read.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // 76 is what the two credit changes described above give when applied to the starting
        // score.
        assertEquals(76, ((DashboardView) credit.findViewById(R.id.dash_board)).getCreditValue());

        click(credit, R.id.credit_explain);
        CreditRuleActivity rules = next(credit, CreditRuleActivity.class);
        String text = ((TextView) rules.findViewById(R.id.plus_detail)).getText().toString();
        // The rule text must begin with the order prefix followed by the plus-rule string.
        assertTrue(text.startsWith("订单" + rules.getString(R.string.credit_rule_plus)));
    }
}
