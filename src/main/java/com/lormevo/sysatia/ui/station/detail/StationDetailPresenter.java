package com.lormevo.sysatia.ui.station.detail;

import com.lormevo.sysatia.base.rx.BaseObserver;
import com.lormevo.sysatia.model.entities.BaseResponseBody;
import com.lormevo.sysatia.model.entities.airplane.StationDetails;
import com.lormevo.sysatia.model.entities.body.StationDetailsBody;
import com.lormevo.sysatia.api.ApiClient;
import com.lormevo.sysatia.api.ApiService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 驿站详情Presenter
 *
 */

public class StationDetailPresenter {
    /**
     * Keeps the activity itself so the callbacks below can switch its loadingLayout and hand it the
     * loaded data.
     */
    private final StationDetailsActivity activity;

    public StationDetailPresenter(StationDetailsActivity activity) {
        this.activity = activity;
    }

    public void loadStationDetail(String id) {
        // The loading state is set before the request, so the callbacks below must always move
        // loadingLayout to content or to error.
        activity.loadingLayout.showLoading();
        ApiClient.getInstance().create(ApiService.class)
                .getStationDetails(new StationDetailsBody(id))
                .compose(activity.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver() {
                    @Override
                    protected void onSuccess(BaseResponseBody result) {
                        // The cast assumes that getStationDetails answers with a StationDetails
                        // body.
                        showDetails((StationDetails) result);
                    }

                    protected void showDetails(StationDetails result) {
                        activity.loadingLayout.showContent();
                        activity.showStationDetails(result.getData());
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        // BaseObserver's own failure handling runs first, then the error state is
                        // shown.
                        super.onFailure(code, msg);
                        activity.loadingLayout.showError();
                    }

                });
    }
}
