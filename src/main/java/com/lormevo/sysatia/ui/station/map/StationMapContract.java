/*
 * Groups the interfaces of the station map screen. They cover the model fetch, which takes the
 * activity for lifecycle binding, the presenter's station request, and a data view for results or
 * errors. They also cover the reload entry point that StationMapActivity implements.
 */
package com.lormevo.sysatia.ui.station.map;

import com.lormevo.sysatia.base.BaseCallback;
import com.lormevo.sysatia.base.rx.BaseObserver;
import com.lormevo.sysatia.model.entities.airplane.StationInfo;

public interface StationMapContract {

    interface NearbyStationModel {

        void fetchNearbyStations(StationMapActivity activity, String latitude,
                                 String longitude, BaseObserver<StationInfo> observer);
    }

    interface StationMapPresenter {

        void requestStations(String latitude, String longitude);
    }

    interface StationDataView extends BaseCallback {

        void showError(String errorMsg);

        void showStation(StationInfo.DataBean dataBean);

    }


    interface StationMapView {
        void loadStations(String latitude, String longitude);
    }

}
