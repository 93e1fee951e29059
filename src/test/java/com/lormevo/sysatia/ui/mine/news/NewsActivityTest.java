/*
 * Tests of the message centre: replies addressed to the user, the system notices tab with paging,
 * and where each kind of notice leads. Server state is seeded by posting to the fake server's
 * endpoints or by calling its message store directly. The member info is written into SpUtils
 * before the activity starts, because the screen reads its counters from there. systemNotices is
 * public and static so that other tests can reach the second tab's list in the same way.
 */
package com.lormevo.sysatia.ui.mine.news;

import static com.lormevo.sysatia.Screens.rows;
import static com.lormevo.sysatia.Screens.tap;
import static com.lormevo.sysatia.ui.demand2.DemandData.PASSWORD;
import static com.lormevo.sysatia.ui.login.LoginActivityTest.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lormevo.sysatia.R;
import com.lormevo.sysatia.Server;
import com.lormevo.sysatia.model.entities.login.UserInfo;
import com.lormevo.sysatia.model.entities.user.RedPointInfo;
import com.lormevo.sysatia.ui.demand2.DemandData;
import com.lormevo.sysatia.ui.demand2.detail.DemandDetailActivity;
import com.lormevo.sysatia.ui.evaluate.evaluate.EvaluateActivity;
import com.lormevo.sysatia.ui.mine.payment.MyPaymentActivity;
import com.lormevo.sysatia.ui.userinfo.CreditDetailActivity;
import com.lormevo.sysatia.util.JsonUtils;
import com.lormevo.sysatia.util.SpUtils;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import server.Demands;

@RunWith(RobolectricTestRunner.class)
public class NewsActivityTest {

    @ClassRule
    public static final Server SERVER = new Server();

