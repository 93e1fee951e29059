/*
 * Drives the demand-progress screen through each stage of a job against the test server: choosing
 * a bidder, finishing the work, paying the rest of the fee, freezing or releasing the fee, mutual
 * comments and reporting. Each test seeds a demand through DemandData, logs in as the party who
 * acts, then opens DemandProcessActivity and waits for the fragment that matches the demand's
 * stage. Assertions check both the screen and the server's records of demands, accounts and
 * wallets. The login calls switch the session, so their order decides which party the screen acts
 * for.
 */
package com.lormevo.sysatia.ui.demand2.process;

import static com.lormevo.sysatia.Screens.find;
import static com.lormevo.sysatia.Screens.next;
import static com.lormevo.sysatia.Screens.positive;
import static com.lormevo.sysatia.Screens.shows;
import static com.lormevo.sysatia.Screens.text;
import static com.lormevo.sysatia.ui.demand2.DemandData.PASSWORD;
import static com.lormevo.sysatia.ui.login.LoginActivityTest.click;
import static com.lormevo.sysatia.ui.login.LoginActivityTest.waitForFinish;
import static com.lormevo.sysatia.ui.login.LoginActivityTest.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lormevo.sysatia.R;
import com.lormevo.sysatia.Server;
import com.lormevo.sysatia.model.entities.login.UserInfo;
import com.lormevo.sysatia.model.entities.mine.CouponListResult;
import com.lormevo.sysatia.ui.demand2.DemandData;
import com.lormevo.sysatia.ui.demand2.detail.DemandDetailActivity;
import com.lormevo.sysatia.ui.demand2.process.bidding.DemandBiddingFragment;
import com.lormevo.sysatia.ui.demand2.process.comment.DemandCommentFragment;
import com.lormevo.sysatia.ui.demand2.process.quality.DemandQualityFragment;
import com.lormevo.sysatia.ui.demand2.process.work.DemandWorkFragment;
import com.lormevo.sysatia.ui.demand2.report.DemandReportActivity;
import com.lormevo.sysatia.ui.pay.LearnPayActivityTest;
import com.lormevo.sysatia.ui.pay.PayResultActivity;
import com.lormevo.sysatia.ui.pay.WorkPayActivity;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import server.Demands;
import server.Wallets;

@RunWith(RobolectricTestRunner.class)
public class DemandProcessActivityTest {

    /**
     * A single in-process server per class, so the demands, accounts and wallets made by one test
     * stay visible to the later tests; each test uses its own phone numbers to stay apart.
     */
    @ClassRule
    public static final Server SERVER = new Server();

    /**
     * Opens the screen for one demand by its releaseTaskId and blocks until the stage fragment of
     * the given class is shown, so callers can read its views right away.
     */
    static DemandProcessActivity openProcess(Demands.Demand demand, Class<? extends Fragment> page) throws Exception {
        DemandProcessActivity process = Robolectric.buildActivity(DemandProcessActivity.class,
                new Intent().putExtra("demandId", demand.releaseTaskId)).setup().get();
        waitForPage(process, page);
        return process;
    }

    /**
     * The stage fragment is swapped into R.id.fragmentContainer, so the current stage is whatever
     * fragment sits there.
     */
    static Fragment page(DemandProcessActivity process) {
        return process.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
    }

    /**
     * The stage is loaded from the server in the background, so the fragment is polled for rather
     * than read right after setup.
     */
    static void waitForPage(DemandProcessActivity process, Class<? extends Fragment> page) throws Exception {
        Server.waitFor(() -> page.isInstance(page(process)));
    }

