package com.lormevo.sysatia.ui.mine.taskcenter.presenter;

import android.util.Log;

import com.lormevo.sysatia.api.ApiClient;
import com.lormevo.sysatia.api.UserApi;
import com.lormevo.sysatia.base2.BaseResponseCallback;
import com.lormevo.sysatia.model.entities.BaseResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class TaskScoreModel {
    /**
     * Fire-and-forget: every outcome is only logged, so the caller never learns whether the score
     * was added.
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
