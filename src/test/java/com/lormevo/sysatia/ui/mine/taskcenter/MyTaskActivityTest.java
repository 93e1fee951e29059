package com.lormevo.sysatia.ui.mine.taskcenter;

import static com.lormevo.sysatia.Screens.positive;
import static com.lormevo.sysatia.Screens.text;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lormevo.sysatia.R;
import com.lormevo.sysatia.Server;
import com.lormevo.sysatia.model.entities.login.UserInfo;
import com.lormevo.sysatia.ui.main.MainActivity;
import com.lormevo.sysatia.ui.mine.authentication.AuthenticationActivity;
import com.lormevo.sysatia.ui.mine.reward.RewardActivity;
import com.lormevo.sysatia.ui.userinfo.MyCodeActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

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

    static Intent doTask(MyTaskActivity activity, RecyclerView list, String title) {
        task(list, title).findViewById(R.id.do_task).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return Shadows.shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void tasksShowTheirProgressAndEachButtonOpensWhereTheTaskIsDone() throws Exception {
        UserInfo user = SERVER.logIn("13813000601", "secret1", "f_NickName", "吴十");
        String done = "{\"uid\":\"" + user.getUserId() + "\",\"sort\":\"%s\"}";
        SERVER.post("score/addScore", String.format(done, 2));
        SERVER.post("score/addScore", String.format(done, 2));
        SERVER.post("score/addScore", String.format(done, 7));
        MyTaskActivity activity = Robolectric.setupActivity(MyTaskActivity.class);
        RecyclerView list = activity.findViewById(R.id.task_rv);
        Server.waitFor(() -> list.getAdapter().getItemCount() == 9);
        list.measure(0, 0);
        list.layout(0, 0, 480, 8000);

        assertEquals("吴十", text(activity, R.id.task_nickname));
        assertEquals("积分：14", text(activity, R.id.task_score));
        assertEquals("今日完成3个任务，获得14积分", text(activity, R.id.task_today));
        assertEquals("进度2/3", ((TextView) task(list, "浏览发现资讯").findViewById(R.id.progress_hint)).getText().toString());
        assertEquals(View.VISIBLE, task(list, "上传头像").findViewById(R.id.finish_task).getVisibility());

        Intent discover = doTask(activity, list, "浏览发现资讯");
        assertEquals(MainActivity.class.getName(), discover.getComponent().getClassName());
        assertEquals(3, discover.getIntExtra("page_select_mask", 0));
        assertEquals(MyCodeActivity.class.getName(), doTask(activity, list, "邀请好友注册").getComponent().getClassName());
        assertEquals("吴十", doTask(activity, list, "设置昵称").getStringExtra("user_name_mask"));
        doTask(activity, list, "发布一个作业需求");
        positive();
        assertEquals(AuthenticationActivity.class.getName(), Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        activity.findViewById(R.id.task_reward).performClick();
        assertEquals(RewardActivity.class.getName(), Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
