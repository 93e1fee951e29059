/*
 * Loads one machine's authentication info and edits its state through RxJava calls to UserApi.
 * Each request runs on the io scheduler, and its result is delivered on the Android main thread,
 * so the view methods run on the UI thread. The raw BaseObserver hands back a BaseResponseBody,
 * which is cast to DriverQueryResult before it reaches the view. Every callback first checks the
 * inherited view field, so a missing view means the result is simply dropped. Query failures go to
 * showError and modify failures go to showError2, so the screen can tell the two apart.
 */
package com.lormevo.sysatia.ui.mine.authentication.mvp;

import com.lormevo.sysatia.api.ApiClient;
import com.lormevo.sysatia.api.UserApi;
import com.lormevo.sysatia.base.rx.BaseObserver;
import com.lormevo.sysatia.base.rx.presenter.BasePresenter;
import com.lormevo.sysatia.model.entities.BaseResponseBody;
import com.lormevo.sysatia.model.entities.user.DriverQueryResult;
import com.lormevo.sysatia.model.entities.user.ModifyStationInfo;
import com.lormevo.sysatia.model.entities.user.SampleInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class DriverQueryPresenter extends BasePresenter<DriverQueryView> {

    public void queryDriver(SampleInfo info) {
        ApiClient.getInstance().create(UserApi.class).getMachineAuthInfo(info)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver() {
                    @Override
                    protected void onSuccess(BaseResponseBody data) {
                        // The cast assumes getMachineAuthInfo responds with a DriverQueryResult;
                        // any other body type throws ClassCastException here.
                        handleDriverResult((DriverQueryResult) data);
                    }

                    protected void handleDriverResult(DriverQueryResult data) {
                        if (view != null) {
                            view.showData(data);
                            view.hideLoading();
                        }
                    }

                    @Override
                    protected void onFailure(int code, String msgString) {
                        // Lets BaseObserver do its own failure handling before the view is
                        // updated.
                        super.onFailure(code, msgString);
                        if (view != null) {
                            view.showError(msgString);
                            view.hideLoading();
                        }
                    }
                });
    }


    /**
     * The request and threading are the same as queryDriver, but success only triggers showSuccess
     * and the returned data is not passed on.
     */
    public void modifyStation(ModifyStationInfo info) {
        ApiClient.getInstance().create(UserApi.class).editMachineState(info)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver() {
                    @Override
                    protected void onSuccess(BaseResponseBody data) {
                        handleModifyResult((DriverQueryResult) data);
                    }

                    protected void handleModifyResult(DriverQueryResult data) {
                        if (view != null) {
                            view.showSuccess();
                            view.hideLoading();
                        }
                    }

                    @Override
                    protected void onFailure(int code, String msgString) {
                        super.onFailure(code, msgString);
                        if (view != null) {
                            // Routes modify errors to the separate showError2 callback so they are
                            // not confused with query errors.
                            view.showError2(msgString);
                            view.hideLoading();
                        }
                    }
                });
    }
}
