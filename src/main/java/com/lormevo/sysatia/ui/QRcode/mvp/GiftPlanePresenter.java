/*
 * Sends two requests and reports their outcomes to a GiftPlaneView. requestGift posts a
 * GetGiftInfo through UserApi.addRecommendation. requestPlane posts a GetPlaneInfo through
 * ApiService.getPlane. Both use Retrofit's asynchronous enqueue, so the view methods run later
 * from the callback. In every outcome the view's onHidden is called before the method for that
 * outcome. Neither success path reads the response body; the view only learns that the call
 * succeeded.
 */
package com.lormevo.sysatia.ui.QRcode.mvp;

import com.lormevo.sysatia.model.entities.airplane.GetPlaneInfo;
import com.lormevo.sysatia.model.entities.airplane.GetPlaneResult;
import com.lormevo.sysatia.model.entities.user.GetGiftInfo;
import com.lormevo.sysatia.model.entities.user.GetGiftResult;

import com.lormevo.sysatia.base2.BaseResponseCallback;
import com.lormevo.sysatia.api.ApiClient;
import com.lormevo.sysatia.api.ApiService;
import com.lormevo.sysatia.api.UserApi;

import retrofit2.Call;
import retrofit2.Response;

public class GiftPlanePresenter {

    private GiftPlaneView view;

    public GiftPlanePresenter(GiftPlaneView view) {
        this.view = view;
    }

    /**
     * onShown is called before enqueueing, and each callback outcome calls onHidden to match it.
     */
    public void requestGift(GetGiftInfo giftInfo){
        view.onShown();
        ApiClient.getInstance().create(UserApi.class).addRecommendation(giftInfo).enqueue(new BaseResponseCallback<GetGiftResult>() {
            @Override
            protected void onNetworkError() {
                view.onHidden();
                view.showNetworkError();
            }

            @Override
            protected void onSuccess(Call<GetGiftResult> call, Response<GetGiftResult> response) {
                view.onHidden();
                view.showGiftResult();
            }

            @Override
            protected void onServiceError(int resultCode, String message) {
                view.onHidden();
                // The server's result code reaches the view unchanged, together with its message.
                view.showError(resultCode, message);
            }
        });
    }

    public void requestPlane(GetPlaneInfo planeInfo){
        ApiClient.getInstance().create(ApiService.class).getPlane(planeInfo).enqueue(new BaseResponseCallback<GetPlaneResult>() {
            @Override
            protected void onNetworkError() {
                view.onHidden();
                view.showNetworkError();
            }

            @Override
            protected void onSuccess(Call<GetPlaneResult> call, Response<GetPlaneResult> response) {
                view.onHidden();
                view.showPlaneResult();
            }

            @Override
            protected void onServiceError(int resultCode, String message) {
                view.onHidden();
                view.showError(resultCode, message);
            }
        });
    }

}
