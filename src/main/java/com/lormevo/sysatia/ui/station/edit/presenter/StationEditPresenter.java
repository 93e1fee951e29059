/*
 * Sends an edited station record to the server through the UserApi edit call and reports the
 * outcome to the view passed to the constructor. Each of the three callback outcomes first calls
 * onHidden, then one result method: one for a network failure, one for success, and showError with
 * the server's message for a service error.
 */
package com.lormevo.sysatia.ui.station.edit.presenter;

import com.lormevo.sysatia.base2.BaseResponseCallback;
import com.lormevo.sysatia.model.entities.user.StationEditInfo;
import com.lormevo.sysatia.model.entities.user.StationEditResult;
import com.lormevo.sysatia.api.ApiClient;
import com.lormevo.sysatia.api.UserApi;

import retrofit2.Call;
import retrofit2.Response;

public class StationEditPresenter {

    private StationEditView view;

    public StationEditPresenter(StationEditView view) {
        this.view = view;
    }

    public void submitEdit(StationEditInfo info) {
        ApiClient.getInstance().create(UserApi.class)
                .editStation(info)
                .enqueue(new BaseResponseCallback<StationEditResult>() {

                    @Override
                    protected void onNetworkError() {
                        // A network failure reports onEditFinished rather than showError, so no
                        // message text reaches the view.
                        view.onHidden();
                        view.onEditFinished();
                    }

                    @Override
                    protected void onSuccess(Call<StationEditResult> call,
                                             Response<StationEditResult> response) {
                        view.onHidden();
                        view.onEditSucceeded();
                    }

                    @Override
                    protected void onServiceError(int errorCode, String errorMsg) {
                        view.onHidden();
                        view.showError(errorMsg);
                    }
                });
    }

}
