/*
 * Sends a single machine authentication request and reports the outcome to a generic RequestView.
 * The call runs on the io scheduler and its result is observed on the Android main thread. The
 * typed BaseObserver passes the response straight to showData without a cast. Both callbacks skip
 * all view work when no view is attached. On success the data is shown before loading is hidden,
 * and on failure loading is hidden before the message is shown.
 */
package com.lormevo.sysatia.ui.mine.authentication.mvp;

import com.lormevo.sysatia.api.ApiClient;
import com.lormevo.sysatia.api.UserApi;
import com.lormevo.sysatia.base2.RequestView;
import com.lormevo.sysatia.base.rx.BaseObserver;
import com.lormevo.sysatia.base.rx.presenter.BasePresenter;
import com.lormevo.sysatia.model.entities.BaseResponseBody;
import com.lormevo.sysatia.model.entities.mine.AuthMachineInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MachineAuthPresenter extends BasePresenter<RequestView<BaseResponseBody>> {

    public void authMachine(AuthMachineInfo info) {
        ApiClient.getInstance().create(UserApi.class).authMachine(info)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponseBody>() {
                    @Override
                    protected void onSuccess(BaseResponseBody data) {
                        if (view != null) {
                            view.showData(data);
                            view.hideLoading();
                        }
                    }

                    @Override
                    protected void onFailure(int code, String msgString) {
                        // Runs BaseObserver's default failure handling first, then gives the view
                        // only the message text.
                        super.onFailure(code, msgString);
                        if (view != null) {
                            view.hideLoading();
                            view.showError(msgString);
                        }
                    }
                });
    }
}
