/*
 * Sends a login-password change request and reports the outcome to the attached view.
 * changeLoginPwd shows the loading state, creates a UserApi through the shared ApiClient and
 * enqueues updatePassword asynchronously. The callback hides loading and then routes the result:
 * an HTTP 200 body with code 1 goes to showChangeLoginPwdResult, any other body code goes to
 * showMessage with the server's text, and non-200 statuses and transport failures go to the same
 * fixed showMessage call.
 */
package com.lormevo.sysatia.ui.userinfo.presenter;

import android.util.Log;

import com.lormevo.sysatia.api.ApiClient;
import com.lormevo.sysatia.api.UserApi;
import com.lormevo.sysatia.base.rx.presenter.BasePresenter;
import com.lormevo.sysatia.model.entities.user.ChangeLoginPwdInfo;
import com.lormevo.sysatia.model.entities.user.ChangeLoginPwdResult;
import com.lormevo.sysatia.ui.userinfo.view.ChangeLoginPwdView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangeLoginPwdPresenter extends BasePresenter<ChangeLoginPwdView> {
    public void changeLoginPwd(ChangeLoginPwdInfo info) {
        view.showLoading();
        UserApi api = ApiClient.getInstance().create(UserApi.class);
        api.updatePassword(info).enqueue(new Callback<ChangeLoginPwdResult>() {
            @Override
            public void onResponse(Call<ChangeLoginPwdResult> call, Response<ChangeLoginPwdResult> response) {
                // The view field from BasePresenter is checked again here because the result
                // arrives later. showLoading above has no such check, so a view must be attached
                // when changeLoginPwd is called.
                if(view != null){
                    view.hideLoading();
                    if(response.code() == 200){
                        ChangeLoginPwdResult r = response.body();
                        Log.i("logger", r.toString());
                        // A body code of 1 is the only success case; every other code hands the
                        // server message to the view instead of the result.
                        if(r.getCode() == 1){
                            view.showChangeLoginPwdResult(r);
                        } else {
                            view.showMessage(r.getMessage());
                        }
                    } else {
                        view.showMessage("");
                    }
                }
            }

            @Override
            public void onFailure(Call<ChangeLoginPwdResult> call, Throwable t) {
                if(view != null){
                    view.hideLoading();
                    view.showMessage("");
                }
            }
        });
    }
}
