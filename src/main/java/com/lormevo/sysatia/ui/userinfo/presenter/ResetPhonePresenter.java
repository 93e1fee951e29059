/*
 * Submits a phone-number change through UserApi.changeMobile and reports the outcome to a
 * SettingView. The callback calls onHidden first. It then calls onSaveSuccess for an HTTP 200 body
 * with code 1, or showMessage with the server text for other body codes. Non-200 statuses and
 * transport failures both end in the same fixed showMessage call.
 */
package com.lormevo.sysatia.ui.userinfo.presenter;

import android.util.Log;

import com.lormevo.sysatia.api.ApiClient;
import com.lormevo.sysatia.api.UserApi;
import com.lormevo.sysatia.model.entities.user.ResetPhoneInfo;
import com.lormevo.sysatia.model.entities.user.ResetPhoneResult;
import com.lormevo.sysatia.ui.userinfo.view.SettingView;
import com.lormevo.sysatia.util.JsonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ResetPhonePresenter {
    private SettingView view;

    public ResetPhonePresenter(SettingView view) {
        this.view = view;
    }

    /**
     * Unlike the other presenters here, this method does not call onShown itself, yet every
     * callback path still calls onHidden.
     */
    public void resetPhone(ResetPhoneInfo info) {
        UserApi api = ApiClient.getInstance().create(UserApi.class);
        api.changeMobile(info).enqueue(new Callback<ResetPhoneResult>() {
            @Override
            public void onResponse(Call<ResetPhoneResult> call, Response<ResetPhoneResult> response) {
                view.onHidden();
                if(response.code() == 200){
                    ResetPhoneResult r = response.body();
                    Log.i("logger", JsonUtils.toJson(r));
                    // Success reaches the view only as onSaveSuccess; no data from the result body
                    // is passed on.
                    if(r.getCode() == 1){
                        view.onSaveSuccess();
                    } else {
                        view.showMessage(r.getMessage());
                    }
                } else {
                    view.showMessage("");
                }
            }

            @Override
            public void onFailure(Call<ResetPhoneResult> call, Throwable t) {
                view.onHidden();
                view.showMessage("");
            }
        });
    }
}
