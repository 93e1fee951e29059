/*
 * Sends cash and fund draw requests through PaymentApi and reports each outcome to a DrawView.
 * Each method calls onShown before enqueuing its request. Every callback branch calls onHidden
 * before its result call, so the shown and hidden calls pair up however the request ends. Cash and
 * fund outcomes go to separate view methods.
 */
package com.lormevo.sysatia.ui.mine.wallet.transaction;

import com.lormevo.sysatia.api.ApiClient;
import com.lormevo.sysatia.api.PaymentApi;
import com.lormevo.sysatia.base2.BaseResponseCallback;
import com.lormevo.sysatia.model.entities.payment.DrawCashInfo;
import com.lormevo.sysatia.model.entities.payment.DrawCashResult;
import com.lormevo.sysatia.model.entities.payment.DrawFundInfo;
import com.lormevo.sysatia.model.entities.payment.DrawFundResult;

import retrofit2.Call;
import retrofit2.Response;

public class DrawPresenter {

    /**
     * Given once in the constructor and shared by every callback, which runs after the method that
     * enqueued it has returned.
     */
    private DrawView view;

    public DrawPresenter(DrawView view) {
        this.view = view;
    }

    /**
     * 提取现金
     *
     * @param info 提取信息
     */
    public void drawCash(DrawCashInfo info) {
        // onShown comes before the request is enqueued, so the matching onHidden in each callback
        // always follows it.
        view.onShown();
        ApiClient.getInstance().create(PaymentApi.class)
                .drawCash(info)
                .enqueue(new BaseResponseCallback<DrawCashResult>() {
                    // A network error carries no message to show, so after hiding the view only
                    // gets onRequestDone.
                    @Override
                    protected void onNetworkError() {
                        view.onHidden();
                        view.onRequestDone();
                    }

                    @Override
                    protected void onSuccess(Call<DrawCashResult> call, Response<DrawCashResult> response) {
                        view.onHidden();
                        view.onDrawCashSuccess();
                    }

                    // Service errors pass only the message on to showError; the code is dropped.
                    @Override
                    protected void onServiceError(int code, String message) {
                        view.onHidden();
                        view.showError(message);
                    }
                });
    }

    /**
     * 提取纪金
     *
     * @param info 提取信息
     */
    public void drawFund(DrawFundInfo info) {
        view.onShown();
        ApiClient.getInstance().create(PaymentApi.class)
                .drawFund(info)
                .enqueue(new BaseResponseCallback<DrawFundResult>() {
                    @Override
                    protected void onNetworkError() {
                        view.onHidden();
                        view.onRequestDone();
                    }

                    @Override
                    protected void onSuccess(Call<DrawFundResult> call, Response<DrawFundResult> response) {
                        view.onHidden();
                        view.onDrawFundSuccess();
                    }

                    // Fund failures go to showFundError rather than showError, so the view can
                    // tell a failed fund draw from a failed cash draw.
                    @Override
                    protected void onServiceError(int code, String message) {
                        view.onHidden();
                        view.showFundError(message);
                    }
                });

    }
}
