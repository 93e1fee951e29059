/*
 * Sends each evaluate action as an asynchronous Retrofit request through a DemandApi service
 * created from the shared ApiClient, then forwards the result to the caller's ErrorCallback.
 * BaseResponseCallback splits the outcome three ways: success calls onSuccess, a service error
 * passes only its message to onError, and a network failure calls onNetworkError. The three submit
 * methods share ResultCallback, while completePayment builds an equivalent anonymous callback
 * around the transferPayOrder endpoint.
 */
package com.lormevo.sysatia.ui.evaluate.evaluate;

import com.lormevo.sysatia.base2.BaseResponseCallback;
import com.lormevo.sysatia.base2.ErrorCallback;
import com.lormevo.sysatia.model.entities.PostResposeBody;
import com.lormevo.sysatia.model.entities.evaluate.EvaluateDemand;
import com.lormevo.sysatia.model.entities.evaluate.EvaluateFlyer;
import com.lormevo.sysatia.api.ApiClient;
import com.lormevo.sysatia.api.demand.DemandApi;

import retrofit2.Call;
import retrofit2.Response;

public class EvaluateModelImpl implements EvaluateContract.EvaluateModel {

    @Override
    public void submitFlyer(EvaluateFlyer submitFlyer, ErrorCallback errorCallback) {
        // A new service proxy is created on every call; nothing is cached between requests.
        ApiClient.getInstance().create(DemandApi.class)
                .submitFlyer(submitFlyer).enqueue(new ResultCallback(errorCallback));
    }

    @Override
    public void submitDemand(EvaluateDemand submitDemand, ErrorCallback errorCallback) {
        ApiClient.getInstance().create(DemandApi.class)
                .submitDemand(submitDemand).enqueue(new ResultCallback(errorCallback));
    }

    @Override
    public void submitProblem(String requestsId, ErrorCallback errorCallback) {
        ApiClient.getInstance().create(DemandApi.class)
                .submitProblem(requestsId).enqueue(new ResultCallback(errorCallback));
    }

    @Override
    public void completePayment(String requestId, final ErrorCallback errorCallback) {
        // Payment completion goes to the transferPayOrder endpoint, so the API method name differs
        // from this method's name.
        ApiClient.getInstance().create(DemandApi.class)
                .transferPayOrder(requestId).enqueue(new BaseResponseCallback<PostResposeBody>() {
            @Override
            protected void onNetworkError() {
                errorCallback.onNetworkError();
            }

            @Override
            protected void onSuccess(Call<PostResposeBody> call, Response<PostResposeBody> response) {
                errorCallback.onSuccess();
            }

            @Override
            protected void onServiceError(int code, String message) {
                // The numeric code is dropped, so the presenter can tell service errors apart only
                // by their message text.
                errorCallback.onError(message);
            }
        });
    }

    /**
     * Hands a submit's outcome to the ErrorCallback the same way completePayment does.
     */
    private static class ResultCallback extends BaseResponseCallback<PostResposeBody> {
        /**
         * Each ResultCallback serves the single enqueued call it was passed to, reporting to this
         * callback once.
         */
        private final ErrorCallback errorCallback;

        ResultCallback(ErrorCallback errorCallback) {
            this.errorCallback = errorCallback;
        }

        @Override
        protected void onNetworkError() {
            errorCallback.onNetworkError();
        }

        @Override
        protected void onSuccess(Call<PostResposeBody> call, Response<PostResposeBody> response) {
            errorCallback.onSuccess();
        }

        @Override
        protected void onServiceError(int code, String message) {
            // As in completePayment, only the message reaches the caller; the code is not
            // forwarded.
            errorCallback.onError(message);
        }
    }
}
