/*
 * Asks the nearby-station repository for stations around a latitude/longitude pair and pushes the
 * outcome back into the station map activity. On success the response body is cast to StationInfo
 * and shown. On failure the error message is toasted. On both paths the refresh animation is
 * stopped, so each request ends its spinner.
 */
package com.lormevo.sysatia.ui.station.map;

import android.util.Log;

import com.lormevo.sysatia.base.rx.BaseObserver;
import com.lormevo.sysatia.model.entities.BaseResponseBody;
import com.lormevo.sysatia.model.entities.airplane.StationInfo;

public class StationMapPresenter implements StationMapContract.StationMapPresenter {

    private final StationMapActivity activity;
    private final NearbyStationRepository stationInfoRequester;

    public StationMapPresenter(StationMapActivity activity) {
        this.activity = activity;
        stationInfoRequester = new NearbyStationRepository();
    }

    @Override
    public void requestStations(final String latitude,final String longitude) {
        stationInfoRequester.fetchNearbyStations(activity, latitude, longitude, new BaseObserver() {
            @Override
            protected void onSuccess(BaseResponseBody data) {
                // The cast assumes the repository answers with a StationInfo body; any other
                // BaseResponseBody subtype throws ClassCastException here.
                showStationInfo((StationInfo) data);
            }
            protected void showStationInfo(StationInfo data) {
                activity.showStationInfo(data);
                activity.stopRefreshAnimation();
            }

            @Override
            protected void onFailure(int code, String message) {
                // The base handler runs first, then the code is logged and the screen shows the
                // message.
                super.onFailure(code, message);
                Log.i("BaseObserveryzxx", "onFail: "+code);
                activity.showToast(message,2);
                // Stopping the animation here as well as in showStationInfo means the refresh
                // indicator ends whether the request succeeds or fails.
                activity.stopRefreshAnimation();
            }
        });
    }
}
