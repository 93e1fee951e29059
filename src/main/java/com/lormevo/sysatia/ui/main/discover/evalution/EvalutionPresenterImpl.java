/*
 * Connects the evaluation activity to EvalutionModelImpl and turns network results into view
 * updates. attachView stores the activity and creates the model. Every load, comment and reply
 * uses that stored view, so attachView must run before any request, and detachView clears the view
 * in onDestroy. Loads route their results to the refresh or load-more callbacks according to the
 * refresh flag. After a comment succeeds, the presenter fetches the newest single item and inserts
 * it at the top. After a reply succeeds, it refetches the replied item as a one-item page and
 * replaces that item in place.
 */
package com.lormevo.sysatia.ui.main.discover.evalution;

import android.util.Log;

import com.lormevo.sysatia.R;
import com.lormevo.sysatia.base.rx.BaseObserver;
import com.lormevo.sysatia.model.entities.BaseResponseBody;
import com.lormevo.sysatia.model.entities.discover.DiscoverEvalutionList;
import com.lormevo.sysatia.util.ResourceUtils;

import java.util.List;

public class EvalutionPresenterImpl implements DiscoverEvalutionContract.EvalutionPresenter {

    private DiscoverEvalutionActivity view;
    private EvalutionModelImpl model;

    @Override
    public void attachView(DiscoverEvalutionActivity view) {
        this.view = view;
        // destroy here only builds a new model, so attaching again also replaces the model.
        destroy();
    }

    @Override
    public void destroy() {
        model = new EvalutionModelImpl();
    }

    @Override
    public void detachView(DiscoverEvalutionActivity view) {
        // Requests still open are cut off by the lifecycle binding in the model, not here.
        this.view = null;
    }

    @Override
    public void loadEvalutions(String newsId, int pageIndex, int pageSize, final boolean refresh) {
        // The observer is raw, so onSuccess receives a BaseResponseBody and casts it to
        // DiscoverEvalutionList. refresh is final so the callbacks can read it.
        model.getEvalutions(view, newsId, pageIndex, pageSize, new BaseObserver() {
            @Override
            protected void onSuccess(BaseResponseBody response) {
                handleEvalutionList((DiscoverEvalutionList) response);
            }

            protected void handleEvalutionList(DiscoverEvalutionList response) {
                Log.d("BaseObserverpxvx", "onSuccess: " + response.toString());
                if (refresh) {
                    view.onRefreshSuccess(response);
                } else {
                    view.onLoadMoreSuccess(response);
                }

            }

            @Override
            protected void onFailure(int errorCode, String errorMsg) {
                super.onFailure(errorCode, errorMsg);
                // A failed refresh goes to showError, which restores the earlier page number. A
                // failed load-more goes to showWarning, which steps the page number back.
                if (refresh) {
                    view.showError(errorMsg);
                } else {
                    view.showWarning(errorMsg);
                }

            }

            @Override
            public void onUnauthorized() {
                super.onUnauthorized();
                // An unauthorized response switches off load-more.
                view.hideLoading();
            }
        });
    }

    @Override
    public void sendComment(String userId, final String newsId, final String content) {
        model.postComment(view, userId, newsId, content, new BaseObserver<BaseResponseBody>(view, true) {
            @Override
            protected void onSuccess(BaseResponseBody response) {
                Log.d("BaseObserverpxvx", "onSuccess: 评论文章成功");
                //重新获取最新数据
                model.getEvalutions(view, newsId, 1, 1, new BaseObserver() {
                    @Override
                    protected void onSuccess(BaseResponseBody response) {
                        handleEvalutionList((DiscoverEvalutionList) response);
                    }

                    protected void handleEvalutionList(DiscoverEvalutionList response) {
                        // The page requested was page 1 with size 1, so it holds just the newest
                        // evaluation, which is inserted at index 0.
                        view.adapter.insertTopItems(0, response.getData());
                        view.xRecyclerView.scrollToPosition(1);
                    }

                    @Override
                    protected void onFailure(int errorCode, String errorMsg) {
                        super.onFailure(errorCode, errorMsg);
                        view.showToast(errorMsg, 2);

                    }
                });

            }

            @Override
            protected void onFailure(int errorCode, String errorMsg) {
                super.onFailure(errorCode, errorMsg);
                view.showToast(errorMsg, 2);
                Log.d("BaseObserverpxvx", "onFail: 评论文章" + errorCode+errorMsg);
            }
        });
    }

    @Override
    public void sendReply(String userId, final String newsId, String evalutionId, String toUserId, String evalutionContent, String content) {
        model.postReply(view, userId, evalutionId, toUserId, evalutionContent, content, new BaseObserver<BaseResponseBody>(view, true) {
            @Override
            protected void onSuccess(BaseResponseBody response) {
                Log.d("BaseObserverpxvx", "onSuccess: 回复他人成功");
                //重置列表
                final int position = view.adapter.selectedPosition;
                view.resetList();
                // The selected row is used as a page number with a page size of 1, so page
                // position + 1 holds exactly that row. For example, selected position 4 requests
                // page 5 of size 1, whose single item then replaces items[4].
                model.getEvalutions(view, newsId, position + 1, 1, new BaseObserver() {
                    @Override
                    protected void onSuccess(BaseResponseBody response) {
                        handleEvalutionList((DiscoverEvalutionList) response);
                    }

                    protected void handleEvalutionList(DiscoverEvalutionList response) {
                        Log.d("BaseObserverpxvx", "onSuccess: 刷新数据"+position);

                        List list = response.getData();

                        // An empty or null page leaves the list untouched and shows a
                        // refresh-failed toast. Otherwise the row is replaced in place, and
                        // notifyDataSetChanged redraws every row.
                        if (list != null && list.size() > 0) {
                            ((List) view.adapter.items).set(position,list.get(0));
                            view.adapter.notifyDataSetChanged();
                            view.xRecyclerView.scrollToPosition(position);
                        }else {
                            view.showToast(ResourceUtils.getString(R.string.error_refresh_fail), 2);
                        }

                    }

                });
            }

            @Override
            protected void onFailure(int errorCode, String errorMsg) {
                super.onFailure(errorCode, errorMsg);
                view.showToast(errorMsg, 2);
                Log.d("BaseObserverpxvx", "onFail: 回复他人" + errorCode+errorMsg);
            }
        });
    }
}
