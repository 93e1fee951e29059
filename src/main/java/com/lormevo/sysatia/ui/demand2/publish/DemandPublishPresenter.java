/*
 * Sends a new or edited demand through DemandPublishModel and shows the outcome on
 * DemandPublishActivity. Each call first shows the loading state, then passes a body and an
 * observer to the model, and that observer's callbacks drive the activity afterwards. A publish
 * success records task "4" through TaskScoreModel before it hands the typed response to the
 * activity. An edit success hides loading, finishes the screen with a result and posts event
 * 10005. Both failure paths hide loading and show the error text.
 */
package com.lormevo.sysatia.ui.demand2.publish;

import com.sysatia.mvp.BasePresenter;
import com.lormevo.sysatia.rx.BaseResponseObserver;
import com.lormevo.sysatia.model.entities.BaseResponseBody;
import com.lormevo.sysatia.model.entities.body.demand.publish.DemandEditBody;
import com.lormevo.sysatia.model.entities.body.demand.publish.DemandPublishBody;
import com.lormevo.sysatia.model.entities.demand.publish.DemandPublishResponse;
import com.lormevo.sysatia.util.event.EventBusHelper;
import com.lormevo.sysatia.ui.mine.taskcenter.presenter.TaskScoreModel;
import com.sysatia.common.DebugLog;
import com.sysatia.mvp.IModel;

public class DemandPublishPresenter extends BasePresenter {

    public static final String TAG = "DemandPublishPresenter";

    public DemandPublishPresenter(DemandPublishActivity view) {
        super(view);
    }

    /**
     * The casts of model to DemandPublishModel below depend on this returning that type;
     * createModel is the hook a subclass overrides to supply a different one.
     */
    @Override
    protected IModel getModel() {
        return createModel();
    }

    protected DemandPublishModel createModel() {
        return new DemandPublishModel();
    }

    public void publishDemand(DemandPublishBody body) {
        ((DemandPublishActivity) view).showLoading();
        ((DemandPublishModel) model).publishDemand(body, new BaseResponseObserver() {
            @Override
            protected void onSuccess(BaseResponseBody body) {
                onPublishSuccess((DemandPublishResponse) body);
            }

            @Override
            protected void onFail(String error) {
                ((DemandPublishActivity) view).hideLoading();
                ((DemandPublishActivity) view).showMessage(error, 2);
            }

            // Records task "4" as done first, then passes the typed response to the activity.
            protected void onPublishSuccess(DemandPublishResponse response) {
                TaskScoreModel.taskDone("4");
                ((DemandPublishActivity) view).onPublishSuccess(response);
            }
        });
    }

    public void editDemand(DemandEditBody body){
        ((DemandPublishActivity) view).showLoading();
        ((DemandPublishModel) model).editDemand(body, new BaseResponseObserver<BaseResponseBody>() {
            @Override
            protected void onSuccess(BaseResponseBody body) {
                ((DemandPublishActivity) view).hideLoading();
                ((DemandPublishActivity) view).finishWithResult();
                EventBusHelper.postEvent(10005);
                DebugLog.info(TAG, "onSuccess: 编辑成功");
            }

            @Override
            protected void onFail(String error) {
                ((DemandPublishActivity) view).hideLoading();
                ((DemandPublishActivity) view).showMessage(error, 2);
                DebugLog.error(TAG, "onFail: 编辑失败" + error);
            }
        });
    }

}
