/*
 * Opens the QR code screen from ToolsActivity as a tap would, checks that creating with no plane
 * number is refused with the input hint toast, then creates the code for a typed number, waits for
 * the image and saves it to external storage. The @After idle runs pending main-looper work so the
 * next test starts from an idle looper.
 */
package com.lormevo.sysatia.ui.QRcode;

import static com.lormevo.sysatia.ui.login.LoginActivityTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.lormevo.sysatia.R;
import com.lormevo.sysatia.Server;
import com.lormevo.sysatia.ui.mine.tools.ToolsActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class QRcodeCreateActivityTest {

    @After
    public void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aPlanesCodeIsDrawnAndSaved() throws Exception {
        // Saving writes under external storage, so these permissions are granted before any screen
        // starts.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        ToolsActivity tools = Robolectric.setupActivity(ToolsActivity.class);
        click(tools, R.id.code_create_rl);
        // Built from the intent ToolsActivity actually started, so the screen gets whatever extras
        // a real tap passes.
        final QRcodeCreateActivity create = Robolectric.buildActivity(QRcodeCreateActivity.class,
                Shadows.shadowOf(tools).getNextStartedActivity()).setup().get();
        click(create, R.id.btn_code_create);
        assertEquals(create.getString(R.string.code_input_hint), ShadowToast.getTextOfLatestToast());

        ((EditText) create.findViewById(R.id.plane_num_et)).setText("HF18000001");
        create.findViewById(R.id.btn_code_create).performClick();
        // The image appears asynchronously after the click, so the save button is only pressed
        // once the view is visible.
        Server.waitFor(() -> create.findViewById(R.id.show_code_image).getVisibility() == View.VISIBLE);
        idle();
        create.findViewById(R.id.save_code_btn).performClick();
        assertEquals(create.getString(R.string.code_save_path), ShadowToast.getTextOfLatestToast());
        // The file name is the typed plane number with a .jpeg suffix under Sysatia; a non-zero
        // length shows the image was written, not just that the toast appeared.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "Sysatia/HF18000001.jpeg").length() > 0);
    }
}
