/*
 * Fetches the QR code string for one airplane id through ApiService.getQRCodeString and reports
 * the outcome to a QRCodeView. requestQRCode calls onShown before enqueueing. Each of the three
 * callback outcomes calls onHidden first and then its own view method.
 */
package com.lormevo.sysatia.ui.QRcode.mvp;

import android.util.Log;

import com.lormevo.sysatia.util.JsonUtils;
import com.lormevo.sysatia.model.entities.airplane.QRCodeStringResult;

import com.lormevo.sysatia.base2.BaseResponseCallback;
import com.lormevo.sysatia.api.ApiClient;
import com.lormevo.sysatia.api.ApiService;

import retrofit2.Call;
import retrofit2.Response;

public class QRCodePresenter {

    private QRCodeView view;

    public QRCodePresenter(QRCodeView view) {
        this.view = view;
    }

    public void requestQRCode(String airplaneId){
        view.onShown();
        ApiClient.getInstance().create(ApiService.class).getQRCodeString(airplaneId).
                enqueue(new BaseResponseCallback<QRCodeStringResult>() {
                    @Override
                    protected void onNetworkError() {
                        view.onHidden();
                        view.showSuccess();
                    }

                    @Override
                    protected void onSuccess(Call<QRCodeStringResult> call, Response<QRCodeStringResult> response) {
                        view.onHidden();
                        // Here the body is logged as JSON before it is handed to the view.
                        QRCodeStringResult result = response.body();
                        Log.i("logger", JsonUtils.toJson(result));
                        view.showQRCodeResult(result);
                    }

                    @Override
                    protected void onServiceError(int resultCode, String message) {
                        view.onHidden();
                        // Only the message reaches the view; the result code is not passed on.
                        view.showError(message);
                    }
                });
    }
}
