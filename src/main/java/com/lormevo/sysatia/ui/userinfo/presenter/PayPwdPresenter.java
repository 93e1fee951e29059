/*
 * Sets up a payment password and validates one, each request reporting to a different view. The
 * constructor used decides which view field is set. setPayPwd works only with the PayPwdView
 * constructor, and checkPayPwd only with the BindPhoneView one, because each method touches just
 * its own field. Both requests use BaseResponseCallback, and each of its hooks calls onHidden
 * before the outcome-specific view method.
 */
package com.lormevo.sysatia.ui.userinfo.presenter;

import com.lormevo.sysatia.api.ApiClient;
import com.lormevo.sysatia.api.UserApi;
import com.lormevo.sysatia.base2.BaseResponseCallback;
import com.lormevo.sysatia.model.entities.user.CheckPayPwdInfo;
import com.lormevo.sysatia.model.entities.user.PayPwdInfo;
import com.lormevo.sysatia.model.entities.user.PayPwdResult;
import com.lormevo.sysatia.ui.userinfo.view.BindPhoneView;
import com.lormevo.sysatia.ui.userinfo.view.PayPwdView;

import retrofit2.Call;
import retrofit2.Response;

public class PayPwdPresenter {
    /**
     * Exactly one of these two fields is assigned per instance, by whichever constructor is
     * called; the other stays null.
     */
    private PayPwdView payView;
    private BindPhoneView checkView;

    public PayPwdPresenter(PayPwdView payView) {
        this.payView = payView;
    }

    public PayPwdPresenter(BindPhoneView checkView) {
        this.checkView=checkView;
    }

    public void setPayPwd(PayPwdInfo info) {
        payView.onShown();
        UserApi api = ApiClient.getInstance().create(UserApi.class);
        api.initPayPassword(info).enqueue(new BaseResponseCallback<PayPwdResult>() {
            @Override
            protected void onNetworkError() {
                payView.onHidden();
                payView.showMessage("");
            }

            @Override
            protected void onSuccess(Call<PayPwdResult> call, Response<PayPwdResult> response) {
                payView.onHidden();
                payView.showPayPwdResult(response.body());
            }

            @Override
            protected void onServiceError(int code, String msg) {
                payView.onHidden();
                payView.showMessage(msg);
            }
        });
    }

    public void checkPayPwd(CheckPayPwdInfo info){
        checkView.onShown();
        UserApi api=ApiClient.getInstance().create(UserApi.class);
        api.validatePayPassword(info).enqueue(new BaseResponseCallback<PayPwdResult>() {
            @Override
            protected void onNetworkError() {
                checkView.onHidden();
                // A network failure ends in onRequestFinished rather than an error message, while
                // a service error passes msg to showMessage.
                checkView.onRequestFinished();
            }

            @Override
            protected void onSuccess(Call<PayPwdResult> call, Response<PayPwdResult> response) {
                checkView.onHidden();
                // A successful validation is signalled through onBindSuccess; the PayPwdResult
                // body is not read.
                checkView.onBindSuccess();
            }

            @Override
            protected void onServiceError(int code, String msg) {
                checkView.onHidden();
                checkView.showMessage(msg);
            }
        });
    }
}
