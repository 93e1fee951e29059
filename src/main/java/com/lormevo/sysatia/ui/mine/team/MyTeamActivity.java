/*
 * Team list screen with a pull-to-refresh, load-more XRecyclerView that initViews seeds with
 * placeholder rows. Tapping a team opens a bottom sheet of actions whose choices start other team
 * screens or a full-screen warning dialog. The shared dialog field lets ActionClickListener close
 * the sheet after any choice. The PagedListView callbacks replace the list on refresh, append on
 * load-more, and adjust the page counter and the recycler's loading state.
 */
package com.lormevo.sysatia.ui.mine.team;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lormevo.sysatia.R;
import com.lormevo.sysatia.base.rx.view.PagedListView;
import com.lormevo.sysatia.base2.ToolbarActivity;
import com.lormevo.sysatia.model.callback.CountListener;
import com.lormevo.sysatia.ui.mine.team.adapter.TeamListAdapter;
import com.lormevo.sysatia.util.DialogFactory;
import com.lormevo.sysatia.util.IntentUtils;
import com.lormevo.sysatia.util.ToastUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class MyTeamActivity extends ToolbarActivity implements PagedListView<Object>, CountListener, XRecyclerView.LoadingListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.team_list)
    XRecyclerView teamList;

    /**
     * Page number starting at 1. resetPage, nextPage and onLoadMoreError move it.
     */
    private int page = 1;

    /**
     * Backing list given to the adapter; a refresh clears and refills it, and load-more appends to
     * it.
     */
    private ArrayList<Object> dataList = new ArrayList<>();
    private TeamListAdapter adapter;

    /**
     * Latest bottom action sheet; ActionClickListener dismisses it after every click.
     */
    private Dialog dialog;

    /**
     * Ignores position; every team row opens the same action sheet.
     */
    private ItemClickListener itemClickListener = new ItemClickListener() {
        @Override
        public void onItemClick(int position) {

            showMoreDialog();
        }
    };

    @Override
    public Toolbar getToolbar() {
        return toolbar;
    }

    @Override
    public int getTitleRes() {
        return R.string.my_team;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_team;
    }

    @Override
    public void beforeCreate() {

    }

    @Override
    public void initViews() {

        // Fifteen passes that each add two objects give 30 placeholder rows.
        for (int i = 0; i < 15; i++) {
            dataList.add(new Object());
            dataList.add(new Object());
        }
        adapter = new TeamListAdapter(this, dataList);
        adapter.setOnTeamItemListener(itemClickListener);
        teamList.setLayoutManager(new LinearLayoutManager(MyTeamActivity.this));
        teamList.setLoadingListener(this);
        teamList.setAdapter(adapter);
        // The activity itself is registered as a second listener on the adapter; its onProgress
        // callback below reacts to it.
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void initData(Bundle bundle) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }

    /**
     * The total argument is unused; any call opens TeamSimpleActivity.
     */
    @Override
    public void onProgress(int total) {
        IntentUtils.startActivity(this, TeamSimpleActivity.class);
    }


    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void onRefreshSuccess(List<Object> inviteDataList) {
        // Ends the pull-down indicator first; an empty inviteDataList leaves the list empty.
        teamList.refreshComplete();
        dataList.clear();
        dataList.addAll(inviteDataList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRefreshError() {
        teamList.refreshComplete();
    }

    @Override
    public void onLoadMoreSuccess(List<Object> inviteDataList) {
        teamList.loadMoreComplete();
        dataList.addAll(inviteDataList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadMoreError() {
        // Steps page back after a failed load, e.g. from 3 to 2, so the next nextPage call asks
        // for the same page again.
        page--;
        teamList.loadMoreComplete();
        ToastUtils.show(R.string.recyclerview_load_fail, 2);
    }

    @Override
    public void onNoMoreData() {
        teamList.setNoMore(true);
    }

    public void resetPage() {
        page = 1;
    }

    public void nextPage() {
        page++;
    }

    @OnClick(R.id.new_team)
    public void onViewClicked() {

        IntentUtils.startActivity(this, TeamEditActivity.class);
    }

    private void showMoreDialog() {
        dialog = null;
        dialog = DialogFactory.showBottomDialog(this, R.layout.team_edit_dialog, R.style.main_menu_animstyle, false);
        // The window holds the inflated team_edit_dialog layout, so the action rows are looked up
        // there.
        Window window = dialog.getWindow();

        ActionClickListener listener = new ActionClickListener();
        TextView cancel = (TextView) window.findViewById(R.id.cancel);
        TextView editInfo = (TextView) window.findViewById(R.id.edit_info);
        TextView quitTeam = (TextView) window.findViewById(R.id.quit_team);
        TextView managePlane = (TextView) window.findViewById(R.id.manager_plane);
        TextView managerMember = (TextView) window.findViewById(R.id.manager_member);

        cancel.setOnClickListener(listener);
        editInfo.setOnClickListener(listener);
        // The sheet layout is shared, so the quit entry is relabelled to disband here.
        quitTeam.setText(getString(R.string.disband_team));
        quitTeam.setOnClickListener(listener);
        managePlane.setOnClickListener(listener);
        managerMember.setOnClickListener(listener);

    }

    private void showQuitDialog() {
        // This local dialog shadows the field, so the listener below closes the warning dialog,
        // not the action sheet.
        Dialog dialog = DialogFactory.showFullScreenDialog(this, R.layout.team_warning_dialog, R.style.main_menu_animstyle, false);
        Window window = dialog.getWindow();

        LinearLayout root = (LinearLayout) window.findViewById(R.id.team_root_ll);
        TextView title = (TextView) window.findViewById(R.id.title);
        TextView content = (TextView) window.findViewById(R.id.content);
        TextView cancel = (TextView) window.findViewById(R.id.cancel);
        TextView confirm = (TextView) window.findViewById(R.id.confirm);

        // Every id falls to default, so tapping the backdrop, cancel or confirm simply dismisses
        // the dialog.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    default:
                        dialog.dismiss();
                        break;

                }


            }
        };

        root.setOnClickListener(listener);
        cancel.setOnClickListener(listener);
        confirm.setOnClickListener(listener);
    }

    /**
     * Handles the action sheet rows: edit info and the two manage rows start screens, and quit
     * opens the warning dialog.
     */
    class ActionClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.edit_info:
                    IntentUtils.startActivity(MyTeamActivity.this, TeamEditActivity.class);
                    dialog.dismiss();
                    break;
                case R.id.quit_team:
                    showQuitDialog();
                    break;
                case R.id.manager_plane:
                    IntentUtils.startActivity(MyTeamActivity.this, ManagePlaneActivity.class);
                    break;
                case R.id.manager_member:
                    IntentUtils.startActivity(MyTeamActivity.this, ManageMemberActivity.class);
                    break;
                default:
                    break;

            }
            // Runs after every case, so the action sheet closes, including after the warning
            // dialog has been opened over it.
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }

    /**
     * Row tap callback passed to TeamListAdapter.
     */
    public interface ItemClickListener {
        void onItemClick(int position);
    }
}
