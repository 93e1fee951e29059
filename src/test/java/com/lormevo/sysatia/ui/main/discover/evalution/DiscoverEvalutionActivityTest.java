/*
 * Drives the news comment screen under Robolectric against the shared Server rule. One account
 * posts a comment through the server, and then the screen is opened for that news id. The tests
 * then type into the edit dialog, reply to a row or tap an avatar. commentAsOtherUser must run
 * before open so that the list's first load already contains the seeded comment. The helpers idle
 * the main looper after each action so that posted UI work has run before anything is asserted.
 */
package com.lormevo.sysatia.ui.main.discover.evalution;

import static com.lormevo.sysatia.Screens.find;
import static com.lormevo.sysatia.Screens.rows;
import static com.lormevo.sysatia.ui.login.LoginActivityTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lormevo.sysatia.R;
import com.lormevo.sysatia.Server;
import com.lormevo.sysatia.model.entities.login.UserInfo;
import com.lormevo.sysatia.ui.evaluate.usercenter.UserCenterActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DiscoverEvalutionActivityTest {

    @ClassRule
    public static final Server SERVER = new Server();

    /** A comment on the news item by a new user, who is left logged in on this device. */
    private static UserInfo commentAsOtherUser(String mobile, String newsId, String content) throws Exception {
        // The returned user id is also sent as the tk value in the request below.
        UserInfo other = SERVER.logIn(mobile, "secret");
        // newsId and content are spliced into the JSON unescaped, so callers pass text without
        // quotes or backslashes.
        SERVER.post("NewsInfo/addEvalution", "{\"tk\":\"" + other.getUserId() + "\",\"nid\":\"" + newsId
                + "\",\"content\":\"" + content + "\"}");
        return other;
    }

    private static DiscoverEvalutionActivity open(String newsId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DiscoverEvalutionActivity.class)
                .putExtra("newsId", newsId);
        // setup() runs create, start and resume, so the list's first load has been started when
        // this returns.
        return Robolectric.buildActivity(DiscoverEvalutionActivity.class, intent).setup().get();
    }

    /** The row of the comment at index, below the list's refresh header. */
    private static View row(DiscoverEvalutionActivity activity, int index) {
        // Runs pending main-looper tasks so the adapter has bound its rows before the view holder
        // is looked up.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, so an
        // index past the shown rows throws here.
        return activity.xRecyclerView.findViewHolderForAdapterPosition(index + 1).itemView;
    }

    private static void send(Dialog dialog, String text) {
        ((EditText) dialog.findViewById(R.id.et_content_evaluate)).setText(text);
        // The idle after the click lets the resulting toast or list update be posted before the
        // caller checks it.
        dialog.findViewById(R.id.tv_send).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void commentAndReplyOnANewsItem() throws Exception {
        // The seeded comment comes from a different account, so tapping its row later yields a
        // reply addressed to that author.
        commentAsOtherUser("13814000011", "13", "地块勘察很重要");
        SERVER.logIn("13814000012", "secret");
        DiscoverEvalutionActivity activity = open("13");
        // One row is expected here: only the seeded comment.
        rows(activity, R.id.xRecyclerView, 1);

        click(activity, R.id.tv_content_evaluate);
        // An empty send is refused with a toast, and the same dialog is then used for the real
        // text.
        send(activity.editDialog.getDialog(), "");
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        send(activity.editDialog.getDialog(), "学到了");
        rows(activity, R.id.xRecyclerView, 2);
        // The new comment is at index 0, above the seeded one, so the list shows the newest
        // comment first.
        assertNotNull(find(row(activity, 0), TextView.class, "学到了"));

        // Row 1 is now the seeded comment, and tapping it reopens the dialog as a reply to its
        // author.
        row(activity, 1).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = activity.editDialog.getDialog();
        assertNotNull(find(dialog.getWindow().getDecorView(), TextView.class, "回复：13814000011"));
        send(dialog, "谢谢分享");
        // This polls rather than asserts, because the reply row appears only after the server
        // round trip; its text names the replier and then the author.
        Server.waitFor(() -> find(activity.xRecyclerView, TextView.class, "13814000012 回复 13814000011：谢谢分享") != null);
    }

    @Test
    public void avatarOfACommentOpensThatUsersPage() throws Exception {
        UserInfo other = commentAsOtherUser("13814000013", "14", "配药要二次稀释");
        DiscoverEvalutionActivity activity = open("14");
        rows(activity, R.id.xRecyclerView, 1);

        row(activity, 0).findViewById(R.id.iv_head).performClick();
        Intent intent = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(UserCenterActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(other.getUserId(), intent.getStringExtra("userId"));
    }
}
