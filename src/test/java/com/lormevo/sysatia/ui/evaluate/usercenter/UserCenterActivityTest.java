/*
 * Checks that a flyer's public page shows a comment a publisher posted about them, together with
 * their name, the efficiency rating and a past job's place and area.
 */
package com.lormevo.sysatia.ui.evaluate.usercenter;

import static com.lormevo.sysatia.Screens.shows;
import static com.lormevo.sysatia.ui.demand2.DemandData.PASSWORD;

import android.content.Intent;

import com.lormevo.sysatia.Server;
import com.lormevo.sysatia.model.entities.login.UserInfo;
import com.lormevo.sysatia.ui.demand2.DemandData;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.Demands;

@RunWith(RobolectricTestRunner.class)
public class UserCenterActivityTest {

    @ClassRule
    public static final Server SERVER = new Server();

    @Test
    public void aFlyersPageShowsTheCommentsTheyGot() throws Exception {
        Demands.Demand demand = DemandData.given(SERVER, "13811000061", "13811000062", true);
        UserInfo publisher = SERVER.logInAgain("13811000061", PASSWORD);
        // Posts the comment straight to the server so only the page's display is under test.
        SERVER.post("publisherComment", "{\"userId\":\"" + publisher.getUserId() + "\",\"taskId\":\"" + demand.releaseTaskId
                + "\",\"flyerId\":\"" + demand.acceptorId + "\",\"comment\":\"喷得很均匀\",\"efficiency\":\"5\",\"effect\":\"4\",\"attitude\":\"5\"}");
        UserCenterActivity page = Robolectric.buildActivity(UserCenterActivity.class,
                new Intent().putExtra("userId", demand.acceptorId)).setup().get();
        // All four texts come from separate loads, so the wait goes on until each of them is
        // shown.
        Server.waitFor(() -> shows(page, "喷得很均匀") && shows(page, "李四") && shows(page, "作业效率：5")
                && shows(page, "河南省郑州市作业20亩"));
    }
}
