/*
 * Starts payment requests (recharge, coded payment, deposit, plain payment, learning payment and
 * active-plane payment) plus refunds, and turns each response into a PaymentView call. Every
 * method calls onShown first, and every callback branch calls onHidden first, so the two pair up
 * however the request ends. payType 2 takes the wx-style path, which returns a WXOrderInfoResult
 * and reaches onWechatOrder with a pay-way number. Any other payType, including 0 or a negative
 * value, takes the ali-style path, which reaches onAliOrder. Network errors end in
 * onRequestFinished, and service errors end in onPayError with the server's code and message.
 */
package com.lormevo.sysatia.ui.mine.wallet.transaction;

import android.util.Log;

import com.lormevo.sysatia.api.ApiClient;
import com.lormevo.sysatia.api.ApiService;
import com.lormevo.sysatia.api.PaymentApi;
import com.lormevo.sysatia.api.demand.DemandApi;
import com.lormevo.sysatia.base2.BaseResponseCallback;
import com.lormevo.sysatia.model.entities.airplane.ActivePlaneInfo;
import com.lormevo.sysatia.model.entities.payment.AliOrderInfoResult;
import com.lormevo.sysatia.model.entities.payment.DepositInfo;
import com.lormevo.sysatia.model.entities.payment.LearnPayInfo;
import com.lormevo.sysatia.model.entities.payment.PaymentInfo;
import com.lormevo.sysatia.model.entities.payment.RechargeInfo;
import com.lormevo.sysatia.model.entities.payment.ReturnInfo;
import com.lormevo.sysatia.model.entities.payment.ReturnResult;
import com.lormevo.sysatia.model.entities.payment.WXOrderInfoResult;
import com.lormevo.sysatia.util.JsonUtils;

import retrofit2.Call;
import retrofit2.Response;

public class PaymentPresenter {
    /**
     * Given once in the constructor and shared by every callback, which runs after the method that
     * started the request has returned.
     */
    private PaymentView view;

    public PaymentPresenter(PaymentView view) {
        this.view = view;
    }

    /**
     * 充值
     *
     * @param info 充值信息
     */
    public void recharge(int payType, RechargeInfo info) {
        // onShown runs before the payType check, so both branches start the same way and each
        // branch must end with onHidden. payType 2 calls PaymentApi.wxPay and anything else calls
        // PaymentApi.aliPay, both with the same RechargeInfo; a wxPay success reaches
        // onWechatOrder with pay-way 3.
        view.onShown();
        if (payType == 2) {
            //微信
            BaseResponseCallback<WXOrderInfoResult> callback = new BaseResponseCallback<WXOrderInfoResult>() {
                // A network error carries no code or message, so after hiding the view only gets
                // onRequestFinished; every callback in this class handles it the same way.
                @Override
                protected void onNetworkError() {
                    view.onHidden();
                    view.onRequestFinished();
                }

                @Override
                protected void onSuccess(Call<WXOrderInfoResult> call, Response<WXOrderInfoResult> response) {
                    view.onHidden();
                    WXOrderInfoResult result = response.body();
                    // The response body is logged as JSON under the "logger" tag before it is
                    // used.
                    Log.i("logger", JsonUtils.toJson(result));
                    // Recharge checks the order info: a body without one is reported through
                    // onPayError with code -1 and a fixed message instead of as an order.
                    if (result.getOrderInfo() != null) {
                        view.onWechatOrder(3, result);
                    } else {
                        view.onPayError(-1, "信息获取失败");
                    }

                }

                // Service errors pass the server's code and message unchanged to onPayError.
                @Override
                protected void onServiceError(int code, String message) {
                    view.onHidden();
                    view.onPayError(code, message);
                }
            };

            ApiClient.getInstance().create(PaymentApi.class)
                    .wxPay(info)
                    .enqueue(callback);
        } else {
            //支付宝
            BaseResponseCallback<AliOrderInfoResult> callback = new BaseResponseCallback<AliOrderInfoResult>() {
                @Override
                protected void onNetworkError() {
                    view.onHidden();
                    view.onRequestFinished();
                }

                @Override
                protected void onSuccess(Call<AliOrderInfoResult> call, Response<AliOrderInfoResult> response) {
                    view.onHidden();
                    AliOrderInfoResult result = response.body();
                    Log.i("logger", JsonUtils.toJson(result));
                    // The aliPay branch makes the same check: a result with order info goes to
                    // onAliOrder, and one without becomes onPayError with code -1.
                    if (result.getOrderInfo() != null) {
                        view.onAliOrder(result);
                    } else {
                        view.onPayError(-1, "信息获取失败");
                    }

                }

                @Override
                protected void onServiceError(int code, String message) {
                    view.onHidden();
                    view.onPayError(code, message);
                }
            };

            // aliPay receives the same RechargeInfo that wxPay would; only the endpoint and the
            // response type differ.
            ApiClient.getInstance().create(PaymentApi.class)
                    .aliPay(info)
                    .enqueue(callback);
        }
    }

