/*
 * Shows the task center for the logged-in user: avatar, nickname, level, points and today's counts
 * in the header, with the task list below. TaskListPresenter is created in initData and asked for
 * the list on every onResume. Its reply comes back through showData, showError or
 * showNetworkError. The tasks list is owned here and handed to TaskListAdapter once, so each
 * refresh changes it in place rather than replacing it.
 */
package com.lormevo.sysatia.ui.mine.taskcenter;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lormevo.sysatia.R;
import com.lormevo.sysatia.base2.ToolbarActivity;
import com.lormevo.sysatia.model.entities.user.TaskListResult;
import com.lormevo.sysatia.ui.mine.reward.RewardActivity;
import com.lormevo.sysatia.ui.mine.taskcenter.adapter.TaskListAdapter;
import com.lormevo.sysatia.ui.mine.taskcenter.callback.TaskListCallback;
import com.lormevo.sysatia.ui.mine.taskcenter.presenter.TaskListPresenter;
import com.lormevo.sysatia.util.ImageLoader;
import com.lormevo.sysatia.util.IntentUtils;
import com.lormevo.sysatia.util.ToastUtils;

import java.util.ArrayList;

/**
 * 任务中心: the user's points, level and today's progress, the tasks with their routes, and the way
 * to the rewards (red packets). The list is loaded again on every return, since tasks are done on
 * other screens.
 */
public class MyTaskActivity extends ToolbarActivity implements TaskListCallback {

    private ImageView head;
    private TextView nickname;
    private TextView level;
    private TextView score;
    private TextView today;
    /**
     * This is the same instance the adapter reads; assigning a new list instead of clearing and
     * refilling this one would leave the adapter showing the old tasks.
     */
    private ArrayList<TaskListResult.DataBean.GlistBean> tasks = new ArrayList<>();
    private TaskListAdapter adapter;
    private TaskListPresenter presenter;

    @Override
    public Toolbar getToolbar() {
        return (Toolbar) findViewById(R.id.toolbar);
    }

    @Override
    public int getTitleRes() {
        return R.string.mine_lbl_task;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_task;
    }

    @Override
    public void initViews() {
        head = (ImageView) findViewById(R.id.task_head);
        nickname = (TextView) findViewById(R.id.task_nickname);
        level = (TextView) findViewById(R.id.task_level);
        score = (TextView) findViewById(R.id.task_score);
        today = (TextView) findViewById(R.id.task_today);
        RecyclerView taskList = (RecyclerView) findViewById(R.id.task_rv);
        taskList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TaskListAdapter(this, tasks);
        taskList.setAdapter(adapter);
        findViewById(R.id.task_reward).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtils.startActivity(MyTaskActivity.this, RewardActivity.class);
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // onResume calls loadTaskList on this presenter, so it has to exist before the first
        // resume.
        presenter = new TaskListPresenter(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on the first show and on each return, for example back from RewardActivity or a
        // screen where a task was done, so the points and counts stay current.
        presenter.loadTaskList(userInfo.getUserId());
    }

    @Override
    public void showData(TaskListResult result) {
        TaskListResult.DataBean data = result.getData();
        ImageLoader.loadImage(this, data.getF_headicon(), 1, head);
        nickname.setText(data.getF_nickname());
        level.setText(data.getLcode());
        score.setText(getString(R.string.task_score, data.getF_integnal()));
        // Fills task_today's two format arguments with getOknum and then getScorenum, in that
        // order; swapping them would swap the numbers shown.
        today.setText(getString(R.string.task_today, data.getOknum(), data.getScorenum()));
        // Cleared first, so a reply without a list empties the screen instead of keeping the tasks
        // from the previous load.
        tasks.clear();
        if (data.getGlist() != null) {
            tasks.addAll(data.getGlist());
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showError(String msg) {
        ToastUtils.show(msg, ToastUtils.TYPE_ERROR);
    }

    @Override
    public void showNetworkError() {
        ToastUtils.show(R.string.loading_fail, ToastUtils.TYPE_NETWORK);
    }
}
