/*
 * Submits a repair order to the server and closes the activity when the call succeeds. The request
 * runs on the io scheduler, delivers on the main thread and is bound to the activity's lifecycle
 * through bindToLifecycle. Both success and failure call showLoading(false). On failure the code
 * and message are logged and the screen stays open.
 */
package com.lormevo.sysatia.ui.airplane.repair.list;

import android.util.Log;

import com.lormevo.sysatia.api.ApiClient;
import com.lormevo.sysatia.api.ApiService;
import com.lormevo.sysatia.base.rx.BaseObserver;
import com.lormevo.sysatia.model.entities.BaseResponseBody;
import com.lormevo.sysatia.model.entities.PostResposeBody;
import com.lormevo.sysatia.model.entities.airplane.AirplaneRepairList;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class AirplaneRepairPresenter {

    private final AirplaneRepairListActivity activity;

    public AirplaneRepairPresenter(AirplaneRepairListActivity activity) {
        this.activity = activity;
    }

    public void sendRepairList(AirplaneRepairList repairList) {
        // A new service instance is created from the shared client on each submission.
        ApiService service = ApiClient.getInstance().create(ApiService.class);
        service.submitRepairList(repairList)
                .compose(activity.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver() {
                    @Override
                    protected void onSuccess(BaseResponseBody resposeBody) {
                        // The body's contents are not read; reaching onSuccess is enough to finish
                        // the screen.
                        handleSuccess((PostResposeBody) resposeBody);
                    }

                    protected void handleSuccess(PostResposeBody postResposeBody) {
                        activity.showLoading(false);
                        activity.finish();
                    }

                    @Override
                    protected void onFailure(int code, String message) {
                        // The base observer's failure handling runs first; then the loading state
                        // is cleared without closing the activity.
                        super.onFailure(code, message);
                        Log.i("BaseObserveryzxx", "onFail: " + code + message);
                        activity.showLoading(false);
                    }
                });
    }
}