    /**
     * Pays a PaymentInfo with the same wxPay/aliPay split as recharge, but the pay-way given to
     * onWechatOrder is the caller's code. For example, payWithCode(2, info, 5) ends in
     * onWechatOrder(5, result). code is final so the anonymous callback can read it.
     */
    public void payWithCode(int payType, PaymentInfo info, final int code) {
        view.onShown();
        if (payType == 2) {
            //微信
            BaseResponseCallback<WXOrderInfoResult> callback = new BaseResponseCallback<WXOrderInfoResult>() {
                @Override
                protected void onNetworkError() {
                    view.onHidden();
                    view.onRequestFinished();
                }

                @Override
                protected void onSuccess(Call<WXOrderInfoResult> call, Response<WXOrderInfoResult> response) {
                    view.onHidden();
                    WXOrderInfoResult result = response.body();
                    // The body goes to the view directly, with no order-info check as in recharge.
                    view.onWechatOrder(code, result);
                }

                // Inside this method, code is the service error code and shadows the outer code
                // parameter, so the caller's pay-way value is not reachable here.
                @Override
                protected void onServiceError(int code, String message) {
                    view.onHidden();
                    view.onPayError(code, message);
                }
            };

            ApiClient.getInstance().create(PaymentApi.class)
                    .wxPay(info)
                    .enqueue(callback);
        } else {
            //支付宝
            BaseResponseCallback<AliOrderInfoResult> callback = new BaseResponseCallback<AliOrderInfoResult>() {
                @Override
                protected void onNetworkError() {
                    view.onHidden();
                    view.onRequestFinished();
                }

                @Override
                protected void onSuccess(Call<AliOrderInfoResult> call, Response<AliOrderInfoResult> response) {
                    view.onHidden();
                    AliOrderInfoResult result = response.body();
                    view.onAliOrder(result);
                }

                @Override
                protected void onServiceError(int code, String message) {
                    view.onHidden();
                    view.onPayError(code, message);
                }
            };

            ApiClient.getInstance().create(PaymentApi.class)
                    .aliPay(info)
                    .enqueue(callback);
        }
    }


    /**
     * Refunds go through PaymentApi.refund with no payType split; the result goes to
     * onRefundResult, and errors use the same paths as payments.
     */
    public void refund(ReturnInfo info) {
        view.onShown();
        ApiClient.getInstance().create(PaymentApi.class)
                .refund(info)
                .enqueue(new BaseResponseCallback<ReturnResult>() {
                    @Override
                    protected void onNetworkError() {
                        view.onHidden();
                        view.onRequestFinished();
                    }

                    @Override
                    protected void onSuccess(Call<ReturnResult> call, Response<ReturnResult> response) {
                        view.onHidden();
                        ReturnResult result = response.body();
                        // The refund body is logged as JSON under the "logger" tag, as recharge
                        // results are.
                        Log.i("logger", JsonUtils.toJson(result));
                        view.onRefundResult(result);
                    }

                    @Override
                    protected void onServiceError(int code, String message) {
                        view.onHidden();
                        // A failed refund is reported through onPayError, the same call as a
                        // failed payment.
                        view.onPayError(code, message);
                    }
                });
    }

