/*
 * Sends a task action to the server through UserApi.openMoney and reports the outcome to a
 * BaseCallback view. The view receives the response body on success, the server message on a
 * service error, or a network-error signal. No loading state is shown here.
 */
package com.lormevo.sysatia.ui.mine.taskcenter.presenter;

import com.lormevo.sysatia.api.ApiClient;
import com.lormevo.sysatia.api.UserApi;
import com.lormevo.sysatia.base2.BaseResponseCallback;
import com.lormevo.sysatia.model.entities.BaseResponseBody;
import com.lormevo.sysatia.ui.mine.taskcenter.callback.BaseCallback;

import retrofit2.Call;
import retrofit2.Response;

public class TaskActionPresenter {
    private BaseCallback view;

    public TaskActionPresenter(BaseCallback callback) {
        view = callback;
    }

    /**
     * The request runs asynchronously, so the view is called later from the callback, once the
     * response or failure arrives.
     */
    public void submitTask(String taskId, String actionType) {
        ApiClient.getInstance().create(UserApi.class).openMoney(taskId, actionType).enqueue(new BaseResponseCallback<BaseResponseBody>() {
            @Override
            protected void onNetworkError() {
                view.showNetworkError();
            }

            @Override
            protected void onSuccess(Call<BaseResponseBody> call, Response<BaseResponseBody> response) {
                view.showData(response.body());
            }

            @Override
            protected void onServiceError(int code, String msg) {
                view.showError(msg);
            }
        });
    }
}
