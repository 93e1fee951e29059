/*
 * Sends a payment-check request for a check string and reports the outcome to a PayCheckView.
 * checkPay calls onShown on the view, wraps the string in a PayResultInfo and enqueues
 * PaymentApi.checkPayResult. Each of the three callback hooks calls onHidden before handing the
 * view either the response body or an error message, so every onShown is matched by one onHidden.
 */
package com.lormevo.sysatia.ui.pay.presenter;

import android.util.Log;

import com.lormevo.sysatia.base2.BaseResponseCallback;
import com.lormevo.sysatia.model.entities.payment.PayCheckResult;
import com.lormevo.sysatia.model.entities.payment.PayResultInfo;
import com.lormevo.sysatia.api.ApiClient;
import com.lormevo.sysatia.api.PaymentApi;
import com.lormevo.sysatia.util.JsonUtils;

import retrofit2.Call;
import retrofit2.Response;

public class PayCheckPresenter {

    /**
     * Used by every callback below, including those that run after checkPay has already returned.
     */
    private PayCheckView view;

    public PayCheckPresenter(PayCheckView view) {
        this.view = view;
    }

    public void checkPay(String payCheck) {
        view.onShown();
        PayResultInfo payResultInfo = new PayResultInfo(payCheck);
        ApiClient.getInstance()
                .create(PaymentApi.class)
                .checkPayResult(payResultInfo)
                .enqueue(new BaseResponseCallback<PayCheckResult>() {
                    @Override
                    protected void onNetworkError() {
                        view.onHidden();
                        // Network failures show a fixed text rather than anything from the server.
                        view.showCheckError("网络连接失败，请检查网络后重试");
                    }

                    @Override
                    protected void onSuccess(Call<PayCheckResult> call, Response<PayCheckResult> response) {
                        view.onHidden();
                        view.showCheckResult(response.body());
                        // Logs the same body that was just shown, serialized by JsonUtils, under
                        // the tag "logger".
                        Log.i("logger", JsonUtils.toJson(response.body()));
                    }

                    @Override
                    protected void onServiceError(int responseCode, String errorMessage) {
                        view.onHidden();
                        // Server-side failures pass the callback's message through unchanged;
                        // responseCode is not used.
                        view.showCheckError(errorMessage);
                    }
                });
    }
}
