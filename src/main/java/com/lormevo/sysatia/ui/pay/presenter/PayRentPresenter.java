/*
 * Submits a rent payment and reports the result to a PayRentView. payRent calls onShown and
 * enqueues PaymentApi.payRent with the given PayRentInfo. The network-error, success and
 * service-error hooks each call onHidden first, then pass the view either the result body or an
 * error string.
 */
package com.lormevo.sysatia.ui.pay.presenter;

import com.lormevo.sysatia.base2.BaseResponseCallback;
import com.lormevo.sysatia.model.entities.payment.PayRentInfo;
import com.lormevo.sysatia.model.entities.payment.PayRentResult;
import com.lormevo.sysatia.api.ApiClient;
import com.lormevo.sysatia.api.PaymentApi;

import retrofit2.Call;
import retrofit2.Response;

public class PayRentPresenter {

    private PayRentView view;

    public PayRentPresenter(PayRentView view) {
        this.view = view;
    }

    public void payRent(PayRentInfo payRentInfo) {
        view.onShown();

        ApiClient.getInstance()
                .create(PaymentApi.class)
                .payRent(payRentInfo)
                .enqueue(new BaseResponseCallback<PayRentResult>() {
                    @Override
                    protected void onNetworkError() {
                        view.onHidden();
                        // A connection failure shows this fixed text, not a server message.
                        view.showError("网络连接失败，请检查网络后重试");
                    }

                    @Override
                    protected void onSuccess(Call<PayRentResult> call, Response<PayRentResult> response) {
                        view.onHidden();
                        // The response body is handed over as is, without a null check here.
                        view.showRentResult(response.body());
                    }

                    @Override
                    protected void onServiceError(int responseCode, String errorMessage) {
                        view.onHidden();
                        // The response code is dropped; only errorMessage reaches the view.
                        view.showError(errorMessage);
                    }
                });

    }
}
