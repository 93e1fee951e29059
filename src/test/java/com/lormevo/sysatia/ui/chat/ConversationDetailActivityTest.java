/*
 * Tests the one-to-one chat screen against the shared Server rule and the IM client. `chat` logs a
 * user in to both the server and IM and opens a chat with another user. The test then plays the
 * other side with `conversationOnOtherDevice` and `sendFrom`, and reads rows back from the message
 * list. Along the way it covers text with read receipts, pictures and their preview, a failed send
 * and its resend, voice playback, location messages, and the station detail screen's
 * online-service button.
 */
package com.lormevo.sysatia.ui.chat;

import static com.lormevo.sysatia.Screens.text;
import static com.lormevo.sysatia.ui.login.LoginActivityTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.ImageContent;
import cn.jpush.im.android.api.content.LocationContent;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.content.VoiceContent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;

import com.lormevo.sysatia.R;
import com.lormevo.sysatia.Server;
import com.lormevo.sysatia.model.entities.im.LocationInfo;
import com.lormevo.sysatia.ui.demand2.map.MapShowActivity;
import com.lormevo.sysatia.ui.station.detail.StationDetailsActivity;
import com.lormevo.sysatia.ui.station.detail.StationDetailsActivityTest;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class ConversationDetailActivityTest {

    @ClassRule
    public static final Server SERVER = new Server();

    /**
     * Runs pending main-looper work; IM callbacks and list updates land there.
     */
    private static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** This device's user, logged in to IM as the app's entry screens do, in a chat with another user. */
    private static ConversationDetailActivity chat(String me, String other) throws Exception {
        SERVER.logIn(me, "secret");
        JMessageClient.logout();
        JMessageClient.login(me, "password", null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConversationDetailActivity.class)
                .putExtra("conversationUserName", other);
        return Robolectric.buildActivity(ConversationDetailActivity.class, intent).setup().get();
    }

    /**
     * Idles first so the list has laid out its newest rows. The holder lookup finds only rows that
     * are laid out.
     */
    private static View row(Activity activity, int index) {
        idle();
        return ((RecyclerView) activity.findViewById(R.id.message_list)).findViewHolderForAdapterPosition(index).itemView;
    }

    /**
     * Sends through the screen's own input and send button, as a user would.
     */
    private static void sendText(Activity activity, String text) {
        ((EditText) activity.findViewById(R.id.message_edit)).setText(text);
        click(activity, R.id.send_text);
    }

    /** Sends from the other user's own device. */
    private static void sendFrom(Message message) {
        JMessageClient.sendMessage(message, null);
        idle();
    }

    /** A small picture file (it stands in for a recording too: Robolectric's player plays no sound). */
    private static File picture(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Test
    public void textsGoBothWaysWithReadReceipts() throws Exception {
        SERVER.register("13814000032", "secret");
        ConversationDetailActivity activity = chat("13814000031", "13814000032");
        // An empty send goes first; row 0 later holding the real text shows the empty send added
        // no row.
        sendText(activity, "");
        sendText(activity, "下午三点到地头");
        View sent = row(activity, 0);
        assertEquals("下午三点到地头", text(sent, R.id.tvText));
        // A freshly sent text shows as unread until the other side reads it.
        assertEquals(activity.getString(R.string.unRead), text(sent, R.id.tvRead));

        Conversation other = JMessageClient.conversationOnOtherDevice("13814000032", "13814000031");
        Message received = other.getLatestMessage();
        assertEquals("下午三点到地头", ((TextContent) received.getContent()).getText());
        // Marking the message read on the other device flips the sender's row to read.
        received.setHaveRead(null);
        assertEquals(activity.getString(R.string.read), text(row(activity, 0), R.id.tvRead));

        sendFrom(other.createSendTextMessage("好的"));
        assertEquals("好的", text(row(activity, 1), R.id.tvText));
        // Two rows: the sent text and the reply, in that order.
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.message_list)).getAdapter().getItemCount());
    }

    @Test
    public void picturesGoBothWaysAndOpenInThePreview() throws Exception {
        SERVER.register("13814000034", "secret");
        ConversationDetailActivity activity = chat("13814000033", "13814000034");
        File mine = picture("field.png");
        activity.findViewById(R.id.send_image).performClick();
        // The picture button asks for a result; the test answers it as a picker would, with a file
        // Uri.
        Intent pick = Shadows.shadowOf(activity).getNextStartedActivityForResult().intent;
        Shadows.shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(mine)));
        row(activity, 0).findViewById(R.id.bivPic).performClick();
        // Tapping the sent picture opens the preview with the local file path as the photoUrl
        // extra.
        assertEquals(mine.getAbsolutePath(), Shadows.shadowOf(activity).getNextStartedActivity().getStringExtra("photoUrl"));

        Conversation other = JMessageClient.conversationOnOtherDevice("13814000034", "13814000033");
        // The picture sent from this device reaches the other side as image content.
        assertTrue(other.getLatestMessage().getContent() instanceof ImageContent);
        File theirs = picture("crop.png");
        sendFrom(other.createSendMessage(new ImageContent(theirs)));
        row(activity, 1).findViewById(R.id.bivPic).performClick();
        Intent preview = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(theirs.getAbsolutePath(), preview.getStringExtra("photoUrl"));

        PhotoPreviewActivity photo = Robolectric.buildActivity(PhotoPreviewActivity.class, preview).setup().get();
        photo.findViewById(R.id.photo).performClick();
        // Tapping the photo in the preview closes it.
        assertTrue(photo.isFinishing());
    }

    @Test
    public void aFailedSendShowsWhyAndItsRowResendsIt() throws Exception {
        // The other user is never registered, so the send fails. The toast carries the reason
        // prefix and the target-not-exist string.
        ConversationDetailActivity activity = chat("13814000035", "13814000036");
        sendText(activity, "请问还有飞机吗");
        assertEquals("发送失败原因：" + activity.getString(R.string.chat_error_target_not_exist),
                ShadowToast.getTextOfLatestToast());
        View failed = row(activity, 0);
        assertEquals(View.VISIBLE, failed.findViewById(R.id.llError).getVisibility());

        // Registering the target afterwards lets the resend from the error row go through.
        SERVER.register("13814000036", "secret");
        failed.findViewById(R.id.llError).performClick();
        idle();
        // The row is fetched again after the resend, and its error marker is then hidden.
        assertEquals(View.GONE, row(activity, 0).findViewById(R.id.llError).getVisibility());
        Message received = JMessageClient.conversationOnOtherDevice("13814000036", "13814000035").getLatestMessage();
        assertEquals("请问还有飞机吗", ((TextContent) received.getContent()).getText());
    }

    @Test
    public void voicePlaysAndCountsAsHeard_locationOpensTheMap() throws Exception {
        SERVER.register("13814000038", "secret");
        ConversationDetailActivity activity = chat("13814000037", "13814000038");
        Conversation other = JMessageClient.conversationOnOtherDevice("13814000038", "13814000037");
        File voice = picture("voice.amr");
        // A voice message of 3 seconds arrives, shown as "3″" and unread.
        sendFrom(other.createSendMessage(new VoiceContent(voice, 3)));
        View row = row(activity, 0);
        assertEquals("3″", text(row, R.id.tvDuration));
        assertEquals(activity.getString(R.string.unRead), text(row, R.id.tvRead));

        // Registers a 3000 ms duration for the file's data source so the shadow media player can
        // prepare and play it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(activity, Uri.parse(voice.getAbsolutePath())),
                new ShadowMediaPlayer.MediaInfo(3000, 0));
        // Tapping the audio row starts the shared player and marks the message read.
        row.findViewById(R.id.rlAudio).performClick();
        assertTrue(com.lormevo.sysatia.ui.chat.audio.VoicePlayer.getInstance().mediaPlayer.isPlaying());
        assertEquals(activity.getString(R.string.read), text(row(activity, 0), R.id.tvRead));

        // Latitude 32.05, longitude 118.78, zoom 15, and the address used as the row's title.
        sendFrom(other.createSendMessage(new LocationContent(32.05, 118.78, 15, "南京市江宁区")));
        row = row(activity, 1);
        assertEquals("南京市江宁区", text(row, R.id.tvTitle));
        row.findViewById(R.id.ivLocation).performClick();
        Intent map = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(MapShowActivity.class.getName(), map.getComponent().getClassName());
        // The tapped location travels to the map screen as a serializable LocationInfo extra.
        LocationInfo place = (LocationInfo) map.getSerializableExtra("messageLocationInfo");
        assertEquals(32.05, place.getLat(), 0);
        // Sets up the map screen from that intent to check it starts with the extra.
        Robolectric.buildActivity(MapShowActivity.class, map).setup();
    }

    @Test
    public void stationOnlineServiceOpensItsChat() throws Exception {
        // This user belongs to no station contact yet, so the service button only shows a note
        // toast.
        SERVER.logIn("13814000039", "secret");
        StationDetailsActivity station = StationDetailsActivityTest.open("st1");
        click(station, R.id.fab_online_service);
        assertEquals(station.getString(R.string.note_online_service), ShadowToast.getTextOfLatestToast());

        // A second user is logged in as a member of station st1, then the first user logs in
        // again. IM is logged out so the app has to log in to IM itself.
        SERVER.logIn("13814000040", "secret", "f_Type", 2, "station", "st1");
        SERVER.logInAgain("13814000039", "secret");
        JMessageClient.logout();
        station = StationDetailsActivityTest.open("st1");
        click(station, R.id.fab_online_service);
        Intent chat = Shadows.shadowOf(station).getNextStartedActivity();
        assertEquals(ConversationDetailActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("13814000040", chat.getStringExtra("conversationUserName"));
        // Opening the chat left IM logged in as the app's own user.
        assertEquals("13814000039", JMessageClient.getMyInfo().getUserName());
    }
}
