/*
 * Checks the local service manager screen, which looks up a manager by the province and city saved
 * in preferences and can dial them, or shows the empty page where none exists.
 */
package com.lormevo.sysatia.ui.discover.hiservice;

import static com.lormevo.sysatia.Screens.shows;
import static com.lormevo.sysatia.Screens.text;
import static com.lormevo.sysatia.ui.login.LoginActivityTest.click;
import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;

import com.lormevo.sysatia.R;
import com.lormevo.sysatia.Server;
import com.lormevo.sysatia.util.SpUtils;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HiServiceActivityTest {

    @ClassRule
    public static final Server SERVER = new Server();

    /**
     * The screen reads the area from preferences on creation, so they must be written before the
     * activity is built.
     */
    private static HiServiceActivity openIn(String province, String city) {
        SpUtils.putString("province", province);
        SpUtils.putString("city", city);
        return Robolectric.setupActivity(HiServiceActivity.class);
    }

    @Test
    public void showsTheCitysManagerAndCallsThem() throws Exception {
        HiServiceActivity activity = openIn("江苏省", "南京市");
        Server.waitFor(() -> shows(activity, "李经理"));
        assertEquals("南京市客服经理", text(activity, R.id.tv_manager_area));

        click(activity, R.id.btn_contact_manager);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        Intent intent = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, intent.getAction());
        // Dial, not call, so the test expects the number with a tel: scheme and no call
        // permission.
        assertEquals("tel:025-80000002", intent.getDataString());
    }

    @Test
    public void anAreaWithoutAManagerShowsTheEmptyPage() throws Exception {
        HiServiceActivity activity = openIn("西藏自治区", "拉萨市");
        // With no manager for the area, the loading layout's empty text is shown.
        Server.waitFor(() -> shows(activity, activity.getString(R.string.loading_layout_empty)));
    }
}
