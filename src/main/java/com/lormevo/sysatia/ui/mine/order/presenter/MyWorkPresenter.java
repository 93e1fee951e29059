/*
 * Requests one page of the user's work through UserApi.listMyAccepts and reports the outcome to
 * the attached PagedListView. isLoad selects the callbacks used: load-more callbacks when true,
 * refresh callbacks when false. Each callback first checks view, so a response that arrives after
 * the view is gone is dropped.
 */
package com.lormevo.sysatia.ui.mine.order.presenter;

import android.util.Log;

import com.lormevo.sysatia.base2.BaseResponseCallback;
import com.lormevo.sysatia.base.rx.presenter.BasePresenter;
import com.lormevo.sysatia.base.rx.view.PagedListView;
import com.lormevo.sysatia.model.entities.mine.MyWorkListInfo;
import com.lormevo.sysatia.model.entities.mine.MyWorkListResult;
import com.lormevo.sysatia.api.ApiClient;
import com.lormevo.sysatia.api.UserApi;
import com.lormevo.sysatia.util.JsonUtils;

import retrofit2.Call;
import retrofit2.Response;

public class MyWorkPresenter extends BasePresenter<PagedListView<MyWorkListResult.DataBean>> {
    public void requestWorkList(String userId, int pageIndex, final boolean isLoad) {
        MyWorkListInfo info = new MyWorkListInfo();
        info.setUserId(userId);
        // The page number is sent as a string, e.g. 3 becomes "3".
        info.setPageIndex(pageIndex + "");
        // Page size is fixed at 12; onSuccess compares the returned row count with the same 12 to
        // detect the last page.
        info.setPageSize("12");
        ApiClient.getInstance().create(UserApi.class)
                .listMyAccepts(info)
                .enqueue(new BaseResponseCallback<MyWorkListResult>() {

                    @Override
                    protected void onNetworkError() {
                        if (view != null) {
                            if (isLoad) {
                                view.onLoadMoreError();
                            } else {
                                view.onRefreshError();
                            }
                        }
                    }

                    @Override
                    protected void onSuccess(Call<MyWorkListResult> call, Response<MyWorkListResult> response) {
                        if (view != null) {
                            MyWorkListResult result = response.body();
                            Log.i("logger", JsonUtils.toJson(result));
                            if (isLoad) {
                                view.onLoadMoreSuccess(result.getData());
                            } else {
                                view.onRefreshSuccess(result.getData());
                            }
                            // A short page ends paging after its rows are delivered, e.g. 12 rows
                            // keeps load-more available and 7 rows calls onNoMoreData.
                            if (result.getData().size() < 12) {
                                view.onNoMoreData();
                            }
                        }
                    }

                    @Override
                    protected void onServiceError(int errcode, String msg) {
                        if (view != null) {
                            if (isLoad) {
                                view.onLoadMoreError();
                            } else {
                                view.onRefreshError();
                            }
                            // Error code 11 also marks the list as exhausted, after the error
                            // callback has already run.
                            if (errcode == 11) {
                                view.onNoMoreData();
                            }
                        }
                    }

                });
    }

}
