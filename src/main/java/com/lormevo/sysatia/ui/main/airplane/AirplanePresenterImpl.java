/*
 * Presenter for the airplane screen. It loads the user's airplanes, a station's paged airplane
 * list, the company's paged airplane list and the wallet balance. Each request takes an anonymous
 * BaseObserver whose onSuccess casts the response body to the expected type and hands it to the
 * fragment. For the paged loads, isRefresh decides whether results replace or extend the shown
 * list, and which error method the fragment gets. The fragment is held directly, so its public
 * retryLayout and display methods are called from the observers.
 */
package com.lormevo.sysatia.ui.main.airplane;

import android.util.Log;

import com.lormevo.sysatia.base.rx.BaseObserver;
import com.lormevo.sysatia.model.entities.BaseResponseBody;
import com.lormevo.sysatia.model.entities.airplane.CompanyAirplaneList;
import com.lormevo.sysatia.model.entities.airplane.StationAlirplaneList;
import com.lormevo.sysatia.model.entities.airplane.UserAirplaneList;
import com.lormevo.sysatia.model.entities.payment.WalletQueryResult;
import com.lormevo.sysatia.model.entities.user.SampleInfo;
import com.lormevo.sysatia.api.ApiClient;
import com.lormevo.sysatia.api.ApiService;

public class AirplanePresenterImpl implements AirplaneContract.Presenter {

    private final AirplaneFragment view;
    private final AirplaneModelImpl model;

    public AirplanePresenterImpl(AirplaneFragment view) {
        this.view = view;
        this.model = new AirplaneModelImpl();
    }


    @Override
    public void loadUserAirplanes(String transporterId) {
        // Puts the retry layout into its loading state before the request. Success switches it to
        // content and failure switches it to the error state.
        view.retryLayout.showLoading();
        model.loadUserAirplanes(view, transporterId, new BaseObserver() {
            @Override
            protected void onSuccess(BaseResponseBody baseResponse) {
                // The cast assumes the model delivers a UserAirplaneList. Any other body type
                // throws ClassCastException here.
                handleResult((UserAirplaneList) baseResponse);
            }

            protected void handleResult(UserAirplaneList userAirplaneList) {
                Log.i("BaseObserveryzxx", "onSuccess: 用户飞机获取成功");
                view.retryLayout.showContent();
                view.showUserAirplanes(userAirplaneList);
            }

            @Override
            protected void onFailure(int code, String msg) {
                // Runs BaseObserver's own failure handling before the view shows its error state.
                super.onFailure(code, msg);
                Log.i("BaseObserveryzxx", "onFail: 用户飞机获取失败" + code + msg);
                view.retryLayout.showError();
            }
        });
    }

    @Override
    public void loadStationAirplanes(String stationId, int page,final boolean isRefresh) {
        model.loadStationAirplanes(view, stationId, page, new BaseObserver() {
            @Override
            protected void onSuccess(BaseResponseBody baseResponse) {
                handleResult((StationAlirplaneList) baseResponse);
            }

            protected void handleResult(StationAlirplaneList alirplaneList) {
                Log.i("BaseObserveryzxx", "onSuccess: 获取服务站飞机列表成功");
                // true means page reload, so the list is replaced. false means a later page, so
                // the items are appended.
                if (isRefresh){
                    view.showStationAirplanes(alirplaneList);
                }else {
                    view.appendStationAirplanes(alirplaneList);
                }

            }

            @Override
            protected void onFailure(int code, String msg) {
                super.onFailure(code, msg);
                // Failures are split the same way, so a failed load-more can be reported without
                // discarding the list already shown.
                if (isRefresh){
                    view.showStationError(msg);
                }else{
                    view.showAppendStationError(msg);
                }
            }
        });
    }

    @Override
    public void loadCompanyAirplanes(int page, final boolean isRefresh) {
        model.loadCompanyAirplanes(view, page, new BaseObserver() {
            @Override
            protected void onSuccess(BaseResponseBody baseResponse) {
                handleResult((CompanyAirplaneList) baseResponse);
            }

            protected void handleResult(CompanyAirplaneList companyAirplaneList) {
                if (isRefresh){
                    // Unlike the station path, only the inner data list is passed on, not the
                    // response wrapper.
                    view.showCompanyAirplanes(companyAirplaneList.getData());
                }else {
                    view.appendCompanyAirplanes(companyAirplaneList.getData());
                }

            }

            @Override
            protected void onFailure(int code, String msg) {
                super.onFailure(code, msg);
                if (isRefresh){
                    view.showLoadFailed(msg);
                }else {
                    view.showAppendCompanyError(msg);
                }

            }
        });

    }

    /**
     * Builds the service call here instead of going through the model. It subscribes on the IO
     * scheduler and delivers on the main thread. No onFailure override exists, so failures get
     * only BaseObserver's default handling.
     */
    public void loadWalletBalance(String userId) {
        ApiClient.getInstance().create(ApiService.class)
                .queryWallet(new SampleInfo(userId)).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new BaseObserver() {
            @Override
            protected void onSuccess(BaseResponseBody baseResponse) {
                handleResult((WalletQueryResult) baseResponse);
            }

            protected void handleResult(WalletQueryResult walletQueryResult) {
              // Reads the balance from the nested data object and shows it as the arrears value.
              view.updateArrears(walletQueryResult.getData().getBalance());
            }
        });
    }
}
