/*
 * Performs the topic list and marker-clearing network calls through the shared API client,
 * subscribing the given observer so its callbacks run on the Android main thread.
 */
package com.lormevo.sysatia.ui.main.discover.topic;

import com.lormevo.sysatia.api.ApiClient;
import com.lormevo.sysatia.api.ApiService2;
import com.lormevo.sysatia.base.rx.BaseObserver;
import com.lormevo.sysatia.model.entities.BaseResponseBody;
import com.lormevo.sysatia.model.entities.body.DiscoverListBody;
import com.lormevo.sysatia.model.entities.discover.NewsListRespose;

public class TopicModelImpl implements TopicContract.TopicModel<TopicFragment, NewsListRespose> {


    @Override
    public void loadNews(TopicFragment view, String userID, String discoverTopicType, int pageIndex, final BaseObserver<NewsListRespose> observer) {
        // Page number and a fixed page size of 10 are sent as strings; the fragment's last-page
        // check relies on that same 10.
        DiscoverListBody body = new DiscoverListBody(discoverTopicType, String.valueOf(pageIndex), String.valueOf(10));
        ApiClient.getInstance().create(ApiService2.class)
                .getDiscoverList(body)
                .compose(view.bindToLifecycle())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void cancelRedPoint(TopicFragment view, String userID, int newsId, final BaseObserver<BaseResponseBody> observer) {
        ApiClient.getInstance().create(ApiService2.class)
                .cancelRedPoint(userID, newsId)
                .compose(view.bindToLifecycle())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
