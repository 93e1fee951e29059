/*
 * Lists the signed-in user's machines in a swipe-menu list, reloading them from
 * MachineListPresenter on each onResume and building a new adapter whenever the data changes. A
 * row tap opens MachineActivity for that machine. The MachineActionView callbacks start a delete
 * request, remove a deleted row or open AddMachineActivity. Every callback that takes a position
 * uses it as an index into the shared machines list.
 */
package com.lormevo.sysatia.ui.mine.authentication.machine;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;

import com.lormevo.sysatia.R;
import com.lormevo.sysatia.base.rx.factory.RequiresPresenter;
import com.lormevo.sysatia.base.rx.view.BaseActivity;
import com.lormevo.sysatia.model.entities.user.DeleteMachineInfo;
import com.lormevo.sysatia.model.entities.user.MachineListResult;
import com.lormevo.sysatia.model.entities.user.SampleInfo;
import com.lormevo.sysatia.ui.machine.MachineActivity;
import com.lormevo.sysatia.ui.mine.authentication.adapter.MachineListAdapter;
import com.lormevo.sysatia.ui.mine.authentication.mvp.MachineActionView;
import com.lormevo.sysatia.ui.mine.authentication.mvp.MachineListPresenter;
import com.lormevo.sysatia.ui.mine.authentication.mvp.MachineListView;
import com.lormevo.sysatia.util.DensityUtils;
import com.lormevo.sysatia.util.IntentUtils;
import com.lormevo.sysatia.util.ToastUtils;
import com.lormevo.sysatia.widget.ListDividerDecoration;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;

@RequiresPresenter(MachineListPresenter.class)
public class MyMachineActivity extends BaseActivity<MachineListView, MachineListPresenter>
        implements MachineActionView, MachineListView, SwipeItemClickListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.my_machine_rv)
    SwipeMenuRecyclerView myMachineRv;
    private MachineListPresenter presenter;
    private MachineListAdapter adapter;
    /**
     * One list shared with each adapter built here, so removing an item changes what the next
     * adapter shows; callback positions index into it.
     */
    private ArrayList<MachineListResult.DataBean> machines = new ArrayList<>();

    @Override
    public Toolbar getToolbar() {
        return toolbar;
    }

    @Override
    public int getTitleResId() {
        return R.string.my_machine;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_machine;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
    }

    @Override
    public void initAfter(Bundle savedInstanceState) {
        myMachineRv.setLayoutManager(new LinearLayoutManager(this));
        myMachineRv.addItemDecoration(new ListDividerDecoration(DensityUtils.dpToPx(this, 15.0F)));
        myMachineRv.setSwipeItemClickListener(this);//设置RecyclerView监听
    }

    @Override
    public void initPresenter() {
        presenter = getPresenter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so the list is reloaded after coming back from a
        // screen opened here.
        presenter.queryMachineList(new SampleInfo(userInfo.getUserId()));
        showLoading();
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void showNetworkError() {
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    @Override
    public void showData(MachineListResult machineListResult) {
        // A new adapter is built for each result instead of notifying the old one; clearing first
        // keeps repeated onResume loads from stacking duplicate rows.
        adapter = null;
        machines.clear();
        machines.addAll(machineListResult.getData());
        adapter = new MachineListAdapter(this, machines);
        adapter.setListener(this);
        myMachineRv.setAdapter(adapter);
    }

    @Override
    public void showError(String message) {
        ToastUtils.show(message, 2);
        // A failed query shows its message and then closes the screen.
        finish();
    }

    @Override
    public void onItemClick(View view, int position) {
        Bundle bundle = new Bundle();
        // Both ids are read from the tapped row and passed as strings under these keys.
        bundle.putString("machineId", machines.get(position).getMachineId());
        bundle.putString("machineUserId", machines.get(position).getUserId());
        IntentUtils.startActivity(this, MachineActivity.class, bundle);
    }

    @Override
    public void showDeleted(int position) {
        // Removes by index, so position must still point at the row that was deleted.
        machines.remove(position);
        adapter = null;
        adapter = new MachineListAdapter(this, machines);
        adapter.setListener(this);
        myMachineRv.setAdapter(adapter);
    }

    @Override
    public void showDeleteError(int position, String msg) {
        ToastUtils.show(msg, 2);
    }

    @Override
    public void showErrorCode(int position) {
        // Builds the delete request from the signed-in user's id and the id of the machine at
        // position, and passes position to the presenter along with it.
        DeleteMachineInfo info = new DeleteMachineInfo();
        info.setUserId(userInfo.getUserId());
        info.setMachineId(machines.get(position).getMachineId());
        presenter.deleteMachine(position, info);
        showLoading();
    }

    @Override
    public void showSuccess() {
        // Opens the add-machine screen; on return, onResume reloads the list.
        IntentUtils.startActivity(this,AddMachineActivity.class);
    }
}
