/*
 * Drives the team and transfer lists in Robolectric and checks where each row and menu item leads.
 * menu and opens work as a pair. menu taps a row's edit area, picks an item in the dialog that
 * appears, runs the main looper and returns the intent that was recorded. opens checks that
 * intent's class name and then starts the screen for real. Each test logs in its own account on
 * the class-wide server before it builds any screen.
 */
package com.lormevo.sysatia.ui.mine.team;

import static com.lormevo.sysatia.Screens.next;
import static com.lormevo.sysatia.Screens.rows;
import static com.lormevo.sysatia.Screens.tap;
import static com.lormevo.sysatia.ui.login.LoginActivityTest.click;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lormevo.sysatia.R;
import com.lormevo.sysatia.Server;
import com.lormevo.sysatia.ui.mine.transfer.MyTransferActivity;
import com.lormevo.sysatia.ui.mine.transfer.TransferDetailActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/** The team and transfer screens hold their own rows and call no server. */
@RunWith(RobolectricTestRunner.class)
public class MyTeamActivityTest {

    /**
     * One server serves every test in the class, and each test here logs in with a distinct mobile
     * number.
     */
    @ClassRule
    public static final Server SERVER = new Server();

    /** Taps an item of the team menu the row's edit area opens and returns what it started. */
    static Intent menu(MyTeamActivity teams, XRecyclerView list, int item) {
        // This is always the row at adapter position 1. The tap in the first test uses the same
        // position, so the menu items and the summary all act on one team.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.edit_rl).performClick();
        ShadowDialog.getLatestDialog().findViewById(item).performClick();
        // Runs the work the dialog item's click queued on the main looper, so the started activity
        // can be read.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return Shadows.shadowOf(teams).getNextStartedActivity();
    }

    static void opens(Intent intent, Class<? extends Activity> type) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Building the target with the same intent and running setup checks that it starts from
        // that intent without throwing.
        Robolectric.buildActivity(type, intent).setup();
    }

    @Test
    public void teamsOpenTheirSummaryDetailEditAndManagement() throws Exception {
        SERVER.logIn("13813000701", "secret1");
        MyTeamActivity teams = Robolectric.setupActivity(MyTeamActivity.class);
        XRecyclerView list = rows(teams, R.id.team_list, 30);
        // Each menu call taps the edit area again, so every item is picked from a freshly shown
        // dialog.
        opens(menu(teams, list, R.id.edit_info), TeamEditActivity.class);
        opens(menu(teams, list, R.id.manager_plane), ManagePlaneActivity.class);
        opens(menu(teams, list, R.id.manager_member), ManageMemberActivity.class);
        click(teams, R.id.new_team);
        opens(Shadows.shadowOf(teams).getNextStartedActivity(), TeamEditActivity.class);

        TeamSimpleActivity team = Robolectric.buildActivity(TeamSimpleActivity.class, tap(teams, list, 1)).setup().get();
        click(team, R.id.plane_all);
        TeamDetailActivity detail = next(team, TeamDetailActivity.class);
        // The all-planes link lands the detail's pager on its plane tab rather than on its first
        // tab.
        assertEquals(TeamDetailActivity.TAB_PLANE, ((ViewPager) detail.findViewById(R.id.main_vp_container)).getCurrentItem());
    }

    @Test
    public void aTransferOpensItsDetail() throws Exception {
        SERVER.logIn("13813000702", "secret1");
        MyTransferActivity transfers = Robolectric.setupActivity(MyTransferActivity.class);
        XRecyclerView list = rows(transfers, R.id.transfer_list, 2);
        // Tapping the row at position 2 of the transfer list opens that transfer's detail.
        opens(tap(transfers, list, 2), TransferDetailActivity.class);
    }
}
