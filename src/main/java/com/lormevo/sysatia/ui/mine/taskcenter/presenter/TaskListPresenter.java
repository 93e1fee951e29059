/*
 * Loads the task list of the given kind through UserApi.getMyScore and drives a TaskListCallback
 * view through a show-loading, hide-loading, then result sequence.
 */
package com.lormevo.sysatia.ui.mine.taskcenter.presenter;

import com.lormevo.sysatia.api.ApiClient;
import com.lormevo.sysatia.api.UserApi;
import com.lormevo.sysatia.base2.BaseResponseCallback;
import com.lormevo.sysatia.model.entities.user.TaskListResult;
import com.lormevo.sysatia.ui.mine.taskcenter.callback.TaskListCallback;

import retrofit2.Call;
import retrofit2.Response;

public class TaskListPresenter {

    private TaskListCallback view;

    public TaskListPresenter(TaskListCallback callback) {
        view = callback;
    }

    public void loadTaskList(String kind) {
        // Loading is shown before the request is queued, and each of the three outcomes hides it
        // before reporting. The indicator is therefore cleared on success, service error and
        // network failure alike.
        view.showLoading();
        ApiClient.getInstance().create(UserApi.class).getMyScore(kind).enqueue(new BaseResponseCallback<TaskListResult>() {

            @Override
            protected void onNetworkError() {
                view.hideLoading();
                view.showNetworkError();
            }

            @Override
            protected void onSuccess(Call<TaskListResult> call, Response<TaskListResult> response) {
                view.hideLoading();
                view.showData(response.body());
            }

            @Override
            protected void onServiceError(int code, String msg) {
                view.hideLoading();
                view.showError(msg);
            }
        });
    }

}
