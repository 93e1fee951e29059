/*
 * Loads pages of comments addressed to a user and submits replies, reporting each outcome to a
 * CommentAtView. loadCommentAt sends results to the refresh or the load-more callbacks depending
 * on isLoadMore, so the view can replace or append its list, and it signals the end of the list
 * when a page comes back short. submitReply shows loading first and calls hideLoading in every
 * callback before the result or error is shown. Each callback checks that a view is still
 * attached, because the requests finish asynchronously.
 */
package com.lormevo.sysatia.ui.mine.news.presenter;

import android.util.Log;

import com.lormevo.sysatia.base2.BaseResponseCallback;
import com.lormevo.sysatia.base.rx.presenter.BasePresenter;
import com.lormevo.sysatia.model.entities.BaseResponseBody;
import com.lormevo.sysatia.model.entities.mine.CommentAtResult;
import com.lormevo.sysatia.api.ApiClient;
import com.lormevo.sysatia.api.UserApi;
import com.lormevo.sysatia.util.JsonUtils;

import retrofit2.Call;
import retrofit2.Response;

public class CommentAtPresenter extends BasePresenter<CommentAtView> {

    public void loadCommentAt(String userId, int pageNum, final boolean isLoadMore) {
        // The page size sent to the server, and also the threshold used to detect the last page.
        final int pageSize = 12;
        ApiClient.getInstance().create(UserApi.class)
                .listMyReplies(userId, pageNum, pageSize).enqueue(new BaseResponseCallback<CommentAtResult>() {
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
            protected void onSuccess(Call<CommentAtResult> call, Response<CommentAtResult> response) {
                CommentAtResult result = response.body();
                Log.i("logger", JsonUtils.toJson(result));
                if (view != null) {
                    if (isLoadMore) {
                        view.onLoadMoreSuccess(result.getData());
                    } else {
                        view.onRefreshSuccess(result.getData());
                    }
                    // A page shorter than pageSize means there is nothing further. For example, 7
                    // items on page 3 are still delivered and then onNoMoreData follows. Exactly
                    // 12 items leaves paging open, so the next load may return an empty page.
                    if (result.getData().size() < pageSize) {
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
                    // After the error is reported, service error code 11 is treated as the end of
                    // the list, so the view stops offering further loads.
                    if (errorCode == 11) {
                        view.onNoMoreData();
                    }
                }
            }
        });
    }

    public void submitReply(String id, String content, String toId, String userId, String writerId) {
        // Loading is shown before the request is enqueued, and each of the three callbacks below
        // hides it first.
        if (view != null) {
            view.showLoading();
        }
        ApiClient.getInstance().create(UserApi.class)
                .addMessage(id, content, toId, userId, writerId).enqueue(new BaseResponseCallback<BaseResponseBody>() {
            @Override
            protected void onNetworkError() {
                if (view != null) {
                    view.hideLoading();
                    view.showNetworkError();
                }
            }
            @Override
            protected void onSuccess(Call<BaseResponseBody> call, Response<BaseResponseBody> response) {
                if (view != null) {
                    view.hideLoading();
                    view.showData(response.body());
                }
            }
            @Override
            protected void onServiceError(int errorCode, String errorMsg) {
                if (view != null) {
                    view.hideLoading();
                    view.showError(errorMsg);
                }
            }
        });
    }
}
