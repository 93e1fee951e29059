/*
 * Reports a completed task to the server so the user earns its score. The outcome is only written
 * to the log, and no caller is told whether it worked.
 */
package com.lormevo.sysatia.ui.mine.taskcenter.presenter;

import android.util.Log;

import com.lormevo.sysatia.api.ApiClient;
import com.lormevo.sysatia.api.UserApi;
import com.lormevo.sysatia.base2.BaseResponseCallback;
import com.lormevo.sysatia.model.entities.BaseResponseBody;
import com.lormevo.sysatia.model.entities.login.UserInfo;
import com.lormevo.sysatia.util.UserHelper;

import retrofit2.Call;
import retrofit2.Response;

public class TaskScoreModel {
    /**
     * The logged-in user did the task of this sort (TaskListAdapter's f_sort); with no one
     * logged in there is no task to count.
     */
    public static void taskDone(String sort) {
        UserInfo user = UserHelper.getUserInfo();
        // A fresh instance per call is enough, because addScore keeps no state.
        if (user != null) new TaskScoreModel().addScore(user.getUserId(), sort);
    }

    /**
     * taskDone passes the user id as score and the task sort as task, and both go in that order to
     * UserApi.addScore.
     */
    public void addScore(String score, String task) {
        ApiClient.getInstance().create(UserApi.class).addScore(score, task).enqueue(new BaseResponseCallback<BaseResponseBody>() {
            @Override
            protected void onNetworkError() {
                Log.i("logger","net error");
            }

            @Override
            protected void onSuccess(Call<BaseResponseBody> call, Response<BaseResponseBody> response) {
                Log.i("logger","add score success");
            }

            @Override
            protected void onServiceError(int code, String msg) {
                Log.i("logger","add score fail "+msg);
            }
        });
    }
}
