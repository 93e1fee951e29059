/*
 * Fetches the stations near a longitude and latitude and gives the view one flat list for a
 * refresh. The response has a top-level station with an optional sub-list. The code copies the
 * top-level station into a new FuzlistBean so both fit one list type, and the list goes to
 * onRefreshSuccess. The call runs on the io scheduler and is observed on the Android main thread.
 * Failures trigger onRefreshError with no details. Both paths do nothing when no view is attached.
 */
package com.lormevo.sysatia.ui.mine.authentication.mvp;

import com.lormevo.sysatia.api.ApiClient;
import com.lormevo.sysatia.api.ApiService;
import com.lormevo.sysatia.base.rx.BaseObserver;
import com.lormevo.sysatia.base.rx.presenter.BasePresenter;
import com.lormevo.sysatia.base.rx.view.PagedListView;
import com.lormevo.sysatia.model.entities.BaseResponseBody;
import com.lormevo.sysatia.model.entities.airplane.StationInfo;
import com.lormevo.sysatia.model.entities.body.NearbyStationBody;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class NearbyStationPresenter extends BasePresenter<PagedListView<StationInfo.DataBean.FuzlistBean>> {

    /**
     * Coordinates stay strings and go into NearbyStationBody with longitude first, then latitude.
     */
    public void queryNearbyStations(String lng, String lat) {
        ApiClient.getInstance().create(ApiService.class).getNearbyStations(new NearbyStationBody(lng, lat))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver() {
                    @Override
                    protected void onSuccess(BaseResponseBody data) {
                        // Casts the body to StationInfo, which throws ClassCastException if
                        // getNearbyStations returns another type.
                        handleStation((StationInfo) data);
                    }

                    protected void handleStation(StationInfo data) {
                        if (view != null) {
                            // The returned station itself goes first, followed by its sub-list
                            List<StationInfo.DataBean.FuzlistBean> result = new ArrayList<>();
                            // Builds the lead entry by copying twelve fields, from id through
                            // plancount, out of data.getData(). A field added to the response must
                            // also be copied here, or it will be missing from the first row.
                            StationInfo.DataBean.FuzlistBean station = new StationInfo.DataBean.FuzlistBean();
                            station.setId(data.getData().getId());
                            station.setStateAccout(data.getData().getStateAccout());
                            station.setStateId(data.getData().getStateId());
                            station.setFullName(data.getData().getFullName());
                            station.setAddress(data.getData().getAddress());
                            station.setBackImg(data.getData().getBackImg());
                            station.setHeadImg(data.getData().getHeadImg());
                            station.setMobile(data.getData().getMobile());
                            station.setDescription(data.getData().getDescription());
                            station.setLongitude(data.getData().getLongitude());
                            station.setLatitude(data.getData().getLatitude());
                            station.setPlancount(data.getData().getPlancount());
                            result.add(station);
                            // A null sub-list still gives a one-item list holding only the copied
                            // station. If the sub-list has two items, the result has three, with
                            // the copied station at index zero.
                            if (null != data.getData().getFuzlist()){
                                result.addAll(data.getData().getFuzlist());
                            }
                            // Passes the whole list as a refresh rather than an appended page, so
                            // the view replaces its contents.
                            view.onRefreshSuccess(result);
                            view.hideLoading();
                        }
                    }

                    @Override
                    protected void onFailure(int code, String msgString) {
                        // Runs BaseObserver's failure handling, then drops the code and message
                        // and only signals a refresh error.
                        super.onFailure(code, msgString);
                        if (view != null) {
                            view.onRefreshError();
                            view.hideLoading();
                        }
                    }
                });
    }
}
