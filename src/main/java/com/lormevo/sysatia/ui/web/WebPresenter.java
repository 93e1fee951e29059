/*
 * Issues the news network calls for WebActivity: one loads news details with RxJava, the others
 * send like or unlike requests through Retrofit's enqueue. loadNewsDetails reports back only by
 * toggling the activity's loading indicator, like only logs its outcome, and unlike ignores it.
 */
package com.lormevo.sysatia.ui.web;

import android.util.Log;

import com.lormevo.sysatia.api.ApiClient;
import com.lormevo.sysatia.api.ApiService2;
import com.lormevo.sysatia.base2.BaseResponseCallback;
import com.lormevo.sysatia.base.rx.BaseObserver;
import com.lormevo.sysatia.model.entities.BaseResponseBody;
import com.lormevo.sysatia.model.entities.body.NewsDetailsBody;
import com.lormevo.sysatia.model.entities.discover.NewsDetails;

import retrofit2.Call;
import retrofit2.Response;

public class WebPresenter {
    private final WebActivity activity;
    public WebPresenter(WebActivity activity) {
        this.activity = activity;
    }

    public void loadNewsDetails(String token ,String newsId) {
        activity.showLoading(true);
        // The request runs on the IO scheduler and its callbacks on the main thread;
        // bindToLifecycle ties the subscription to the activity so it is disposed when the
        // activity's lifecycle ends.
        ApiClient.getInstance()
                .create(ApiService2.class)
                .getNewsDetails(new NewsDetailsBody(newsId))
                .compose(activity.bindToLifecycle())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver() {
                    @Override
                    protected void onSuccess(BaseResponseBody body) {
                        // The cast assumes the body is a NewsDetails; any other response type
                        // would throw ClassCastException here.
                        handleDetails((NewsDetails) body);
                    }

                    protected void handleDetails(NewsDetails newsDetails) {
                        // Success only hides the loading indicator, and failure does the same
                        // after the base observer's handling, so the indicator is cleared on both
                        // paths.
                        activity.showLoading(false);
                    }

                    @Override
                    protected void onFailure(int code, String message) {
                        super.onFailure(code, message);
                        activity.showLoading(false);
                    }
                });

    }

    public void like(String token ,String newsId) {
        // enqueue runs the call asynchronously; network errors, service errors with their code and
        // message, and success are each only logged.
        ApiClient.getInstance().create(ApiService2.class).like(token, newsId).enqueue(new BaseResponseCallback<BaseResponseBody>() {
            @Override
            protected void onNetworkError() {
                Log.d("WebPresenter", "onRequestSuccess: 点赞失败");
            }

            @Override
            protected void onSuccess(Call<BaseResponseBody> call, Response<BaseResponseBody> response) {
                Log.d("WebPresenter", "onRequestSuccess: 点赞成");
            }

            @Override
            protected void onServiceError(int code, String msg) {
                Log.d("WebPresenter", "onRequestSuccess: 点赞失败" + code + msg);
            }
        });
    }

    public void unlike(String newsId) {
        ApiClient.getInstance().create(ApiService2.class).unlike(newsId).enqueue(new BaseResponseCallback<BaseResponseBody>() {
            @Override
            protected void onNetworkError() {

            }

            @Override
            protected void onSuccess(Call<BaseResponseBody> call, Response<BaseResponseBody> response) {

            }

            @Override
            protected void onServiceError(int code, String msg) {

            }
        });
    }

}
