/*
 * Loads pages of system notices for a user and reports them to a paged list view. The isLoadMore
 * flag chooses between the refresh and load-more callbacks for both data and errors, so the view
 * can replace or append its list. A page with fewer than twelve entries, or service error code 11,
 * also tells the view that no more pages exist. Every callback does nothing when no view is
 * attached.
 */
package com.lormevo.sysatia.ui.mine.news.presenter;

import com.lormevo.sysatia.base2.BaseResponseCallback;
import com.lormevo.sysatia.base.rx.presenter.BasePresenter;
import com.lormevo.sysatia.base.rx.view.PagedListView;
import com.lormevo.sysatia.model.entities.mine.SystemNewsResult;
import com.lormevo.sysatia.api.ApiClient;
import com.lormevo.sysatia.api.UserApi;

import retrofit2.Call;
import retrofit2.Response;

public class SystemNewsPresenter extends BasePresenter<PagedListView<SystemNewsResult.DataBean>> {

    public void loadSystemNews(String userId, int pageNum, final boolean isLoadMore) {
        // The page size sent to the server and compared with the number of entries returned.
        final int pageSize = 12;
        ApiClient.getInstance().create(UserApi.class)
                .listNotices(userId, pageNum, pageSize).enqueue(new BaseResponseCallback<SystemNewsResult>() {
            @Override
            protected void onNetworkError() {
                if (view != null) {
                    if (isLoadMore) {
                        view.onLoadMoreError();
                    } else {
                        view.onRefreshError();
                    }
                }
            }

            @Override
            protected void onSuccess(Call<SystemNewsResult> call, Response<SystemNewsResult> response) {
                if (view != null) {
                    SystemNewsResult result = response.body();
                    if (isLoadMore) {
                        view.onLoadMoreSuccess(result.getData());
                    } else {
                        view.onRefreshSuccess(result.getData());
                    }
                    // Example: a first page of 12 entries leaves load-more enabled, while a page
                    // of 4 is shown and then closes paging.
                    if ( result.getData().size() < pageSize) {
                        view.onNoMoreData();
                    }
                }
            }

            @Override
            protected void onServiceError(int errorCode, String errorMsg) {
                if (view != null) {
                    if (isLoadMore) {
                        view.onLoadMoreError();
                    } else {
                        view.onRefreshError();
                    }
                    if (errorCode == 11) {
                        view.onNoMoreData();
                    }
                }
            }
        });
    }
}
