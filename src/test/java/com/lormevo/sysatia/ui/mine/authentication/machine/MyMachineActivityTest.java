/*
 * Runs one operator's machine list through add, open and delete under Robolectric against the
 * Server rule. MyMachineActivity is held through its controller so it can be paused and resumed to
 * reload the list after AddMachineActivity finishes. AddMachineActivity and MachineActivity are
 * both built from intents the list starts. The after hook idles the main looper so the work
 * started by the final delete runs before the test ends.
 */
package com.lormevo.sysatia.ui.mine.authentication.machine;

import static com.lormevo.sysatia.Screens.rows;
import static com.lormevo.sysatia.ui.login.LoginActivityTest.waitForFinish;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.lormevo.sysatia.R;
import com.lormevo.sysatia.Server;
import com.lormevo.sysatia.ui.demand2.publish.crop.CropListActivity;
import com.lormevo.sysatia.ui.machine.MachineActivity;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MyMachineActivityTest {

    @ClassRule
    public static final Server SERVER = new Server();

    @After
    public void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void anOperatorAddsOpensAndDeletesAMachine() throws Exception {
        // machineState 2 and a machine/auth record on st2 make this a verified operator, and the
        // machine screen later shows that record's station.
        String userId = SERVER.logIn("13812000601", "secret1", "machineState", 2).getUserId();
        SERVER.post("machine/auth", "{\"userId\":\"" + userId + "\",\"realName\":\"赵六\",\"mobile\":\"13812000601\",\"stateId\":\"st2\"}");
        ActivityController<MyMachineActivity> controller = Robolectric.buildActivity(MyMachineActivity.class).setup();
        MyMachineActivity mine = controller.get();
        // With no machines, the list holds a single row, and its add_rl starts AddMachineActivity.
        rows(mine, R.id.my_machine_rv, 1).getChildAt(0).findViewById(R.id.add_rl).performClick();

        final AddMachineActivity add = Robolectric.buildActivity(AddMachineActivity.class,
                Shadows.shadowOf(mine).getNextStartedActivity()).setup().get();
        // Four machine-type rows are awaited, and the one at index 1 is chosen below and shows as
        // 收割机 on the machine screen.
        RecyclerView types = rows(add, R.id.machine_type_rv, 4);
        add.findViewById(R.id.add_machine_submit).performClick();
        assertEquals(add.getString(R.string.add_machine_name_empty), ShadowToast.getTextOfLatestToast());
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ((EditText) add.findViewById(R.id.machine_nick_name)).setText("二号收割机");
        types.getChildAt(1).findViewById(R.id.item_rl).performClick();
        add.findViewById(R.id.machine_crop).performClick();
        Intent crop = Shadows.shadowOf(add).getNextStartedActivityForResult().intent;
        assertEquals(CropListActivity.class.getName(), crop.getComponent().getClassName());
        // The crop list is not run; its result is replayed with 小麦 as the crop extra.
        Shadows.shadowOf(add).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("crop", "小麦"));
        add.findViewById(R.id.add_machine_submit).performClick();
        waitForFinish(add);

        // Pausing and resuming reloads the list, which now has the new machine at index 0 followed
        // by the add row.
        controller.pause().resume();
        RecyclerView list = rows(mine, R.id.my_machine_rv, 2);
        assertEquals("二号收割机", ((TextView) list.getChildAt(0).findViewById(R.id.machine_name)).getText().toString());
        list.getChildAt(0).performClick();
        final MachineActivity machine = Robolectric.buildActivity(MachineActivity.class,
                Shadows.shadowOf(mine).getNextStartedActivity()).setup().get();
        // The station name is filled in by a later request, so this wait comes before the three
        // checks.
        Server.waitFor(() -> ((TextView) machine.findViewById(R.id.tv_station_name)).getText().length() > 0);
        assertEquals("二号收割机", ((TextView) machine.findViewById(R.id.tv_machine_name)).getText().toString());
        assertEquals("收割机", ((TextView) machine.findViewById(R.id.tv_machine_type)).getText().toString());
        assertEquals("新郑龙湖服务站", ((TextView) machine.findViewById(R.id.tv_station_name)).getText().toString());

        list.getChildAt(0).findViewById(R.id.delete).performClick();
        // After the delete, the list falls back to the add row alone.
        rows(mine, R.id.my_machine_rv, 1);
    }
}
