/*
 * Declares the presenter, view and model roles of the evaluation screen. The presenter attaches to
 * the concrete DiscoverEvalutionActivity. The view combines loading control with responses that
 * carry a DiscoverEvalutionList. The model methods take the view plus a BaseObserver, so results
 * come back through the observer rather than as return values.
 */
package com.lormevo.sysatia.ui.main.discover.evalution;

import com.lormevo.sysatia.base.rx.AttachablePresenter;
import com.lormevo.sysatia.base.rx.BaseObserver;
import com.lormevo.sysatia.base.rx.Loadable;
import com.lormevo.sysatia.base.rx.ResponseView;
import com.lormevo.sysatia.model.entities.BaseResponseBody;
import com.lormevo.sysatia.model.entities.discover.DiscoverEvalutionList;

public interface DiscoverEvalutionContract {


    interface EvalutionPresenter extends AttachablePresenter<DiscoverEvalutionActivity> {

        /**
         * isRefresh decides which view callback receives the page: the refresh path or the
         * load-more path.
         */
        void loadEvalutions(String newsId, int pageIndex, int pageSize, boolean isRefresh);

        void sendComment(String userId, String newsId, String content);


        void sendReply(String userId, String newsId, String evalutionId, String toUserId, String evalutionContent, String content);


    }

    interface EvalutionView extends Loadable, ResponseView<DiscoverEvalutionList> {

    }

    interface EvalutionModel<T extends Loadable> {

        void getEvalutions(T view, String newsId, int pageIndex, int pageSize, BaseObserver<DiscoverEvalutionList> observer);

        void postComment(T view, String userId, String newsId, String content, BaseObserver<BaseResponseBody> observer);


        /**
         * Unlike postComment, this takes no newsId; the presenter holds newsId only to reload the
         * replied item afterwards.
         */
        void postReply(T view, String userId, String evalutionId, String toUserId, String evalutionContent, String content, BaseObserver<BaseResponseBody> observer);


    }
}
