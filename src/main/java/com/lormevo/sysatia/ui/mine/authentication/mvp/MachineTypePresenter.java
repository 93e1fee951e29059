/*
 * Loads the available machine types and adds a machine through UserApi, with each call run on the
 * io scheduler and observed on the Android main thread. The type query uses a raw BaseObserver and
 * casts the body to GetTypeResult before showData. Adding a machine returns no data and only
 * signals showSuccess. Both requests skip the view when it is null and hide loading before
 * reporting. Query failures go to showError and add failures go to showError3, so the view can
 * react to each separately.
 */
package com.lormevo.sysatia.ui.mine.authentication.mvp;

import com.lormevo.sysatia.api.ApiClient;
import com.lormevo.sysatia.api.UserApi;
import com.lormevo.sysatia.base.rx.BaseObserver;
import com.lormevo.sysatia.base.rx.presenter.BasePresenter;
import com.lormevo.sysatia.model.entities.BaseResponseBody;
import com.lormevo.sysatia.model.entities.user.AddMachineInfo;
import com.lormevo.sysatia.model.entities.user.GetTypeResult;
import com.lormevo.sysatia.model.entities.user.SampleInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MachineTypePresenter extends BasePresenter<MachineTypeView> {

    public void queryMachineType(SampleInfo info) {
        ApiClient.getInstance().create(UserApi.class).getMachineTypeInfo(info)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver() {
                    @Override
                    protected void onSuccess(BaseResponseBody data) {
                        // Assumes getMachineTypeInfo responds with a GetTypeResult; any other body
                        // type throws ClassCastException.
                        handleTypeResult((GetTypeResult) data);
                    }

                    protected void handleTypeResult(GetTypeResult data) {
                        if (view != null) {
                            view.hideLoading();
                            view.showData(data);
                        }
                    }

                    @Override
                    protected void onFailure(int code, String msgString) {
                        // Keeps BaseObserver's base failure behaviour before the view hears about
                        // the error.
                        super.onFailure(code, msgString);
                        if (view != null) {
                            view.hideLoading();
                            view.showError(msgString);
                        }
                    }
                });
    }

    /**
     * The response body is ignored on success, so any data the server returns for the new machine
     * is not read here.
     */
    public void addMachine(AddMachineInfo info) {
        ApiClient.getInstance().create(UserApi.class).addMachine(info)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponseBody>() {
                    @Override
                    protected void onSuccess(BaseResponseBody data) {
                        if (view != null) {
                            view.hideLoading();
                            view.showSuccess();
                        }
                    }

                    @Override
                    protected void onFailure(int code, String msgString) {
                        super.onFailure(code, msgString);
                        if (view != null) {
                            view.hideLoading();
                            // Sends add failures to showError3 instead of the showError used by
                            // the type query.
                            view.showError3(msgString);
                        }
                    }
                });
    }
}