    /**
     * DepositInfo goes to the same PaymentApi wxPay and aliPay endpoints as recharge; a wxPay
     * success reaches onWechatOrder with pay-way 1.
     */
    public void payDeposit(int payType, DepositInfo info){
        view.onShown();
        if (payType == 2) {
            //微信
            BaseResponseCallback<WXOrderInfoResult> callback = new BaseResponseCallback<WXOrderInfoResult>() {
                @Override
                protected void onNetworkError() {
                    view.onHidden();
                    view.onRequestFinished();
                }

                @Override
                protected void onSuccess(Call<WXOrderInfoResult> call, Response<WXOrderInfoResult> response) {
                    view.onHidden();
                    WXOrderInfoResult result = response.body();
                    view.onWechatOrder(1, result);
                }

                @Override
                protected void onServiceError(int code, String message) {
                    view.onHidden();
                    view.onPayError(code, message);
                }
            };

            ApiClient.getInstance().create(PaymentApi.class)
                    .wxPay(info)
                    .enqueue(callback);
        } else {
            //支付宝
            BaseResponseCallback<AliOrderInfoResult> callback = new BaseResponseCallback<AliOrderInfoResult>() {
                @Override
                protected void onNetworkError() {
                    view.onHidden();
                    view.onRequestFinished();
                }

                @Override
                protected void onSuccess(Call<AliOrderInfoResult> call, Response<AliOrderInfoResult> response) {
                    view.onHidden();
                    AliOrderInfoResult result = response.body();
                    view.onAliOrder(result);
                }

                @Override
                protected void onServiceError(int code, String message) {
                    view.onHidden();
                    view.onPayError(code, message);
                }
            };

            ApiClient.getInstance().create(PaymentApi.class)
                    .aliPay(info)
                    .enqueue(callback);
        }
    }

    /**
     * Plain PaymentInfo payment on the PaymentApi endpoints; it matches payWithCode except that a
     * wxPay success always reports pay-way 4.
     */
    public void pay(int payType, PaymentInfo info){
        view.onShown();
        // For example, pay(2, info) enqueues wxPay and a success calls onWechatOrder(4, result),
        // while pay(1, info) enqueues aliPay and a success calls onAliOrder(result).
        if (payType == 2) {
            //微信
            BaseResponseCallback<WXOrderInfoResult> callback = new BaseResponseCallback<WXOrderInfoResult>() {
                @Override
                protected void onNetworkError() {
                    view.onHidden();
                    view.onRequestFinished();
                }

                @Override
                protected void onSuccess(Call<WXOrderInfoResult> call, Response<WXOrderInfoResult> response) {
                    view.onHidden();
                    WXOrderInfoResult result = response.body();
                    view.onWechatOrder(4, result);
                }

                @Override
                protected void onServiceError(int code, String message) {
                    view.onHidden();
                    view.onPayError(code, message);
                }
            };

            ApiClient.getInstance().create(PaymentApi.class)
                    .wxPay(info)
                    .enqueue(callback);
        } else {
            //支付宝
            BaseResponseCallback<AliOrderInfoResult> callback = new BaseResponseCallback<AliOrderInfoResult>() {
                @Override
                protected void onNetworkError() {
                    view.onHidden();
                    view.onRequestFinished();
                }

                @Override
                protected void onSuccess(Call<AliOrderInfoResult> call, Response<AliOrderInfoResult> response) {
                    view.onHidden();
                    AliOrderInfoResult result = response.body();
                    view.onAliOrder(result);
                }

                @Override
                protected void onServiceError(int code, String message) {
                    view.onHidden();
                    view.onPayError(code, message);
                }
            };

            ApiClient.getInstance().create(PaymentApi.class)
                    .aliPay(info)
                    .enqueue(callback);
        }
    }

