/*
 * Requests one page of the user's published tasks through UserApi.listMyReleases and turns the
 * HTTP status and the body's code into PagedListView callbacks. It reads the raw Retrofit Callback
 * itself. Body code 1 delivers the data, code 11 means no more data, and any other code is an
 * error. Requests that fail without a response go to onFailure. isLoad selects between load-more
 * and refresh callbacks throughout, and every callback is skipped when no view is attached.
 */
package com.lormevo.sysatia.ui.mine.order.presenter;

import android.util.Log;

import com.lormevo.sysatia.base.rx.presenter.BasePresenter;
import com.lormevo.sysatia.base.rx.view.PagedListView;
import com.lormevo.sysatia.model.entities.mine.MyWorkListInfo;
import com.lormevo.sysatia.model.entities.mine.PublishListResult;
import com.lormevo.sysatia.api.ApiClient;
import com.lormevo.sysatia.api.UserApi;
import com.lormevo.sysatia.util.JsonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PublishListPresenter extends BasePresenter<PagedListView<PublishListResult.DataBean>> {
    public void requestPublishList(String userId, int pageIndex, final boolean isLoad){
        MyWorkListInfo info = new MyWorkListInfo();
        info.setUserId(userId);
        info.setPageIndex(pageIndex+"");
        // 12 rows per page; the refresh branch treats fewer than 12 rows as the last page.
        info.setPageSize("12");
        ApiClient.getInstance().create(UserApi.class)
                .listMyReleases(info)
                .enqueue(new Callback<PublishListResult>() {
                    @Override
                    public void onResponse(Call<PublishListResult> call, Response<PublishListResult> response) {
                        if (view != null){
                            // Only HTTP 200 bodies are read. Any other status reports
                            // the error callback that matches the request type.
                            if (response.code() == 200){
                                PublishListResult result = response.body();
                                Log.i("logger", JsonUtils.toJson(result));
                                if (isLoad) {
                                    if (result.getCode() == 1) {
                                        // Load-more delivers the page without checking its size,
                                        // so only an empty page or code 11 ends paging on this
                                        // path.
                                        view.onLoadMoreSuccess(result.getData());
                                    } else if (result.getCode() == 11){
                                        // Code 11 on load-more only marks the list as exhausted;
                                        // no load-more callback runs.
                                        view.onNoMoreData();
                                    }else{
                                        view.onLoadMoreError();
                                    }
                                }else {
                                    if (result.getCode() == 1) {
                                        view.onRefreshSuccess(result.getData());
                                        // A null list or fewer than 12 rows ends paging, e.g. 5
                                        // rows on page 1 leaves no load-more.
                                        if (result.getData() == null || result.getData().size() < 12) {
                                            view.onNoMoreData();
                                        }
                                    } else if (result.getCode() == 11){
                                        // Code 11 on refresh marks the list as exhausted without
                                        // calling any refresh callback.
                                        view.onNoMoreData();
                                    }  else{
                                        view.onRefreshError();
                                    }
                                }
                            } else {
                                if (isLoad) {
                                    view.onLoadMoreError();
                                } else {
                                    view.onRefreshError();
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<PublishListResult> call, Throwable t) {
                        if (view != null) {
                            if (isLoad) {
                                view.onLoadMoreError();
                            } else {
                                view.onRefreshError();
                            }
                        }
                    }
                });
    }
}
