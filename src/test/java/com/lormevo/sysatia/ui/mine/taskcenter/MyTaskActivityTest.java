/*
 * Tests of the task centre: the score, the task rows, where each task's button leads, and the
 * logout that follows when the session has ended on the server. task finds a row by its title
 * among the list's laid-out children, and doTask taps that row's button and returns the intent it
 * started. Because only laid-out children are searched, the test measures and lays out the list
 * itself, and lays it out again after the rows are rebound. Scores change on the server and only
 * show after the screen is paused and resumed.
 */
package com.lormevo.sysatia.ui.mine.taskcenter;

import static com.lormevo.sysatia.Screens.positive;
import static com.lormevo.sysatia.Screens.text;
import static com.lormevo.sysatia.ui.login.LoginActivityTest.click;
import static com.lormevo.sysatia.ui.login.LoginActivityTest.type;
import static com.lormevo.sysatia.ui.login.LoginActivityTest.waitForFinish;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lormevo.sysatia.R;
import com.lormevo.sysatia.Server;
import com.lormevo.sysatia.model.entities.login.UserInfo;
import com.lormevo.sysatia.ui.login.LoginActivity;
import com.lormevo.sysatia.ui.main.MainActivity;
import com.lormevo.sysatia.ui.mine.authentication.AuthenticationActivity;
import com.lormevo.sysatia.ui.mine.reward.RewardActivity;
import com.lormevo.sysatia.ui.userinfo.MyCodeActivity;
import com.lormevo.sysatia.ui.userinfo.SetUnameActivity;
import com.lormevo.sysatia.util.UserHelper;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MyTaskActivityTest {

    @ClassRule
    public static final Server SERVER = new Server();

    /** The row of the task with this title. */
    static View task(RecyclerView list, String title) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (title.equals(((TextView) row.findViewById(R.id.task_title)).getText().toString())) return row;
        }
        throw new AssertionError(title);
    }

    /**
     * Idling runs the click's posted work first. Robolectric's getNextStartedActivity then takes
     * the intent off the started-activity queue, so each call sees the next one.
     */
    static Intent doTask(MyTaskActivity activity, RecyclerView list, String title) {
        task(list, title).findViewById(R.id.do_task).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return Shadows.shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void aTaskDoneOnItsScreenCountsAndEachButtonOpensWhereTheTaskIsDone() throws Exception {
        UserInfo user = SERVER.logIn("13813000601", "secret1", "f_NickName", "吴十");
        ActivityController<MyTaskActivity> screen = Robolectric.buildActivity(MyTaskActivity.class).setup();
        MyTaskActivity activity = screen.get();
        RecyclerView list = activity.findViewById(R.id.task_rv);
        // The server's task list has nine tasks.
        Server.waitFor(() -> list.getAdapter().getItemCount() == 9);
        list.measure(0, 0);
        // A tall 480 × 8000 layout makes all nine rows child views. Without it, task would find
        // nothing.
        list.layout(0, 0, 480, 8000);
        assertEquals("积分：0", text(activity, R.id.task_score));

        Intent nickname = doTask(activity, list, "设置昵称");
        // The nickname task passes the current nickname on to the rename screen.
        assertEquals("吴十", nickname.getStringExtra("user_name_mask"));
        SetUnameActivity name = Robolectric.buildActivity(SetUnameActivity.class, nickname).setup().get();
        type(name, R.id.reset_name_et, "吴十一");
        click(name, R.id.setname);
        waitForFinish(name);
        // Renaming earns 10 points, stored on the server account as f_integnal.
        Server.waitFor(() -> Integer.valueOf(10).equals(SERVER.server.accounts.account(user.getUserId()).info.get("f_integnal")));
        // Pausing and resuming makes the screen reload, so it shows the new score.
        screen.pause().resume();
        Server.waitFor(() -> "积分：10".equals(text(activity, R.id.task_score)));
        // The rows are rebound on reload, so the list is laid out again before task searches it.
        list.layout(0, 0, 480, 8000);
        assertEquals("吴十一", text(activity, R.id.task_nickname));
        assertEquals("今日完成1个任务，获得10积分", text(activity, R.id.task_today));
        // The nickname task now shows progress 1/1 and its finished mark.
        assertEquals("进度1/1", ((TextView) task(list, "设置昵称").findViewById(R.id.progress_hint)).getText().toString());
        assertEquals(View.VISIBLE, task(list, "设置昵称").findViewById(R.id.finish_task).getVisibility());

        Intent discover = doTask(activity, list, "浏览发现资讯");
        assertEquals(MainActivity.class.getName(), discover.getComponent().getClassName());
        // Browsing news opens the main screen on page 3.
        assertEquals(3, discover.getIntExtra("page_select_mask", 0));
        assertEquals(MyCodeActivity.class.getName(), doTask(activity, list, "邀请好友注册").getComponent().getClassName());
        doTask(activity, list, "发布一个作业需求");
        // The publish task first shows a dialog. Confirming it leads to the authentication screen.
        positive();
        assertEquals(AuthenticationActivity.class.getName(), Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        activity.findViewById(R.id.task_reward).performClick();
        // The reward button opens the rewards screen.
        assertEquals(RewardActivity.class.getName(), Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aSessionEndedElsewhereLogsOutAndOpensLogin() throws Exception {
        UserInfo user = SERVER.logIn("13813000602", "secret1");
        // The session is ended on the server before the screen opens, so the screen's first
        // request finds it gone.
        SERVER.post("member/logout", "{\"userId\":\"" + user.getUserId() + "\"}");
        MyTaskActivity activity = Robolectric.setupActivity(MyTaskActivity.class);
        Server.waitFor(() -> UserHelper.getUserInfo() == null);
        // The screen clears the user and starts the login screen from the application.
        assertEquals(LoginActivity.class.getName(), Shadows.shadowOf(activity.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
