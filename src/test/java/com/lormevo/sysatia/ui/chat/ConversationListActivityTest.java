/*
 * Tests the chat list reached from the main screen's mine tab. It checks each row's contact name,
 * latest text and unread count, and that opening a chat clears the badge. Messages are sent from
 * the other user's simulated device through the IM client, with the main looper idled so the list
 * sees them. The list is paused while the chat screen is set up, then resumed, as when the user
 * comes back.
 */
package com.lormevo.sysatia.ui.chat;

import static com.lormevo.sysatia.Screens.text;
import static com.lormevo.sysatia.ui.login.LoginActivityTest.click;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.model.Conversation;

import com.lormevo.sysatia.R;
import com.lormevo.sysatia.Server;
import com.lormevo.sysatia.ui.main.MainActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ConversationListActivityTest {

    @ClassRule
    public static final Server SERVER = new Server();

    private static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void messagesRowListsChatsWithUnreadCounts() throws Exception {
        // Clears any IM login left by an earlier test before this user logs in.
        JMessageClient.logout();
        SERVER.register("13814000022", "secret");
        SERVER.logIn("13814000021", "secret");
        Conversation other = JMessageClient.conversationOnOtherDevice("13814000022", "13814000021");
        JMessageClient.sendMessage(other.createSendTextMessage("明天能来作业吗"), null);
        JMessageClient.sendMessage(other.createSendTextMessage("在吗"), null);
        // Lets both messages arrive before the list is first loaded, so it starts with an unread
        // count of 2.
        idle();

        ActivityController<MainActivity> tabs = Robolectric.buildActivity(MainActivity.class).setup();
        final MainActivity main = tabs.get();
        click(main, R.id.rb_mine);
        main.findViewById(R.id.news).performClick();
        // The news entry opens the list only after some asynchronous step, so the test waits for
        // the started activity.
        Server.waitFor(() -> Shadows.shadowOf(main).peekNextStartedActivity() != null);
        ActivityController<ConversationListActivity> list = Robolectric.buildActivity(ConversationListActivity.class,
                Shadows.shadowOf(main).getNextStartedActivity()).setup();
        RecyclerView rows = (RecyclerView) list.get().findViewById(R.id.conversation_list);
        idle();
        View row = rows.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("13814000022", text(row, R.id.tv_name));
        // The row shows the latest message, not the first.
        assertEquals("在吗", text(row, R.id.tv_content));
        assertEquals("2", text(row, R.id.tv_unread_num));

        JMessageClient.sendMessage(other.createSendTextMessage("收到请回复"), null);
        idle();
        // Fetches the row again after the new message; the list updates its row count to 3.
        row = rows.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("3", text(row, R.id.tv_unread_num));

        row.performClick();
        Intent intent = Shadows.shadowOf(list.get()).getNextStartedActivity();
        assertEquals("13814000022", intent.getStringExtra("conversationUserName"));
        // The pause, the chat being set up and the resume together mimic leaving the list and
        // coming back; the resume is what refreshes the rows.
        list.pause();
        Robolectric.buildActivity(ConversationDetailActivity.class, intent).setup();
        list.resume();
        idle();
        // After the chat is opened, the unread badge background is hidden.
        assertEquals(View.GONE, rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cv_bg).getVisibility());
        // Destroys the main screen so its work ends with this test.
        tabs.destroy();
    }
}
