/*
 * Tests of the recommender's reward flow: opening a red packet into the wallet, then the rewards
 * list and the rank screen. join creates an account and registers it under the recommender's code
 * as a scan would. open builds the packet screen as a push notification would, so this test drives
 * the same screen through both entry points. Only the first joiner's packet is opened, which is
 * why the total reward is 5.00 even though two users joined.
 */
package com.lormevo.sysatia.ui.mine.reward;

import static com.lormevo.sysatia.Screens.rows;
import static com.lormevo.sysatia.Screens.tap;
import static com.lormevo.sysatia.Screens.text;
import static com.lormevo.sysatia.ui.login.LoginActivityTest.waitForToast;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lormevo.sysatia.R;
import com.lormevo.sysatia.Server;
import com.lormevo.sysatia.model.entities.login.UserInfo;
import com.lormevo.sysatia.ui.mine.reward.rank.RankActivity;
import com.lormevo.sysatia.ui.mine.taskcenter.TipActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class RewardActivityTest {

    @ClassRule
    public static final Server SERVER = new Server();

    /** A new user joins with the recommender's code, as the scan of the recommender's code does. */
    static UserInfo join(UserInfo recommender, String mobile, String name) throws Exception {
        UserInfo user = SERVER.logIn(mobile, "secret1", "f_NickName", name);
        // Each joiner posts its mobile number as its device id, so two joiners never share a
        // device.
        SERVER.post("scan/addrecommend", "{\"userId\":\"" + user.getUserId() + "\",\"code\":\"" + recommender.getRecommendCode()
                + "\",\"deviceId\":\"" + mobile + "\"}");
        return user;
    }

    /** The red packet screen as the push of a new packet opens it. */
    static TipActivity open(UserInfo joined) {
        Intent push = new Intent(RuntimeEnvironment.getApplication(), TipActivity.class)
                .putExtra("from_notification", true).putExtra("redMoneyInfo", joined.getUserId());
        return Robolectric.buildActivity(TipActivity.class, push).setup().get();
    }

    @Test
    public void aPacketOpensIntoTheWalletAndTheRewardsAndRankShowIt() throws Exception {
        UserInfo me = SERVER.logIn("13813000501", "secret1", "f_NickName", "钱七");
        UserInfo first = join(me, "13813000502", "孙八");
        join(me, "13813000503", "周九");
        // Logging back in as the recommender makes every screen that follows act for that account.
        SERVER.logInAgain("13813000501", "secret1");

        TipActivity tip = open(first);
        Server.waitFor(() -> !text(tip, R.id.tip_describe).isEmpty());
        assertEquals("恭喜获得推荐奖励 5.00 元，已存入钱包", text(tip, R.id.tip_describe));
        // Opening the packet credits 5.00 to the recommender's wallet.
        assertEquals(5.0, SERVER.server.wallets.wallet(me.getUserId()).balance, 0.001);
        open(first);
        // Opening the same packet a second time is refused with "红包已领取".
        waitForToast("红包已领取");

        RewardActivity rewards = Robolectric.setupActivity(RewardActivity.class);
        // There are two reward rows, one for each joiner.
        XRecyclerView list = rows(rewards, R.id.xRecyclerView, 2);
        assertEquals("2", text(rewards, R.id.tv_recommend_num));
        // The count is 2, but the money is ￥5.00, because only the first joiner's packet was
        // opened.
        assertEquals("￥5.00", text(rewards, R.id.tv_reward_nomey));
        TextView newest = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_recommender);
        // Row 1 is the newest reward, for 周九, who joined last.
        assertEquals("推荐“周九”加入嗨飞的奖励", newest.getText().toString());
        // Tapping row 2, the reward for 孙八, opens the packet screen with its details.
        TipActivity detail = Robolectric.buildActivity(TipActivity.class, tap(rewards, list, 2)).setup().get();
        assertEquals("孙八", text(detail, R.id.tip_name));
        assertEquals("5.00元", text(detail, R.id.tip_num));

        // The rank menu item starts the rank screen, and its intent is replayed below.
        rewards.onOptionsItemSelected(new RoboMenuItem(R.id.menu_rank));
        RankActivity rank = Robolectric.buildActivity(RankActivity.class, Shadows.shadowOf(rewards).getNextStartedActivity()).setup().get();
        XRecyclerView ranking = rows(rank, R.id.xRecyclerView, 2);
        // Idling lets the header's rank text be set before it is read.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals("第1名", text(rank, R.id.tv_recommend_num));
        TextView name = ranking.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_name);
        assertEquals("钱七", name.getText().toString());
    }
}
