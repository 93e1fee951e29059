/*
 * Performs the three server calls behind the repair detail screen: loading the detail, sending a
 * reminder and freezing the account. Each call first shows the view's loading indicator and hides
 * it on every outcome before reporting success or error. The detail load uses a Retrofit callback.
 * The reminder and freeze calls run on the io scheduler and deliver results on the Android main
 * thread. The presenter keeps its view for its whole life, so the activity's callbacks guard
 * against arriving after it is destroyed.
 */
package com.lormevo.sysatia.ui.mine.payment.presenter;

import com.lormevo.sysatia.base2.BaseResponseCallback;
import com.lormevo.sysatia.base.rx.BaseObserver;
import com.lormevo.sysatia.model.entities.BaseResponseBody;
import com.lormevo.sysatia.model.entities.mine.RepairDetailInfo;
import com.lormevo.sysatia.model.entities.payment.ReminderInfo;
import com.lormevo.sysatia.model.entities.user.RepairDetailResult;
import com.lormevo.sysatia.model.entities.user.SampleInfo;
import com.lormevo.sysatia.api.ApiClient;
import com.lormevo.sysatia.api.UserApi;

import retrofit2.Call;
import retrofit2.Response;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RepairDetailPresenter {

    /**
     * Set once in the constructor and never cleared.
     */
    private RepairDetailView view;

    public RepairDetailPresenter(RepairDetailView view) {
        this.view = view;
    }

    /**
     * The order id is wrapped in a RepairDetailInfo request body.
     */
    public void loadRepairDetail(String orderId) {
        view.onShown();
        RepairDetailInfo detailInfo = new RepairDetailInfo(orderId);
        ApiClient.getInstance().create(UserApi.class).fetchRepairDetail(detailInfo).enqueue(new BaseResponseCallback<RepairDetailResult>() {
            @Override
            protected void onNetworkError() {
                // A network failure gets a generic load-fail toast, while a service error shows
                // the server's message.
                view.onHidden();
                view.showLoadFail();
            }

            @Override
            protected void onSuccess(Call<RepairDetailResult> call, Response<RepairDetailResult> response) {
                view.onHidden();
                RepairDetailResult body = response.body();
                view.showDetail(body);
            }

            @Override
            protected void onServiceError(int statusCode, String errorMsg) {
                view.onHidden();
                view.showDetailError(errorMsg);
            }
        });
    }

    public void sendReminder(ReminderInfo reminderInfo) {
        view.onShown();
        // Subscribing on io and observing on the main thread lets the success and failure
        // callbacks touch views directly.
        ApiClient.getInstance().create(UserApi.class).sendReminder(reminderInfo).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponseBody>() {
                    @Override
                    protected void onSuccess(BaseResponseBody baseResponseBody) {
                        view.onHidden();
                        view.showSuccess();
                    }

                    @Override
                    protected void onFailure(int statusCode, String errorMsg) {
                        // Runs the base observer's failure handling first, then hides the loading
                        // indicator and shows the message.
                        super.onFailure(statusCode, errorMsg);
                        view.onHidden();
                        view.showActionError(errorMsg);
                    }
                });

    }

    /**
     * Follows the same shape as sendReminder and reports through the same showSuccess and
     * showActionError callbacks.
     */
    public void freezeAccount(SampleInfo sampleInfo) {
        view.onShown();
        ApiClient.getInstance().create(UserApi.class).freezeRepair(sampleInfo).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponseBody>() {
                    @Override
                    protected void onSuccess(BaseResponseBody baseResponseBody) {
                        view.onHidden();
                        view.showSuccess();
                    }

                    @Override
                    protected void onFailure(int statusCode, String errorMsg) {
                        super.onFailure(statusCode, errorMsg);
                        view.onHidden();
                        view.showActionError(errorMsg);
                    }
                });
    }
}
