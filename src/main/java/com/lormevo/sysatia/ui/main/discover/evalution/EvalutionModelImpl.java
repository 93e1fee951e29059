/*
 * Performs the three network calls of the evaluation screen through an ApiService2 created from
 * the shared ApiClient. Each request is tied to the activity's lifecycle, runs on the io
 * scheduler, and delivers its result to the given BaseObserver on the Android main thread. Because
 * of that, observers can touch views directly. The methods return nothing, so callers learn the
 * outcome only through the observer.
 */
package com.lormevo.sysatia.ui.main.discover.evalution;

import com.lormevo.sysatia.api.ApiClient;
import com.lormevo.sysatia.api.ApiService2;
import com.lormevo.sysatia.base.rx.BaseObserver;
import com.lormevo.sysatia.model.entities.BaseResponseBody;
import com.lormevo.sysatia.model.entities.discover.DiscoverEvalutionList;

public class EvalutionModelImpl implements DiscoverEvalutionContract.EvalutionModel<DiscoverEvalutionActivity> {
    @Override
    public void getEvalutions(DiscoverEvalutionActivity view, String newsId, int pageIndex, int pageSize, BaseObserver<DiscoverEvalutionList> observer) {
        // bindToLifecycle ends the request when the activity reaches the matching lifecycle event,
        // so a result does not arrive at a screen that is closing.
        ApiClient.getInstance().create(ApiService2.class)
                .getEvalutions(newsId,pageIndex,pageSize)
                .compose(view.bindToLifecycle())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void postComment(DiscoverEvalutionActivity view, String userId, String newsId, String content, BaseObserver<BaseResponseBody> observer) {
        ApiClient.getInstance().create(ApiService2.class)
                .postCommentEvalutions(userId,newsId,content)
                .compose(view.bindToLifecycle())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void postReply(DiscoverEvalutionActivity view, String userId, String evalutionId, String toUserId, String evalutionContent, String content, BaseObserver<BaseResponseBody> observer) {
        // newsId is not sent; the reply is identified by the evaluation id and the target user.
        ApiClient.getInstance().create(ApiService2.class)
                .postReplyEvalution(userId,evalutionId,toUserId,evalutionContent,content)
                .compose(view.bindToLifecycle())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