    @Test
    public void thePublisherChoosesABidderFromTheSecondPage() throws Exception {
        // The 24 passed here is used again as the publish argument in DemandPublishActivityTest.
        Demands.Demand demand = DemandData.publish(SERVER, SERVER.logIn("13811000031", PASSWORD), 24);
        UserInfo flyer = null;
        // Eleven bidders push the last one onto the second page of results; bidder i gets nickname
        // 飞手i and score 60+i, so the last is 飞手10 with score 70.
        for (int i = 0; i < 11; i++) {
            flyer = SERVER.logIn("138110002" + (10 + i), PASSWORD, "flyState", 2, "f_NickName", "飞手" + i, "f_Score", 60 + i);
            DemandData.accept(SERVER, demand, flyer, 1);
        }
        // The loop leaves the last flyer logged in, so the session is switched back to the
        // publisher before opening the detail screen.
        SERVER.logInAgain("13811000031", PASSWORD);
        DemandDetailActivity detail = Robolectric.buildActivity(DemandDetailActivity.class,
                new Intent().putExtra("demandId", demand.releaseTaskId)).setup().get();
        // An empty state text means the detail has not loaded yet, and tv_lookProcess should not
        // be clicked before then.
        Server.waitFor(() -> !text(detail, R.id.tv_state).isEmpty());
        click(detail, R.id.tv_lookProcess);
        DemandProcessActivity process = next(detail, DemandProcessActivity.class);
        waitForPage(process, DemandBiddingFragment.class);
        XRecyclerView bidders = process.findViewById(R.id.xRecyclerView);
        // Only the first page is loaded by setup; loadMore fetches the page that holds the
        // eleventh bidder.
        bidders.loadMore();
        // Eleven bidder rows plus three rows ahead of them and one after, which is the count once
        // both pages are in.
        Server.waitFor(() -> bidders.getAdapter().getItemCount() == 3 + 11 + 1);
        // Position 3 + 10 is the eleventh bidder, i = 10, after the three leading rows.
        bidders.scrollToPosition(3 + 10);
        // The scroll only lays out the row once the main looper runs, and
        // findViewHolderForAdapterPosition returns null before that.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        View last = bidders.findViewHolderForAdapterPosition(3 + 10).itemView;
        assertTrue(shows(process, "飞手10"));
        // 60 + 10 = 70, the score given to the last bidder.
        assertTrue(shows(process, "信用:70"));
        assertTrue(shows(process, "作业评分:0"));
        last.findViewById(R.id.tv_choose).performClick();

        waitForPage(process, DemandWorkFragment.class);
        // Choosing sets the acceptor on the server's demand, so it must be the last flyer made in
        // the loop.
        assertEquals(flyer.getUserId(), demand.acceptorId);
        assertEquals(2, demand.state());
        assertEquals("订单暂未完成，无需付款", text(process, R.id.tv_note));
    }

    /** Finished past its start and two days' work, the job is late and earns no credit. */
    @Test
    public void theFlyerFinishesOnlyOnceTheTaskTimeCame() throws Exception {
        // The final argument decides the start of the job; with false the start time has not yet
        // come.
        Demands.Demand demand = DemandData.given(SERVER, "13811000033", "13811000034", false);
        DemandProcessActivity process = openProcess(demand, DemandWorkFragment.class);
        assertEquals("完成作业", text(process, R.id.tv_finish_demand));
        click(process, R.id.tv_finish_demand);
        waitForToast("尚未到作业时间");
        assertEquals(2, demand.state());

        // Moving the start 96 hours back puts it four days in the past, beyond the start plus the
        // two days' work, so the finish is both allowed and late.
        demand.taskTime -= 96 * 3600 * 1000L;
        // The screen is reopened so it loads the changed start time from the server.
        process = openProcess(demand, DemandWorkFragment.class);
        click(process, R.id.tv_finish_demand);
        waitForPage(process, DemandCommentFragment.class);
        assertEquals(1, demand.state());
        assertEquals(80, SERVER.server.accounts.account(demand.acceptorId).info.get("f_Score"));
    }

