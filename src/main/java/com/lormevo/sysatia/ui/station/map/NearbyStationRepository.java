/*
 * Requests nearby stations for a coordinate pair and delivers the StationInfo result to the
 * caller's observer. The request runs on the IO scheduler and is bound to the given activity's
 * lifecycle. It is observed on the Android main thread, so the observer can update views.
 */
package com.lormevo.sysatia.ui.station.map;

import com.lormevo.sysatia.base.rx.BaseObserver;
import com.lormevo.sysatia.model.entities.airplane.StationInfo;
import com.lormevo.sysatia.model.entities.body.NearbyStationBody;
import com.lormevo.sysatia.api.ApiClient;
import com.lormevo.sysatia.api.ApiService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class NearbyStationRepository implements StationMapContract.NearbyStationModel {

    @Override
    public void fetchNearbyStations(StationMapActivity activity, String latitude,
                                    String longitude, BaseObserver<StationInfo> observer) {
        // Arguments are passed longitude first, the reverse of this method's parameter order.
        NearbyStationBody body = new NearbyStationBody(longitude, latitude);
        ApiClient.getInstance().create(ApiService.class).getNearbyStations(body)
                .subscribeOn(Schedulers.io())
                .compose(activity.bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

}
