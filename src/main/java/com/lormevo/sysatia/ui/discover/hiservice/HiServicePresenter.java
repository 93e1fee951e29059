/*
 * Loads the service manager record for a province and city. It moves HiServiceActivity's loading
 * view through the loading, content, empty and error states. loadService shows loading and
 * enqueues a Retrofit call, and the BaseResponseCallback subclass chooses a branch from the
 * outcome.
 */
package com.lormevo.sysatia.ui.discover.hiservice;

import com.lormevo.sysatia.api.ApiClient;
import com.lormevo.sysatia.api.ApiService2;
import com.lormevo.sysatia.base2.BaseResponseCallback;
import com.lormevo.sysatia.model.entities.discover.HiService;

import retrofit2.Call;
import retrofit2.Response;

public class HiServicePresenter {
    /**
     * Keeps a strong reference to the activity for as long as any call is pending.
     */
    private final HiServiceActivity activity;

    public HiServicePresenter(HiServiceActivity activity) {
        this.activity = activity;
    }

    public void loadService(String province,String city){
        // Loading is shown before the call is enqueued, and each callback branch below replaces
        // it.
        activity.loadingView.showLoading();
        Call<HiService> call = ApiClient.getInstance().create(ApiService2.class).getHiService(province,city);
        // enqueue runs the request off the main thread. Retrofit on Android delivers callbacks on
        // the main thread, so the view updates below run there.
        call.enqueue(new BaseResponseCallback<HiService>() {
            @Override
            protected void onNetworkError() {
                if (activity != null){
                    activity.loadingView.showError();
                    activity.showToast("网络异常，点击重试");
                }
            }

            @Override
            protected void onSuccess(Call<HiService> call, Response<HiService> response) {
                if (activity != null){
                    activity.loadingView.showContent();
                    // Passes the body's data object on, and showServiceInfo reads the area, name
                    // and mobile from it.
                    activity.showServiceInfo(response.body().getData());
                }
            }

            @Override
            protected void onServiceError(int fCode, String fMsg) {
                if (activity != null){
                    // Service code 11 shows the empty state without a toast. Any other code shows
                    // the error state and toasts the service message, so fCode 5 with fMsg "x"
                    // gives the error view and a toast "x".
                    if (fCode == 11){
                        activity.loadingView.showEmpty();
                    }else {
                        activity.loadingView.showError();
                        activity.showToast(fMsg);
                    }

                }
            }
        });
    }

}
