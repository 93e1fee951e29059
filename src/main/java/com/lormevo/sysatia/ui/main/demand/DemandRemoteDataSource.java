/*
 * Requests one page of ten demands from the demand API. The request is bound to the fragment's
 * lifecycle, runs on the IO scheduler and delivers its result to the observer on the main thread.
 */
package com.lormevo.sysatia.ui.main.demand;

import com.lormevo.sysatia.base.rx.BaseObserver;
import com.lormevo.sysatia.model.entities.body.DemandListBody;
import com.lormevo.sysatia.model.entities.demand.DemandList;
import com.lormevo.sysatia.api.ApiClient;
import com.lormevo.sysatia.api.demand.DemandApi;

public class DemandRemoteDataSource implements DemandContract.DemandDataSource {
    @Override
    public void fetchDemands(DemandFragment view, int page, final BaseObserver<DemandList> observer) {
        // The page size of 10 must match the fewer-than-ten end-of-data check in DemandFragment.
        ApiClient.getInstance().create(DemandApi.class).listTasks(new DemandListBody(page, 10))
                .compose(view.bindToLifecycle())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(observer);
    }
}
