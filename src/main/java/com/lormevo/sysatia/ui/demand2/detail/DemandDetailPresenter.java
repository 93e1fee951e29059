/*
 * Drives the demand detail screen for three actions: loading a page of detail data, accepting a
 * demand and cancelling it. Each public method first puts the activity into a loading or progress
 * state, then passes DemandModel a callback. That callback undoes the state and either updates the
 * screen or shows the server's message. Requests go through the model made by createModel, which
 * must therefore be a DemandModel.
 */
package com.lormevo.sysatia.ui.demand2.detail;

import com.sysatia.mvp.BasePresenter;
import com.lormevo.sysatia.rx.BaseResponseObserver;
import com.lormevo.sysatia.model.entities.BaseResponseBody;
import com.lormevo.sysatia.model.entities.demand.detail.DemandDetailInfo;
import com.lormevo.sysatia.ui.mine.taskcenter.presenter.TaskScoreModel;
import com.sysatia.mvp.IModel;
import com.sysatia.common.DebugLog;

/**
 * Every callback casts view to DemandDetailActivity, so this presenter works only with that activity
 * as its view.
 */
public class DemandDetailPresenter extends BasePresenter {
    public static final String TAG = "DemandDetailPresenter";

    public DemandDetailPresenter(DemandDetailActivity v) {
        super(v);
    }

    @Override
    protected IModel createModel() {
        // model is cast to DemandModel in each request, so whatever is created here must be a
        // DemandModel.
        return newDemandModel();
    }

    /**
     * Subclasses can override this to supply another DemandModel; createModel returns whatever it
     * gives.
     */
    protected DemandModel newDemandModel() {
        return new DemandModel();
    }


    /**
     * 请求需求详情
     */
    public void requestDemandDetail(String userId, String demandId, int page) {
        ((DemandDetailActivity) view).showLoading();
        ((DemandModel) model).fetchDemandDetail(userId, demandId, page,
                new BaseResponseObserver<DemandDetailInfo>() {
                    // Content is shown before setDemandData, so the data lands in an already
                    // visible content layout.
                    @Override
                    protected void onSuccess(final DemandDetailInfo bean) {
                        ((DemandDetailActivity) view).showContent();
                        DebugLog.info(TAG, "onSuccess: ");
                        ((DemandDetailActivity) view).setDemandData(bean);
                    }

                    // On failure the loading state is swapped for the error view and the server
                    // message is also shown.
                    @Override
                    protected void onFail(String message) {
                        DebugLog.info(TAG, "onFail: " + message);
                        ((DemandDetailActivity) view).showError();
                        ((DemandDetailActivity) view).showMessage(message, 2);
                    }
                });
    }


    /**
     * 接单
     */
    public void acceptDemand(int type, String flyerId, String taskId) {
        ((DemandDetailActivity) view).showProgress();
        ((DemandModel) model).acceptDemand(type, flyerId, taskId,
                new BaseResponseObserver<BaseResponseBody>() {

                    // Progress is hidden, then the first page is reloaded so the screen shows the
                    // demand's state after acceptance.
                    @Override
                    protected void onSuccess(final BaseResponseBody bean) {
                        ((DemandDetailActivity) view).hideProgress();
                        ((DemandDetailActivity) view).reloadFirstPage();
                        DebugLog.info(TAG, "onSuccess: 接单成功");
                        // Reported only on a successful accept, never on failure.
                        TaskScoreModel.taskDone("5");
                    }

                    // Progress is hidden on both paths, so a failed accept does not leave the
                    // progress indicator on screen.
                    @Override
                    protected void onFail(String message) {
                        DebugLog.info(TAG, "onFail: " + message);
                        ((DemandDetailActivity) view).hideProgress();
                        ((DemandDetailActivity) view).showMessage(message, 2);
                    }
                });

    }

    /**
     * 取消需求
     */
    public void cancelDemand(String userId, String demandId) {
        ((DemandDetailActivity) view).showProgress();
        ((DemandModel) model).cancelDemand(userId, demandId,
                new BaseResponseObserver<BaseResponseBody>() {

                    // Success leaves the screen through onBackPressed; failure keeps it open and
                    // shows the message.
                    @Override
                    protected void onSuccess(final BaseResponseBody bean) {

                        ((DemandDetailActivity) view).hideProgress();
                        DebugLog.info(TAG, "onSuccess: 取消成功");
                        ((DemandDetailActivity) view).onBackPressed();
                    }

                    @Override
                    protected void onFail(String message) {
                        ((DemandDetailActivity) view).hideProgress();
                        ((DemandDetailActivity) view).showMessage(message, 2);
                    }
                });
    }
}
