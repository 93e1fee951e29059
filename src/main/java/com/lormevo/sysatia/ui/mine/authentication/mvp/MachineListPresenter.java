/*
 * Lists a user's machines and deletes single entries through UserApi, running each request on the
 * io scheduler and observing it on the Android main thread. Each callback does nothing when the
 * inherited view is null, and otherwise hides loading before showing the outcome. The list
 * response comes through a raw BaseObserver and is cast to MachineListResult. The delete call
 * keeps no data of its own. It only echoes back the list position the caller gave, so the view can
 * update that row without searching for it.
 */
package com.lormevo.sysatia.ui.mine.authentication.mvp;

import com.lormevo.sysatia.api.ApiClient;
import com.lormevo.sysatia.api.UserApi;
import com.lormevo.sysatia.base.rx.BaseObserver;
import com.lormevo.sysatia.base.rx.presenter.BasePresenter;
import com.lormevo.sysatia.model.entities.BaseResponseBody;
import com.lormevo.sysatia.model.entities.user.DeleteMachineInfo;
import com.lormevo.sysatia.model.entities.user.MachineListResult;
import com.lormevo.sysatia.model.entities.user.SampleInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MachineListPresenter extends BasePresenter<MachineListView> {

    public void queryMachineList(SampleInfo info) {
        ApiClient.getInstance().create(UserApi.class).listMachines(info)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver() {
                    @Override
                    protected void onSuccess(BaseResponseBody data) {
                        // Assumes listMachines returns a MachineListResult; a different body type
                        // fails with ClassCastException.
                        handleMachineList((MachineListResult) data);
                    }

                    protected void handleMachineList(MachineListResult data) {
                        if (view != null) {
                            view.hideLoading();
                            view.showData(data);
                        }
                    }

                    @Override
                    protected void onFailure(int code, String msgString) {
                        super.onFailure(code, msgString);
                        if (view != null) {
                            view.hideLoading();
                            view.showError(msgString);
                        }
                    }
                });
    }

    /**
     * The position is declared final so the anonymous observer can capture it. It is never sent to
     * the server, only passed back to the view.
     */
    public void deleteMachine(final int position, DeleteMachineInfo info) {
        ApiClient.getInstance().create(UserApi.class).deleteMachine(info)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponseBody>() {
                    @Override
                    protected void onSuccess(BaseResponseBody data) {
                        if (view != null) {
                            view.hideLoading();
                            // Returns the captured index unchanged: for example, deleteMachine(3,
                            // info) leads to showDeleted(3) once the server accepts the request.
                            view.showDeleted(position);
                        }
                    }

                    @Override
                    protected void onFailure(int code, String msgString) {
                        super.onFailure(code, msgString);
                        if (view != null) {
                            view.hideLoading();
                            // Passes both the numeric code and the message, unlike the list
                            // failure, which passes only the message.
                            view.showDeleteError(code, msgString);
                        }
                    }
                });
    }

}
