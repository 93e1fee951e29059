/*
 * Declares the model, presenter and view roles for a paged topic news list: the presenter forwards
 * view requests to the model with an observer, and results return through the view's callbacks.
 */
package com.lormevo.sysatia.ui.main.discover.topic;

import com.lormevo.sysatia.base.rx.AttachablePresenter;
import com.lormevo.sysatia.base.rx.BaseObserver;
import com.lormevo.sysatia.base.rx.Loadable;
import com.lormevo.sysatia.base.rx.ResponseView;
import com.lormevo.sysatia.model.entities.BaseResponseBody;

public interface TopicContract {

    interface TopicModel<V extends Loadable, B extends BaseResponseBody> {

        void loadNews(V view, String userID, String discoverTopicType, int pageIndex, final BaseObserver<B> observer);

        void cancelRedPoint(V view, String userID, int type, final BaseObserver<BaseResponseBody> observer);

    }

    interface TopicPresenter<V extends Loadable> extends AttachablePresenter<V> {

        /**
         * isRefresh picks which view callbacks get the result: refresh ones that replace the list,
         * or load-more ones that append to it.
         */
        void loadNews(V view, String userID, String discoverType, int pageIndex, boolean isRefresh);

        void cancelRedPoint(V view, String userID, int type);
    }

    interface TopicView<B extends BaseResponseBody> extends Loadable, ResponseView<B> {

    }

}
