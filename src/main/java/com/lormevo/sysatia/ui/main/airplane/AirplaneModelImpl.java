/*
 * Sends the three airplane-list requests through the ApiService that ApiClient creates, each with
 * a request body built from the arguments. Every request is bound to the fragment's lifecycle with
 * bindToLifecycle, runs on the RxJava io scheduler, and delivers to the caller's BaseObserver on
 * the Android main thread. The station and company requests send the page number and a fixed page
 * size of 10 as strings. The fragment compares returned page lengths against that same 10 to
 * decide when loading more stops.
 */
package com.lormevo.sysatia.ui.main.airplane;

import com.lormevo.sysatia.api.ApiClient;
import com.lormevo.sysatia.api.ApiService;
import com.lormevo.sysatia.base.rx.BaseObserver;
import com.lormevo.sysatia.model.entities.airplane.CompanyAirplaneList;
import com.lormevo.sysatia.model.entities.airplane.StationAlirplaneList;
import com.lormevo.sysatia.model.entities.airplane.UserAirplaneList;
import com.lormevo.sysatia.model.entities.body.AirplaneListBody;
import com.lormevo.sysatia.model.entities.body.CompanyAirplaneListBody;
import com.lormevo.sysatia.model.entities.body.StationAirplaneListBody;

public class AirplaneModelImpl implements AirplaneContract.Model {
    @Override
    public void loadUserAirplanes(AirplaneFragment fragment, String userId, BaseObserver<UserAirplaneList> observer) {
        // The user list is not paged; only the user id is sent.
        ApiClient.getInstance().create(ApiService.class)
                .getUserAirplaneList(new AirplaneListBody(userId))
                .compose(fragment.bindToLifecycle())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void loadStationAirplanes(AirplaneFragment fragment, String userId, int pageNum, BaseObserver<StationAlirplaneList> observer) {
        // Page number and page size are sent as strings, so page 2 is sent as "2" with size "10".
        ApiClient.getInstance().create(ApiService.class)
                .getStationAirplaneList(new StationAirplaneListBody(String.valueOf(pageNum), String.valueOf(10), userId))
                .compose(fragment.bindToLifecycle())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void loadCompanyAirplanes(AirplaneFragment fragment, int pageNum, BaseObserver<CompanyAirplaneList> observer) {
        // The company request carries only paging values and no user id.
        ApiClient.getInstance().create(ApiService.class)
                .getCompanyAirplaneList(new CompanyAirplaneListBody(String.valueOf(pageNum), String.valueOf(10)))
                .compose(fragment.bindToLifecycle())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


}
