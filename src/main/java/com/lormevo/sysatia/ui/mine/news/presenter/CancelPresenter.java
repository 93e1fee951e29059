/*
 * Sends a cancel request for an id and a numeric cancel type, and passes the server's response
 * body to the attached view. Only a successful response reaches the view, through showData.
 * Network and service errors are only written to the log, so the view gets no call in those cases.
 */
package com.lormevo.sysatia.ui.mine.news.presenter;

import android.util.Log;

import com.lormevo.sysatia.base2.BaseResponseCallback;
import com.lormevo.sysatia.base2.RequestView;
import com.lormevo.sysatia.base.rx.presenter.BasePresenter;
import com.lormevo.sysatia.model.entities.BaseResponseBody;
import com.lormevo.sysatia.api.ApiClient;
import com.lormevo.sysatia.net.api.CancelApi;

import retrofit2.Call;
import retrofit2.Response;

public class CancelPresenter extends BasePresenter<RequestView<BaseResponseBody>> {
    public void cancel(String id, int cancelType) {
        ApiClient.getInstance().create(CancelApi.class).cancel(id, cancelType).enqueue(new BaseResponseCallback<BaseResponseBody>() {
            @Override
            protected void onNetworkError() {
                Log.i("logger", "cancel net error");
            }

            @Override
            protected void onSuccess(Call<BaseResponseBody> call, Response<BaseResponseBody> response) {
                // The request finishes asynchronously and the view may have detached by then,
                // hence the null check.
                if (view != null) {
                    view.showData(response.body());
                }
            }

            @Override
            protected void onServiceError(int errorCode, String errorMsg) {
                Log.i("logger", "cancel" + errorMsg);
            }
        });
    }
}
