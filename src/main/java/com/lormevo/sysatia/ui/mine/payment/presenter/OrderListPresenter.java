/*
 * Loads one page of the user's orders and reports it to a paged list view. The refresh flag
 * chooses whether each outcome goes to the refresh callbacks or the load-more callbacks. A page
 * with fewer than 12 entries, or service status 11, also tells the view that no more data remains.
 * Every callback first checks the inherited view field, so results arriving while no view is
 * attached are dropped.
 */
package com.lormevo.sysatia.ui.mine.payment.presenter;

import android.util.Log;

import com.lormevo.sysatia.base2.BaseResponseCallback;
import com.lormevo.sysatia.base.rx.presenter.BasePresenter;
import com.lormevo.sysatia.base.rx.view.PagedListView;
import com.lormevo.sysatia.model.entities.payment.OrderListResult;
import com.lormevo.sysatia.model.entities.user.MyOrderInfo;
import com.lormevo.sysatia.api.ApiClient;
import com.lormevo.sysatia.api.UserApi;
import com.lormevo.sysatia.util.JsonUtils;

import retrofit2.Call;
import retrofit2.Response;

public class OrderListPresenter extends BasePresenter<PagedListView<OrderListResult.DataBean>> {

    /**
     * orderInfo carries the request parameters; refresh true reports to the refresh callbacks,
     * false to the load-more callbacks.
     */
    public void loadOrders(MyOrderInfo orderInfo, final boolean refresh) {
        ApiClient.getInstance().create(UserApi.class).listOrders(orderInfo).enqueue(new BaseResponseCallback<OrderListResult>() {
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
            protected void onSuccess(Call<OrderListResult> call, Response<OrderListResult> response) {
                if (view != null) {
                    OrderListResult body = response.body();
                    Log.i("logger", JsonUtils.toJson(body));
                    if (refresh) {
                        // getData may be null and is passed to the view unchanged.
                        view.onRefreshSuccess(body.getData());
                    } else {
                        view.onLoadMoreSuccess(body.getData());
                    }
                    // Ends paging on a short page: 12 entries leave more loading possible, while 7
                    // call onNoMoreData. Null data skips this check.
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
                    // Status 11 ends paging in addition to the error callback.
                    if (statusCode == 11) {
                        view.onNoMoreData();
                    }
                }
            }
        });
    }

}
