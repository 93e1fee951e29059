/*
 * Connects TopicFragment to TopicModelImpl. loadNews builds an observer that routes each result by
 * the refresh flag to the fragment's refresh or load-more callbacks and to its status layout;
 * cancelRedPoint only logs its result. attachView must run before any load, since it creates the
 * model.
 */
package com.lormevo.sysatia.ui.main.discover.topic;

import android.util.Log;

import com.lormevo.sysatia.base.rx.BaseObserver;
import com.lormevo.sysatia.model.entities.BaseResponseBody;
import com.lormevo.sysatia.model.entities.discover.NewsListRespose;

public class TopicPresenterImpl implements TopicContract.TopicPresenter<TopicFragment> {

    /**
     * The attached fragment; callbacks report to this field rather than to the view argument,
     * which only supplies context and lifecycle.
     */
    private TopicFragment view;
    private TopicModelImpl model;

    @Override
    public void attachView(TopicFragment view) {
        this.view = view;
        // destroy is what builds the model here, so each attach starts with a fresh
        // TopicModelImpl.
        destroy();
    }

    @Override
    public void destroy() {
        model = new TopicModelImpl();
    }

    @Override
    public void detachView(TopicFragment view) {
        this.view = null;
    }

    @Override
    public void loadNews(TopicFragment view, String userId, String discoverType, int pageIndex, final boolean refresh) {
        model.loadNews(view, userId, discoverType, pageIndex, new BaseObserver<NewsListRespose>(view.getContext(), false) {
            @Override
            protected void onSuccess(NewsListRespose body) {
                handleNewsList(body);
            }

            protected void handleNewsList(NewsListRespose response) {
                // A refresh replaces the list and, if the status layout exists, switches it to
                // content; load more appends instead.
                if (refresh) {
                    TopicPresenterImpl.this.view.onRefreshSuccess(response);
                    if (TopicPresenterImpl.this.view.statusLayout != null) {
                        TopicPresenterImpl.this.view.statusLayout.showContent();
                    }
                } else {
                    TopicPresenterImpl.this.view.onLoadMoreSuccess(response);
                }
            }

            @Override
            protected void onFailure(int code, String msg) {
                super.onFailure(code, msg);

                // On refresh the toast is joined by the status layout's error state; on load more
                // only the toast and page step-back happen.
                if (refresh) {
                    TopicPresenterImpl.this.view.showError(msg);
                    TopicPresenterImpl.this.view.statusLayout.showError();
                } else {
                    TopicPresenterImpl.this.view.showWarning(msg);
                }
            }

            @Override
            public void onUnauthorized() {
                super.onUnauthorized();

                // An unauthorized reply shows the empty state on refresh, or marks the list as
                // having no more pages on load more.
                if (refresh) {
                    TopicPresenterImpl.this.view.statusLayout.showEmpty();
                } else {
                    TopicPresenterImpl.this.view.hideLoading();
                }
            }
        });
    }


    @Override
    public void cancelRedPoint(TopicFragment view, String userID, int newsId) {
        model.cancelRedPoint(view, userID, newsId, new BaseObserver<BaseResponseBody>() {
            @Override
            protected void onSuccess(BaseResponseBody body) {
                Log.d("BaseObserverdevx", "onSuccess: 小红点取消成功");
            }


            @Override
            protected void onFailure(int code, String msg) {
                super.onFailure(code, msg);
                Log.d("BaseObserverdevx", "onSuccess: 小红点取消失败" + code + msg);
            }

        });
    }
}
