/*
 * Shows a team summary screen and routes its five tappable areas through onViewClicked. The
 * member, plane and work areas each open TeamDetailActivity with an int under "team_detail_part"
 * (0, 1 or 2) that chooses the section. Back finishes the screen, and edit opens a bottom menu
 * dialog. All menu entries share one MenuClickListener, which starts the matching screen or shows
 * a full-screen warning, then dismisses the menu held in the dialog field. The five clicks reach
 * onViewClicked through TeamSimpleActivity_ViewBinding, not through initViews.
 */
package com.lormevo.sysatia.ui.mine.team;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.OnClick;

import com.lormevo.sysatia.R;
import com.lormevo.sysatia.base2.BaseActivity;
import com.lormevo.sysatia.util.DialogFactory;
import com.lormevo.sysatia.util.IntentUtils;

public class TeamSimpleActivity extends BaseActivity {
    /**
     * The edit menu currently shown. It is replaced on each showEditDialog call and read by
     * MenuClickListener so it can dismiss the menu.
     */
    private Dialog dialog;

    @Override
    public int getLayoutId() {
        // This layout must contain member_all, plane_all, work_all, back and edit, because the
        // binding looks each of them up as required views.
        return R.layout.activity_team_simple;
    }

    @Override
    public void beforeCreate() {

    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Dispatches by view id. The int stored under "team_detail_part" tells TeamDetailActivity
     * which part to show; for example, tapping plane_all sends 1 and work_all sends 2.
     */
    @OnClick({R.id.member_all, R.id.plane_all, R.id.work_all, R.id.back, R.id.edit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.member_all:   //队员
                Bundle bundle0 = new Bundle();
                bundle0.putInt("team_detail_part", 0);
                IntentUtils.startActivity(this, TeamDetailActivity.class, bundle0);
                break;
            case R.id.plane_all:    //飞机
                Bundle bundle1 = new Bundle();
                bundle1.putInt("team_detail_part", 1);
                IntentUtils.startActivity(this, TeamDetailActivity.class, bundle1);
                break;
            case R.id.work_all: //作业
                Bundle bundle2 = new Bundle();
                bundle2.putInt("team_detail_part", 2);
                IntentUtils.startActivity(this, TeamDetailActivity.class, bundle2);
                break;
            case R.id.back:
                finish();
                break;
            case R.id.edit:
                showEditDialog();
                break;
            default:
                break;
        }
    }

    /**
     * 显示编辑弹框
     */
    private void showEditDialog() {
        dialog = null;
        // DialogFactory builds and shows the menu from team_edit_dialog with the menu animation
        // style. Its entries live in the dialog, not the activity layout, so they are found
        // through the dialog's Window.
        dialog = DialogFactory.showBottomDialog(this, R.layout.team_edit_dialog,
                R.style.main_menu_animstyle, false);
        Window window = dialog.getWindow();

        // One listener instance serves all five menu entries and tells them apart by view id, so a
        // new menu entry needs both a setOnClickListener here and a case there.
        MenuClickListener menuClickListener = new MenuClickListener();

        TextView cancelBtn = (TextView) window.findViewById(R.id.cancel);
        cancelBtn.setOnClickListener(menuClickListener);
        TextView editInfo = (TextView) window.findViewById(R.id.edit_info);
        editInfo.setOnClickListener(menuClickListener);
        TextView quitTeam = (TextView) window.findViewById(R.id.quit_team);
        // The quit entry of the menu layout is relabelled with the disband text, but its click
        // still leads to the quit warning dialog.
        quitTeam.setText(getString(R.string.disband_team));
        quitTeam.setOnClickListener(menuClickListener);
        TextView plane = (TextView) window.findViewById(R.id.manager_plane);
        plane.setOnClickListener(menuClickListener);
        TextView member = (TextView) window.findViewById(R.id.manager_member);
        member.setOnClickListener(menuClickListener);
    }

    /**
     * Handles a menu tap by id and then dismisses the menu for every entry. Cancel has no case of
     * its own and reaches the dismiss through the default branch. The null check covers the field
     * being unset.
     */
    class MenuClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                // The warning opens before the menu is dismissed below, so the warning stays on
                // screen while the menu closes.
                case R.id.quit_team:
                    showQuitWarningDialog();
                    break;
                case R.id.edit_info:
                    IntentUtils.startActivity(TeamSimpleActivity.this, TeamEditActivity.class);
                    dialog.dismiss();
                    break;
                case R.id.manager_plane:
                    IntentUtils.startActivity(TeamSimpleActivity.this, ManagePlaneActivity.class);
                    break;
                case R.id.manager_member:
                    IntentUtils.startActivity(TeamSimpleActivity.this, ManageMemberActivity.class);
                    break;
                default:
                    break;
            }

            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }

    /**
     * Shows a full-screen warning built from team_warning_dialog. Taps on the root layout, cancel
     * or confirm all go to one listener, which closes only this warning dialog.
     */
    private void showQuitWarningDialog() {
        final Dialog warningDialog = DialogFactory.showFullScreenDialog(this, R.layout.team_warning_dialog,
                R.style.main_menu_animstyle, false);
        Window window = warningDialog.getWindow();
        LinearLayout rootLl = (LinearLayout) window.findViewById(R.id.team_root_ll);
        TextView warningTitle = (TextView) window.findViewById(R.id.title);
        TextView warningContent = (TextView) window.findViewById(R.id.content);
        TextView cancelBtn = (TextView) window.findViewById(R.id.cancel);
        TextView confirmBtn = (TextView) window.findViewById(R.id.confirm);

        // warningDialog is final so this anonymous listener can capture it. Every branch ends in
        // the dismiss call below.
        final View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.cancel:

                        break;
                    case R.id.confirm:

                        break;
                    default:

                        break;
                }
                warningDialog.dismiss();
            }

        };

        // Giving the root layout the same listener means a tap anywhere outside the buttons also
        // closes the warning.
        rootLl.setOnClickListener(listener);
        cancelBtn.setOnClickListener(listener);
        confirmBtn.setOnClickListener(listener);
    }
}
