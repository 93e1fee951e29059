/*
 * Loads one machine's details for MachineActivity with RxJava. The request runs on the io
 * scheduler and results arrive on the main thread. compose(bindToLifecycle) ties the subscription
 * to the activity's lifecycle. The presenter drives the activity's loadingLayout and swipeRefresh
 * directly, so initView must have run before loadDetails.
 */
package com.lormevo.sysatia.ui.machine;

import android.util.Log;

import com.lormevo.sysatia.base.rx.BaseObserver;
import com.lormevo.sysatia.api.ApiClient;
import com.lormevo.sysatia.http.api.MachineApiService;
import com.lormevo.sysatia.model.entities.BaseResponseBody;
import com.lormevo.sysatia.model.entities.body.MachineDetailsBody;
import com.lormevo.sysatia.model.entities.machine.MachineDetails;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MachineDetailsPresenter {

    private final MachineActivity activity;

    public MachineDetailsPresenter(MachineActivity activity) {
        this.activity = activity;
    }


    public void loadDetails(String machineUserId, String machineId) {
        // The loading view shows before the request; both the success and failure paths replace
        // it, with content or the error layout.
        activity.loadingLayout.showLoading();
        ApiClient.getInstance()
                .create(MachineApiService.class)
                .getMachineDetails(new MachineDetailsBody(machineUserId, machineId)).compose(activity.bindToLifecycle())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver() {
                    protected void handleDetails(MachineDetails addressList) {
                        activity.loadingLayout.showContent();
                        activity.swipeRefresh.setRefreshing(false);
                        Log.i("BaseObserveryzxx", "onSuccess: ");
                        activity.showDetails(addressList);
                    }

                    @Override
                    protected void onSuccess(BaseResponseBody t) {
                        // The cast assumes the body is a MachineDetails; any other
                        // BaseResponseBody subtype throws ClassCastException here.
                        handleDetails((MachineDetails) t);
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        // BaseObserver's own failure handling runs before the refresh spinner
                        // stops and the error layout appears.
                        super.onFailure(code, msg);
                        Log.i("BaseObserveryzxx", "onFail: " + msg + code);
                        activity.swipeRefresh.setRefreshing(false);
                        activity.loadingLayout.showError();
                    }
                });
    }

}
