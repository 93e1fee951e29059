/*
 * Fetches the grade for a given user id and shows it, an error message, or a load failure on
 * MyLevelView. loadMyLevel calls onShown, enqueues getMyGrade and lets BaseResponseCallback choose
 * which of its three hooks runs. Each hook calls onHidden before its own view method.
 */
package com.lormevo.sysatia.ui.userinfo.presenter;

import com.lormevo.sysatia.api.ApiClient;
import com.lormevo.sysatia.api.UserApi;
import com.lormevo.sysatia.base2.BaseResponseCallback;
import com.lormevo.sysatia.model.entities.user.MyLevelResult;
import com.lormevo.sysatia.ui.userinfo.view.MyLevelView;

import retrofit2.Call;
import retrofit2.Response;

public class MyLevelPresenter {
    private MyLevelView view;

    public MyLevelPresenter(MyLevelView view) {
        this.view = view;
    }

    public void loadMyLevel(String userId) {
        view.onShown();
        UserApi api = ApiClient.getInstance().create(UserApi.class);
        api.getMyGrade(userId).enqueue(new BaseResponseCallback<MyLevelResult>() {
            @Override
            protected void onNetworkError() {
                view.onHidden();
                view.showLoadFail();
            }

            @Override
            protected void onSuccess(Call<MyLevelResult> call, Response<MyLevelResult> response) {
                view.onHidden();
                // The body is passed as-is to showLevel; turning it into display data is the
                // view's job.
                view.showLevel(response.body());
            }

            @Override
            protected void onServiceError(int code, String msg) {
                view.onHidden();
                view.showError(msg);
            }
        });
    }
}