    @Test
    public void thePublisherPaysWhatIsLeftOfTheFeeAndTheCheckBegins() throws Exception {
        Demands.Demand demand = DemandData.given(SERVER, "13811000035", "13811000036", true);
        // With the deposit marked paid, the payment screen asks only for the rest of the fee.
        demand.depositPaid = true;
        UserInfo publisher = SERVER.logInAgain("13811000035", PASSWORD);
        // Paying needs a pay password, and the second login reloads the user so the app sees the
        // password set.
        SERVER.post("member/InitPayPass", "{\"userId\":\"" + publisher.getUserId() + "\",\"payPassword\":\"123456\"}");
        SERVER.logInAgain("13811000035", PASSWORD);
        SERVER.server.wallets.credit(publisher.getUserId(), 600, "充值");
        DemandProcessActivity process = openProcess(demand, DemandWorkFragment.class);
        assertEquals("订单已完成，请及时付款", text(process, R.id.tv_note));
        click(process, R.id.tv_finish_demand);
        WorkPayActivity pay = next(process, WorkPayActivity.class);
        // Reading on: 510 is paid, and 600 reaches the flyer's waiting balance at the end.
        assertEquals("510.0", text(pay, R.id.tv_money));
        assertEquals("李四", text(pay, R.id.tv_name));
        // The coupon is put in the server wallet so the payment can spend it; the choice on screen
        // is faked just below.
        SERVER.server.wallets.wallet(publisher.getUserId()).coupons.add(new Wallets.Coupon("50", 0, Long.MAX_VALUE, "作业费抵扣"));
        click(pay, R.id.stv_coupon);
        // Stands in for the coupon list returning, with a coupon worth 50, to the request the
        // coupon row started.
        Shadows.shadowOf(pay).receiveResult(Shadows.shadowOf(pay).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("couponData", new Gson().fromJson("{\"money\":\"50\"}", CouponListResult.DataBean.class)));
        // 510 less the 50 coupon gives 460.00.
        assertEquals("460.00", text(pay, R.id.tv_money));

        click(pay, R.id.btn_pay);
        LearnPayActivityTest.typePayPassword("123456");
        waitForFinish(pay);
        next(pay, PayResultActivity.class);
        waitForPage(process, DemandQualityFragment.class);
        assertEquals(1, demand.costState());
        // 600 credited less the 460 paid leaves 140.
        assertEquals(140, SERVER.server.wallets.wallet(publisher.getUserId()).balance, 0.001);
        assertTrue(SERVER.server.wallets.wallet(publisher.getUserId()).coupons.isEmpty());
        // The flyer waits for the full 600 fee, even though the publisher paid 460 of it in cash.
        assertEquals(600, SERVER.server.wallets.wallet(demand.acceptorId).waiting, 0.001);
    }

    @Test
    public void thePublisherFreezesThenPaysOutTheFee() throws Exception {
        Demands.Demand demand = DemandData.given(SERVER, "13811000037", "13811000038", true);
        demand.feePaid = true;
        SERVER.logInAgain("13811000037", PASSWORD);
        DemandProcessActivity process = openProcess(demand, DemandQualityFragment.class);
        // The fragment instance is kept so the test can tell when the page is rebuilt after
        // freezing.
        Fragment unfrozen = page(process);
        click(process, R.id.tv_freeze_money);
        positive();
        waitForToast("冻结成功");
        assertEquals(4, demand.costState());
        // Freezing takes five points from the acceptor's score, 81 down to 76.
        assertEquals(81 - 5, SERVER.server.accounts.account(demand.acceptorId).info.get("f_Score"));
        // The second click must reach the rebuilt page, which knows the fee is already frozen.
        Server.waitFor(() -> page(process) != unfrozen);
        click(process, R.id.tv_freeze_money);
        // The repeated freeze is refused by a toast at once, with no dialog shown.
        assertEquals("作业金已被冻结过", ShadowToast.getTextOfLatestToast());

        click(process, R.id.tv_wonderful_job);
        positive();
        waitForPage(process, DemandCommentFragment.class);
        // Releasing the fee moves costState from 4 to 3 and credits the full 600 to the flyer's
        // balance.
        assertEquals(3, demand.costState());
        Wallets.Wallet flyer = SERVER.server.wallets.wallet(demand.acceptorId);
        assertEquals(600, flyer.balance, 0.001);
        assertEquals("作业费", flyer.bills.get(0).moneyUseDesc);
    }