    /** The system notices tab's list, once it holds this many rows. */
    public static XRecyclerView systemNotices(NewsActivity activity, int count) throws Exception {
        ViewPager pager = activity.findViewById(R.id.item_pager);
        pager.setCurrentItem(1);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return rows(((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(1).getView(), R.id.my_publish_list, count);
    }

    @Test
    public void aReplyToMeIsAnsweredAndOpeningTheCentreReadsIt() throws Exception {
        UserInfo other = SERVER.logIn("13813000401", "secret1", "f_NickName", "赵六");
        UserInfo me = SERVER.logIn("13813000402", "secret1");
        // The user first comments on news item 1. The other account's reply below quotes that
        // comment as its message and answers it with its content.
        SERVER.post("NewsInfo/addEvalution", "{\"tk\":\"" + me.getUserId() + "\",\"nid\":\"1\",\"content\":\"药量怎么配\"}");
        // The reply is addressed to the user through userid. This is what gives the user one
        // unread message.
        SERVER.post("NewsInfo/addMessage", "{\"tk\":\"" + other.getUserId() + "\",\"cid\":\"c1\",\"userid\":\"" + me.getUserId()
                + "\",\"message\":\"药量怎么配\",\"content\":\"每亩一袋\"}");
        // The main screen keeps the member info with its counters, as the tabs read them.
        JsonObject info = SERVER.post("member/getMemberInfo", "{\"tk\":\"" + me.getUserId() + "\"}");
        // The server counts exactly one unread reply before the centre is opened.
        assertEquals(1, info.getAsJsonObject("data").get("f_UnRead").getAsInt());
        // The member info is stored under "baseUserInfo" as the main screen stores it, so the
        // centre starts from an unread count of 1.
        SpUtils.putString("baseUserInfo", info.toString());
        NewsActivity activity = Robolectric.setupActivity(NewsActivity.class);

        XRecyclerView list = rows(activity, R.id.my_publish_list, 1);
        // Opening the centre marks the reply read. The test waits until the stored member info's
        // unread count has dropped to 0.
        Server.waitFor(() -> JsonUtils.fromJson(SpUtils.getString("baseUserInfo", null), RedPointInfo.class).getData().getF_UnRead() == 0);
        TextView name = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.name);
        assertEquals("赵六", name.getText().toString());
        // Tapping the reply opens a comment dialog addressed to the replier by nickname.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("回复赵六：", ((TextView) dialog.findViewById(R.id.to_someone)).getText().toString());
        // Publishing with an empty input is refused, and the input hint is shown as a toast.
        dialog.findViewById(R.id.btn_publish_comment).performClick();
        assertEquals(activity.getString(R.string.comment_input_hint), ShadowToast.getTextOfLatestToast());

        ((EditText) dialog.findViewById(R.id.input_comment)).setText(" 谢谢 ");
        dialog.findViewById(R.id.btn_publish_comment).performClick();
        waitForToast("成功");
        assertFalse(dialog.isShowing());
        // The other account's reply list is read from page 1, with 12 per page. Only one reply
        // exists, so index 0 is the user's answer.
        JsonObject reply = SERVER.post("NewsInfo/MyReplyList", "{\"tk\":\"" + other.getUserId() + "\",\"pageIndex\":1,\"pageSize\":12}")
                .getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("谢谢", reply.get("f_content").getAsString());
        // The answer keeps the text it replied to ("每亩一袋") as its message.
        assertEquals("每亩一袋", reply.get("f_message").getAsString());
    }

    @Test
    public void systemNoticesComeTwelveAPage() throws Exception {
        UserInfo user = SERVER.logIn("13813000405", "secret1");
        // Thirteen reminders is one more than a page of 12, so the last one needs a load-more.
        for (int i = 1; i <= 13; i++) SERVER.server.messages.send(user.getUserId(), "reminder", "orderList:3", "RB" + i, "380.00");
        NewsActivity activity = Robolectric.setupActivity(NewsActivity.class);
        // systemNotices is called again after the load-more, so the list is looked up afresh and
        // must now hold 13 rows.
        systemNotices(activity, 12).loadMore();
        systemNotices(activity, 13);
    }

    @Test
    public void eachSystemNoticeOpensTheScreenOfItsType() throws Exception {
        // This sets up a job between a publisher (…403) and a flyer (…404), so that work, comment
        // and credit notices exist for the flyer.
        Demands.Demand job = DemandData.given(SERVER, "13813000403", "13813000404", true);
        SERVER.logInAgain("13813000403", PASSWORD);
        // The publisher rates the flyer's work with full marks, which gives the flyer a comment
        // notice.
        SERVER.post("publisherComment", "{\"taskId\":\"" + job.releaseTaskId + "\",\"userId\":\"" + job.userId
                + "\",\"comment\":\"干得好\",\"efficiency\":5,\"effect\":5,\"attitude\":5}");
        // The flyer's session is the last one logged in, so the centre opens for the flyer.
        UserInfo flyer = SERVER.logInAgain("13813000404", PASSWORD);
        SERVER.server.messages.send(flyer.getUserId(), "reminder", "orderList:3", "RB1", "380.00");
        NewsActivity activity = Robolectric.setupActivity(NewsActivity.class);
        // Four system notices are expected, one for each title checked below.
        XRecyclerView list = systemNotices(activity, 4);

        Map<String, Intent> opened = new HashMap<>();
        // Intents are keyed by each row's title, so the checks do not depend on row order. This
        // relies on the four titles being distinct.
        for (int i = 1; i <= 4; i++) {
            String title = ((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.title)).getText().toString();
            opened.put(title, tap(activity, list, i));
        }
        Intent work = opened.get(activity.getString(R.string.news_work_title));
        assertEquals(DemandDetailActivity.class.getName(), work.getComponent().getClassName());
        assertEquals(job.releaseTaskId, work.getStringExtra("demandId"));
        Intent comment = opened.get(activity.getString(R.string.news_comment_title));
        assertEquals(EvaluateActivity.class.getName(), comment.getComponent().getClassName());
        assertEquals(job.releaseTaskId, comment.getStringExtra("demandId"));
        Intent credit = opened.get(activity.getString(R.string.news_credit_recover));
        assertEquals(CreditDetailActivity.class.getName(), credit.getComponent().getClassName());
        Intent payments = opened.get(activity.getString(R.string.news_frozen_title));
        // The frozen notice's intent is launched for real. The payment screen it opens must select
        // pager page 3.
        MyPaymentActivity payment = Robolectric.buildActivity(MyPaymentActivity.class, payments).setup().get();
        assertEquals(3, ((ViewPager) payment.findViewById(R.id.item_pager)).getCurrentItem());
    }
}
