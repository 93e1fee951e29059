/*
 * Runs the plane-binding requests. One request loads a plane list, and three requests bind, unbind
 * or update a plane; all go through ApiService. Each enqueues a Retrofit call and reports to a
 * PlaneBindView from the callback: onHidden first, then a method for the outcome. The three
 * changing requests share one success path, showBindResult, so the view cannot tell from the
 * callback which of them finished. On service errors only the message reaches the view; the result
 * code is dropped.
 */
package com.lormevo.sysatia.ui.QRcode.mvp;

import android.util.Log;

import com.lormevo.sysatia.util.JsonUtils;
import com.lormevo.sysatia.model.entities.airplane.PlaneBindInfo;
import com.lormevo.sysatia.model.entities.airplane.PlaneBindResult;
import com.lormevo.sysatia.model.entities.airplane.PlaneListResult;
import com.lormevo.sysatia.model.entities.login.PlaneListInfo;

import com.lormevo.sysatia.base2.BaseResponseCallback;
import com.lormevo.sysatia.api.ApiClient;
import com.lormevo.sysatia.api.ApiService;

import retrofit2.Call;
import retrofit2.Response;

public class PlaneBindPresenter {

    private PlaneBindView view;

    public PlaneBindPresenter(PlaneBindView view) {
        this.view = view;
    }

    /**
     * Of the four requests, only this one calls onShown before enqueueing. All four call onHidden
     * in every callback outcome.
     */
    public void requestPlaneList(PlaneListInfo info){
        view.onShown();
        ApiClient.getInstance().create(ApiService.class).getPlaneList(info).
                enqueue(new BaseResponseCallback<PlaneListResult>() {
                    @Override
                    protected void onNetworkError() {
                        view.onHidden();
                        view.showNetworkError();
                    }

                    @Override
                    protected void onSuccess(Call<PlaneListResult> call, Response<PlaneListResult> response) {
                        view.onHidden();
                        // The view is updated before the body is logged, so a failure while
                        // turning it into JSON for the log cannot block the screen update.
                        PlaneListResult result = response.body();
                        view.showPlaneList(result);
                        // Writes the result as JSON at info level under the tag "logger".
                        Log.i("logger", JsonUtils.toJson(result));
                    }

                    @Override
                    protected void onServiceError(int resultCode, String message) {
                        view.onHidden();
                        view.showError(message);
                    }
                });
    }

    /**
     * bindPlane, unbindPlane and updatePlane differ only in the ApiService endpoint they call;
     * their callbacks are identical.
     */
    public void bindPlane(PlaneBindInfo info){
        ApiClient.getInstance().create(ApiService.class).bindPlane(info).
                enqueue(new BaseResponseCallback<PlaneBindResult>() {
                    @Override
                    protected void onNetworkError() {
                        view.onHidden();
                        view.showNetworkError();
                    }

                    @Override
                    protected void onSuccess(Call<PlaneBindResult> call, Response<PlaneBindResult> response) {
                        view.onHidden();
                        PlaneBindResult result = response.body();
                        view.showBindResult(result);
                        Log.i("logger", JsonUtils.toJson(result));
                    }

                    @Override
                    protected void onServiceError(int resultCode, String message) {
                        view.onHidden();
                        view.showError(message);
                    }
                });
    }

    /**
     * Takes the same PlaneBindInfo as bindPlane, and success is reported through the same
     * showBindResult.
     */
    public void unbindPlane(PlaneBindInfo info){
        ApiClient.getInstance().create(ApiService.class).unbindPlane(info).
                enqueue(new BaseResponseCallback<PlaneBindResult>() {
                    @Override
                    protected void onNetworkError() {
                        view.onHidden();
                        view.showNetworkError();
                    }

                    @Override
                    protected void onSuccess(Call<PlaneBindResult> call, Response<PlaneBindResult> response) {
                        view.onHidden();
                        PlaneBindResult result = response.body();
                        view.showBindResult(result);
                        Log.i("logger", JsonUtils.toJson(result));
                    }

                    @Override
                    protected void onServiceError(int resultCode, String message) {
                        view.onHidden();
                        view.showError(message);
                    }
                });
    }

    /**
     * Same callback handling as bindPlane; only the updatePlane endpoint differs.
     */
    public void updatePlane(PlaneBindInfo info){
        ApiClient.getInstance().create(ApiService.class).updatePlane(info).
                enqueue(new BaseResponseCallback<PlaneBindResult>() {
                    @Override
                    protected void onNetworkError() {
                        view.onHidden();
                        view.showNetworkError();
                    }

                    @Override
                    protected void onSuccess(Call<PlaneBindResult> call, Response<PlaneBindResult> response) {
                        view.onHidden();
                        PlaneBindResult result = response.body();
                        view.showBindResult(result);
                        Log.i("logger", JsonUtils.toJson(result));
                    }

                    @Override
                    protected void onServiceError(int resultCode, String message) {
                        view.onHidden();
                        view.showError(message);
                    }
                });
    }
}