    /**
     * Learning payments use DemandApi rather than PaymentApi: payType 2 calls orderPaymentWx,
     * anything else calls orderPayment, and an orderPaymentWx success reaches onWechatOrder with
     * pay-way 6.
     */
    public void payLearning(int payType, LearnPayInfo info) {
        view.onShown();
        if (payType == 2) {
            //微信
            BaseResponseCallback<WXOrderInfoResult> callback = new BaseResponseCallback<WXOrderInfoResult>() {
                @Override
                protected void onNetworkError() {
                    view.onHidden();
                    view.onRequestFinished();
                }

                @Override
                protected void onSuccess(Call<WXOrderInfoResult> call, Response<WXOrderInfoResult> response) {
                    view.onHidden();
                    WXOrderInfoResult result = response.body();
                    view.onWechatOrder(6, result);
                }

                @Override
                protected void onServiceError(int code, String message) {
                    view.onHidden();
                    view.onPayError(code, message);
                }
            };

            // The wx-style call here is DemandApi.orderPaymentWx, so LearnPayInfo never goes to
            // PaymentApi.wxPay.
            ApiClient.getInstance().create(DemandApi.class)
                    .orderPaymentWx(info)
                    .enqueue(callback);
        } else {
            //支付宝
            BaseResponseCallback<AliOrderInfoResult> callback = new BaseResponseCallback<AliOrderInfoResult>() {
                @Override
                protected void onNetworkError() {
                    view.onHidden();
                    view.onRequestFinished();
                }

                @Override
                protected void onSuccess(Call<AliOrderInfoResult> call, Response<AliOrderInfoResult> response) {
                    view.onHidden();
                    AliOrderInfoResult result = response.body();
                    view.onAliOrder(result);
                }

                @Override
                protected void onServiceError(int code, String message) {
                    view.onHidden();
                    view.onPayError(code, message);
                }
            };

            ApiClient.getInstance().create(DemandApi.class)
                    .orderPayment(info)
                    .enqueue(callback);
        }
    }

    /**
     * Active-plane payments go through ApiService: payActivePlaneWx for payType 2 and
     * payActivePlaneAli otherwise. A payActivePlaneWx success reaches onWechatOrder with pay-way
     * 6, the same value payLearning passes.
     */
    public void payActivePlane(int payType, ActivePlaneInfo info) {
        view.onShown();
        if (payType == 2) {
            //微信
            BaseResponseCallback<WXOrderInfoResult> callback = new BaseResponseCallback<WXOrderInfoResult>() {
                @Override
                protected void onNetworkError() {
                    view.onHidden();
                    view.onRequestFinished();
                }

                @Override
                protected void onSuccess(Call<WXOrderInfoResult> call, Response<WXOrderInfoResult> response) {
                    view.onHidden();
                    WXOrderInfoResult result = response.body();
                    view.onWechatOrder(6, result);
                }

                @Override
                protected void onServiceError(int code, String message) {
                    view.onHidden();
                    view.onPayError(code, message);
                }
            };

            ApiClient.getInstance().create(ApiService.class)
                    .payActivePlaneWx(info)
                    .enqueue(callback);
        } else {
            //支付宝
            BaseResponseCallback<AliOrderInfoResult> callback = new BaseResponseCallback<AliOrderInfoResult>() {
                @Override
                protected void onNetworkError() {
                    view.onHidden();
                    view.onRequestFinished();
                }

                @Override
                protected void onSuccess(Call<AliOrderInfoResult> call, Response<AliOrderInfoResult> response) {
                    view.onHidden();
                    AliOrderInfoResult result = response.body();
                    view.onAliOrder(result);
                }

                @Override
                protected void onServiceError(int code, String message) {
                    view.onHidden();
                    view.onPayError(code, message);
                }
            };

            ApiClient.getInstance().create(ApiService.class)
                    .payActivePlaneAli(info)
                    .enqueue(callback);
        }
    }

}