    @Test
    public void publisherAndFlyerCommentOnEachOther() throws Exception {
        Demands.Demand demand = DemandData.given(SERVER, "13811000039", "13811000040", true);
        demand.feePaid = true;
        UserInfo publisher = SERVER.logInAgain("13811000039", PASSWORD);
        // Pays the fee out through the server directly so the demand reaches the comment stage
        // without going through the screens.
        SERVER.post("transfer/workingmoney", "{\"userId\":\"" + publisher.getUserId() + "\",\"taskId\":\"" + demand.releaseTaskId + "\"}");
        DemandProcessActivity process = openProcess(demand, DemandCommentFragment.class);
        // The publisher sees the extra rating section, and the flyer does not.
        assertEquals(View.VISIBLE, process.findViewById(R.id.ll_publisher_comment).getVisibility());
        ((EditText) process.findViewById(R.id.et_comment_content)).setText("作业认真");
        ((MaterialRatingBar) process.findViewById(R.id.rb_effect)).setRating(2);
        click(process, R.id.btn_comment);
        // The publisher's screen closes after commenting, while the flyer's, below, moves to the
        // quality page.
        waitForFinish(process);

        SERVER.logInAgain("13811000040", PASSWORD);
        process = openProcess(demand, DemandCommentFragment.class);
        assertEquals(View.GONE, process.findViewById(R.id.ll_publisher_comment).getVisibility());
        click(process, R.id.btn_comment);
        waitForPage(process, DemandQualityFragment.class);
        assertEquals("恭喜你，作业费已到账, 雇主对你的作业非常满意", text(process, R.id.tv_third_note));
        DemandDetailActivity detail = Robolectric.buildActivity(DemandDetailActivity.class,
                new Intent().putExtra("demandId", demand.releaseTaskId)).setup().get();
        Server.waitFor(() -> shows(detail, "作业认真"));
        // The detail screen shows the publisher's comment and the flyer's work score that follows
        // from it.
        assertTrue(shows(detail, "作业评分:3.3"));
    }

    @Test
    public void thePublisherReportsTheFlyerOnce() throws Exception {
        Demands.Demand demand = DemandData.given(SERVER, "13811000041", "13811000042", true);
        demand.feePaid = true;
        SERVER.logInAgain("13811000041", PASSWORD);
        DemandProcessActivity process = openProcess(demand, DemandQualityFragment.class);
        // Kept to detect the page rebuilt after the report is sent.
        Fragment unreported = page(process);
        click(process, R.id.iv_report);
        DemandReportActivity report = next(process, DemandReportActivity.class);
        Server.waitFor(() -> shows(report, "服务态度恶劣"));
        // The report button stays disabled until at least one reason is checked.
        assertFalse(report.findViewById(R.id.btn_report).isClickable());
        ((CheckBox) find(report.findViewById(R.id.recyclerView), TextView.class, "服务态度恶劣")).setChecked(true);
        ((CheckBox) find(report.findViewById(R.id.recyclerView), TextView.class, "作业面积与约定不符")).setChecked(true);
        click(report, R.id.btn_report);
        waitForFinish(report);
        // The server stores the two checked reasons as one comma-joined string.
        assertEquals("2,5", demand.plaint);

        Server.waitFor(() -> page(process) != unreported);
        click(process, R.id.iv_report);
        // Once reported, the rebuilt page refuses a second report with a toast instead of opening
        // the report screen.
        assertEquals("已经举报过了", ShadowToast.getTextOfLatestToast());
    }
}
