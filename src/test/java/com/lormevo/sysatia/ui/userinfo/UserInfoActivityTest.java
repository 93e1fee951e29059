/*
 * Tests the profile screen reached from the mine tab: uploading a picked header image, saving a
 * birthday and nickname, and viewing the level with its rights. Each test logs in its own account
 * and then checks that the screen and the user saved through UserHelper agree; where the server's
 * account info map is read, it is checked as well. The result of the image pick is fed back
 * through the shadow activity, and the test waits with Server.waitFor for server answers before
 * asserting.
 */
package com.lormevo.sysatia.ui.userinfo;

import static com.lormevo.sysatia.Screens.fromMineTab;
import static com.lormevo.sysatia.Screens.next;
import static com.lormevo.sysatia.Screens.row;
import static com.lormevo.sysatia.Screens.text;
import static com.lormevo.sysatia.ui.login.LoginActivityTest.click;
import static com.lormevo.sysatia.ui.login.LoginActivityTest.type;
import static com.lormevo.sysatia.ui.login.LoginActivityTest.waitForFinish;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.lormevo.sysatia.R;
import com.lormevo.sysatia.Server;
import com.lormevo.sysatia.model.entities.login.UserInfo;
import com.lormevo.sysatia.ui.userinfo.grade.LevelRightActivity;
import com.lormevo.sysatia.ui.userinfo.grade.MyLevelActivity;
import com.lormevo.sysatia.util.UserHelper;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.Calendar;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class UserInfoActivityTest {

    @ClassRule
    public static final Server SERVER = new Server();

    /** Whether the image drawn is the green picture the test picks. */
    static boolean green(Drawable drawable) {
        Bitmap bitmap = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, 10, 10);
        drawable.draw(new Canvas(bitmap));
        int pixel = bitmap.getPixel(5, 5);
        return Color.green(pixel) > 200 && Color.red(pixel) < 60 && Color.blue(pixel) < 60;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void pickedHeaderImageIsSentAndItsAddressShown() throws Exception {
        SERVER.logIn("13809000006", "secret6");
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        UserInfoActivity profile = fromMineTab(R.id.item_user_info, UserInfoActivity.class);
        click(profile, R.id.user_header);
        // Choosing the picture option must start an ACTION_PICK intent for result; the test then
        // supplies that result itself.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_picture).performClick();
        ShadowActivity.IntentForResult pick = Shadows.shadowOf(profile).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());

        File picked = new File(profile.getCacheDir(), "picked.png");
        // A 500 by 400 solid green PNG is written to the cache directory and returned as the
        // picked file's URI.
        Bitmap bitmap = Bitmap.createBitmap(500, 400, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GREEN);
        try (OutputStream out = new FileOutputStream(picked)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Shadows.shadowOf(profile).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // The upload completes asynchronously; the header address appears on the saved user only
        // after the server has replied.
        Server.waitFor(() -> UserHelper.getUserInfo().getF_HeadIcon() != null);
        String url = UserHelper.getUserInfo().getF_HeadIcon();
        try (InputStream sent = new URL(url).openStream()) {
            // The image stored at the returned address must be 350 pixels wide rather than the 500
            // picked, so the image is resized before it is sent.
            assertEquals(350, BitmapFactory.decodeStream(sent).getWidth());
        }
        assertEquals(profile.getString(R.string.toast_text_success), ShadowToast.getTextOfLatestToast());
        ImageView head = profile.findViewById(R.id.iv_header);
        // The header view is filled later from that address, so the test waits until it draws
        // green.
        Server.waitFor(() -> head.getDrawable() != null && green(head.getDrawable()));
    }

    @Test
    public void birthdayAndNicknameAreSaved() throws Exception {
        UserInfo user = SERVER.logIn("13809000007", "secret7");
        // The server's account info map for this user, read after each save to check what reached
        // the server.
        Map<String, Object> info = SERVER.server.accounts.account(user.getUserId()).info;
        UserInfoActivity profile = fromMineTab(R.id.item_user_info, UserInfoActivity.class);
        click(profile, R.id.user_birthday);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Calendar.MAY is month index 4, which the screen shows as 05 in 1990-05-20.
        picker.updateDate(1990, Calendar.MAY, 20);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Server.waitFor(() -> "1990-05-20".equals(text(profile, R.id.tv_birthday)));
        // The birthday saved locally must equal the one stored on the server.
        assertEquals(UserHelper.getUserInfo().getF_birthday(), info.get("f_birthday"));

        click(profile, R.id.user_nickname);
        SetUnameActivity name = next(profile, SetUnameActivity.class);
        // A single space counts as empty and is refused with the name hint toast.
        type(name, R.id.reset_name_et, " ");
        click(name, R.id.setname);
        assertEquals(name.getString(R.string.name_reset_hint), ShadowToast.getTextOfLatestToast());
        type(name, R.id.reset_name_et, "飞手小王");
        click(name, R.id.setname);
        waitForFinish(name);
        assertEquals("飞手小王", info.get("f_NickName"));
        assertEquals("飞手小王", UserHelper.getUserInfo().getF_NickName());
    }

    @Test
    public void levelShowsPointsAndEveryRight() throws Exception {
        UserInfo user = SERVER.logIn("13809000008", "secret8");
        // Five score awards of sort 6 are posted, then the user logs in again so the refreshed
        // user record carries the new points; the screens are then expected to show level 2, 100
        // points, and 200 more needed for LV3.
        for (int i = 0; i < 5; i++) SERVER.post("score/addScore", "{\"uid\":\"" + user.getUserId() + "\",\"sort\":\"6\"}");
        SERVER.logInAgain("13809000008", "secret8");
        UserInfoActivity profile = fromMineTab(R.id.item_user_info, UserInfoActivity.class);
        assertEquals("2级", text(profile, R.id.tv_level));
        click(profile, R.id.user_level);
        MyLevelActivity level = next(profile, MyLevelActivity.class);
        Server.waitFor(() -> "LV2".equals(text(level, R.id.my_level)));
        assertEquals("当前积分100，距LV3还差200积分", text(level, R.id.next_level_text));
        RecyclerView rights = level.findViewById(R.id.level_list);
        // Five rights are listed at first; tapping check-all at position 4 expands the list to
        // six, and the row then at position 4 opens a right that stays locked until LV3.
        assertEquals(5, rights.getAdapter().getItemCount());
        row(rights, 4).findViewById(R.id.check_all_rl).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(6, rights.getAdapter().getItemCount());

        row(rights, 4).findViewById(R.id.right_list_item).performClick();
        LevelRightActivity right = next(level, LevelRightActivity.class);
        assertEquals("提现加速", text(right, R.id.right_name));
        assertEquals("LV3未解锁", text(right, R.id.right_content));
        assertTrue(text(right, R.id.describe_content).length() > 0);
    }
}
