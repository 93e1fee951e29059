/*
 * Updates two profile fields, the header image and the birthday, and reports each result to the
 * ProfileView held by BasePresenter. Both methods call showLoading before enqueueing. Every
 * callback then re-checks that view is non-null and calls hideLoading before the outcome method.
 * updateHeader handles the raw Retrofit response itself and passes only the returned image URL on
 * success. updateBirthday relies on BaseResponseCallback to choose between network error, service
 * error and success.
 */
package com.lormevo.sysatia.ui.userinfo.presenter;

import android.util.Log;

import com.lormevo.sysatia.api.ApiClient;
import com.lormevo.sysatia.api.UserApi;
import com.lormevo.sysatia.base2.BaseResponseCallback;
import com.lormevo.sysatia.base.rx.presenter.BasePresenter;
import com.lormevo.sysatia.model.entities.BaseResponseBody;
import com.lormevo.sysatia.model.entities.user.HeaderUpdateInfo;
import com.lormevo.sysatia.model.entities.user.HeaderUpdateResult;
import com.lormevo.sysatia.model.entities.user.UserBirthdayInfo;
import com.lormevo.sysatia.ui.userinfo.view.ProfileView;
import com.lormevo.sysatia.util.JsonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserInfoPresenter extends BasePresenter<ProfileView> {

    public void updateHeader(HeaderUpdateInfo info) {
        view.showLoading();
        UserApi api = ApiClient.getInstance().create(UserApi.class);
        api.updateHeadUrl(info).enqueue(new Callback<HeaderUpdateResult>() {
            @Override
            public void onResponse(Call<HeaderUpdateResult> call, Response<HeaderUpdateResult> response) {
                // When view is null the whole callback is skipped, so hideLoading and the outcome
                // call are dropped together. showLoading above assumes a view is attached.
                if(view != null){
                    view.hideLoading();
                    if(response.code() == 200){
                        HeaderUpdateResult r = response.body();
                        Log.i("logger", JsonUtils.toJson(r));
                        if(r.getCode() == 1){
                            // Only the image URL from the result data reaches the view. A rejected
                            // body code and a non-200 status both end in onHeaderUpdateFail.
                            view.onHeaderUpdated(r.getData().getImgUrl());
                        } else {
                            view.onHeaderUpdateFail();
                        }
                    } else {
                        view.onHeaderUpdateFail();
                    }
                }
            }

            @Override
            public void onFailure(Call<HeaderUpdateResult> call, Throwable t) {
                if(view != null){
                    view.hideLoading();
                    view.onHeaderUpdateFail();
                }
            }
        });
    }

    public void updateBirthday(String accountId, long birthday) {
        view.showLoading();
        // The long birthday goes into UserBirthdayInfo unchanged; its unit and format are set by
        // that class and the server, not by this method.
        UserBirthdayInfo info = new UserBirthdayInfo(accountId, birthday);
        UserApi api = ApiClient.getInstance().create(UserApi.class);
        api.modifyBirthday(info).enqueue(new BaseResponseCallback<BaseResponseBody>() {
            @Override
            protected void onNetworkError() {
                if(view != null){
                    view.hideLoading();
                    view.onBirthdayNetworkError();
                }
            }

            @Override
            protected void onSuccess(Call<BaseResponseBody> call, Response<BaseResponseBody> response) {
                if(view != null){
                    view.hideLoading();
                    // The response body is not read; success is signalled only by this callback
                    // hook running.
                    view.onBirthdayUpdated();
                }
            }

            @Override
            protected void onServiceError(int code, String msg) {
                if(view != null){
                    view.hideLoading();
                    view.onBirthdayUpdateError(msg);
                }
            }
        });
    }
}
