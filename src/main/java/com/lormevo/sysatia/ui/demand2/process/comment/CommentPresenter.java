/*
 * Sends the two kinds of task review to the server through a DemandModel and drives the
 * DemandCommentFragment around each request. Both submit methods show the loading indicator, hand
 * the body to the model with an observer, and hide the indicator on either outcome. Success posts
 * an event code through EventBusHelper, and failure shows the returned message as a toast. The
 * inherited view and model fields are cast in every callback, so the view passed in must be a
 * DemandCommentFragment and the model must be a DemandModel.
 */
package com.lormevo.sysatia.ui.demand2.process.comment;

import com.sysatia.mvp.BasePresenter;
import com.lormevo.sysatia.rx.BaseResponseObserver;
import com.lormevo.sysatia.model.entities.BaseResponseBody;
import com.lormevo.sysatia.model.entities.body.FlyerCommentBody;
import com.lormevo.sysatia.model.entities.body.PublisherCommentBody;
import com.lormevo.sysatia.ui.demand2.detail.DemandModel;
import com.lormevo.sysatia.util.event.EventBusHelper;
import com.sysatia.mvp.IModel;

public class CommentPresenter extends BasePresenter {
    public static final String TAG = "DemandBiddingPresenter";

    @Override
    protected IModel createModel() {
        // Delegating to createDemandModel lets a subclass supply its own DemandModel, and whatever
        // it returns is cast to DemandModel in both submit methods.
        return createDemandModel();
    }

    public CommentPresenter(DemandCommentFragment view) {
        super(view);
    }

    protected DemandModel createDemandModel() {
        return new DemandModel();
    }

    public void submitPublisherComment(PublisherCommentBody body) {
        ((DemandCommentFragment) view).showLoading();
        ((DemandModel) model).publisherComment(body, new BaseResponseObserver<BaseResponseBody>() {
            @Override
            protected void onSuccess(BaseResponseBody data) {
                ((DemandCommentFragment) CommentPresenter.this.view).hideLoading();
                ((DemandCommentFragment) CommentPresenter.this.view).goBack();
                EventBusHelper.postEvent(10009);
            }

            @Override
            protected void onFail(String msg) {
                ((DemandCommentFragment) CommentPresenter.this.view).hideLoading();
                ((DemandCommentFragment) CommentPresenter.this.view).showToast(msg, 2);
            }
        });
    }

    public void submitFlyerComment(FlyerCommentBody body) {
        ((DemandCommentFragment) view).showLoading();
        ((DemandModel) model).flyerComment(body, new BaseResponseObserver<BaseResponseBody>() {
            @Override
            protected void onSuccess(BaseResponseBody data) {
                ((DemandCommentFragment) CommentPresenter.this.view).hideLoading();
                // Unlike the publisher path, success here only hides the loading indicator and
                // posts 10008, and the fragment stays open.
                EventBusHelper.postEvent(10008);
            }

            @Override
            protected void onFail(String msg) {
                ((DemandCommentFragment) CommentPresenter.this.view).hideLoading();
                ((DemandCommentFragment) CommentPresenter.this.view).showToast(msg, 2);
            }
        });
    }
}
