/*
 * Loads one page of the user's payments into a paged list view, in the same way as the order list.
 * Success and failure go to refresh or load-more callbacks according to the flag, and a page under
 * 12 entries or service status 11 stops further paging. Each callback checks that a view is still
 * attached before using it.
 */
package com.lormevo.sysatia.ui.mine.payment.presenter;

import android.util.Log;

import com.lormevo.sysatia.base2.BaseResponseCallback;
import com.lormevo.sysatia.base.rx.presenter.BasePresenter;
import com.lormevo.sysatia.base.rx.view.PagedListView;
import com.lormevo.sysatia.model.entities.user.MyOrderInfo;
import com.lormevo.sysatia.model.entities.user.PaymentListResult;
import com.lormevo.sysatia.api.ApiClient;
import com.lormevo.sysatia.api.UserApi;
import com.lormevo.sysatia.util.JsonUtils;

import retrofit2.Call;
import retrofit2.Response;

public class PaymentListPresenter extends BasePresenter<PagedListView<PaymentListResult.DataBean>> {

    /**
     * refresh selects the refresh callbacks; otherwise the result counts as the next page.
     */
    public void loadPayments(MyOrderInfo myOrderInfo, final boolean refresh) {
        ApiClient.getInstance().create(UserApi.class).listPayments(myOrderInfo).enqueue(new BaseResponseCallback<PaymentListResult>() {
            @Override
            protected void onNetworkError() {
                if (view != null) {
                    Log.i("logger", "netConnectError");
                    if (refresh) {
                        view.onRefreshError();
                    } else {
                        view.onLoadMoreError();
                    }
                }
            }

            @Override
            protected void onSuccess(Call<PaymentListResult> call, Response<PaymentListResult> response) {
                if (view != null) {
                    PaymentListResult body = response.body();
                    Log.i("logger", JsonUtils.toJson(body));
                    if (refresh) {
                        // The data list, possibly null, goes to the view unchanged.
                        view.onRefreshSuccess(body.getData());
                    } else {
                        view.onLoadMoreSuccess(body.getData());
                    }
                    // For example, a page of 5 payments calls onNoMoreData, while a full page of
                    // 12 leaves load-more enabled.
                    if (body.getData() != null &&
                            body.getData().size() < 12) {
                        view.onNoMoreData();
                    }
                }
            }

            @Override
            protected void onServiceError(int statusCode, String errorMsg) {
                if (view != null) {
                    Log.i("logger", errorMsg);
                    if (refresh) {
                        view.onRefreshError();
                    } else {
                        view.onLoadMoreError();
                    }
                    // Status 11 is treated as the end of the list on top of the reported error.
                    if (statusCode == 11) {
                        view.onNoMoreData();
                    }
                }
            }
        });
    }
}
