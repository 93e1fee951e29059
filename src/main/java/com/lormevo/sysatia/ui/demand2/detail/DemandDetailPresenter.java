package com.lormevo.sysatia.ui.demand2.detail;

import com.lormevo.sysatia.base.mvp.BasePresenter;
import com.lormevo.sysatia.rx.BaseResponseObserver;
import com.lormevo.sysatia.model.entities.BaseResponseBody;
import com.lormevo.sysatia.model.entities.demand.detail.DemandDetailInfo;
import com.sysatia.base.IModel;
import com.sysatia.common.DebugLog;

/**
 * Every callback casts v to DemandDetailActivity, so this presenter works only with that activity
 * as its view.
 */
public class DemandDetailPresenter extends BasePresenter {
    public static final String TAG = "DemandDetailPresenter";

    public DemandDetailPresenter(DemandDetailActivity v) {
        super(v);
    }

    @Override
    protected IModel createModel() {
        // mModel is cast to DemandModel in each request, so whatever is created here must be a
        // DemandModel.
        return newDemandModel();
    }

    /**
     * Separate factory so a subclass can supply a different DemandModel without overriding
     * createModel.
     */
    protected DemandModel newDemandModel() {
        return new DemandModel();
    }


    /**
     * 请求需求详情
     */
    public void requestDemandDetail(String userId, String demandId, int page) {
        ((DemandDetailActivity) v).showLoading();
        ((DemandModel) mModel).fetchDemandDetail(userId, demandId, page,
                new BaseResponseObserver<DemandDetailInfo>() {
                    // showContent runs before setDemandData, so the content state is already
                    // visible when the data is filled in.
                    @Override
                    protected void onSuccess(final DemandDetailInfo bean) {
                        ((DemandDetailActivity) v).showContent();
                        DebugLog.info(TAG, "onSuccess: ");
                        ((DemandDetailActivity) v).setDemandData(bean);
                    }

                    @Override
                    protected void onFail(String message) {
                        // Failure switches to the error state and also shows the server message,
                        // so the user sees both.
                        DebugLog.info(TAG, "onFail: " + message);
                        ((DemandDetailActivity) v).showError();
                        ((DemandDetailActivity) v).showMessage(message, 2);
                    }
                });
    }


    /**
     * 接单
     */
    public void acceptDemand(int type, String flyerId, String taskId) {
        ((DemandDetailActivity) v).showProgress();
        ((DemandModel) mModel).acceptDemand(type, flyerId, taskId,
                new BaseResponseObserver<BaseResponseBody>() {

                    // After accepting, the first page is reloaded from the server rather than
                    // patching the current data locally.
                    @Override
                    protected void onSuccess(final BaseResponseBody bean) {
                        ((DemandDetailActivity) v).hideProgress();
                        ((DemandDetailActivity) v).reloadFirstPage();
                        DebugLog.info(TAG, "onSuccess: 接单成功");
                    }

                    @Override
                    protected void onFail(String message) {
                        DebugLog.info(TAG, "onFail: " + message);
                        ((DemandDetailActivity) v).hideProgress();
                        ((DemandDetailActivity) v).showMessage(message, 2);
                    }
                });

    }

    /**
     * 取消需求
     */
    public void cancelDemand(String userId, String demandId) {
        ((DemandDetailActivity) v).showProgress();
        ((DemandModel) mModel).cancelDemand(userId, demandId,
                new BaseResponseObserver<BaseResponseBody>() {

                    // A successful cancel closes the screen via onBackPressed, since the cancelled
                    // demand no longer needs to be shown.
                    @Override
                    protected void onSuccess(final BaseResponseBody bean) {

                        ((DemandDetailActivity) v).hideProgress();
                        DebugLog.info(TAG, "onSuccess: 取消成功");
                        ((DemandDetailActivity) v).onBackPressed();
                    }

                    @Override
                    protected void onFail(String message) {
                        ((DemandDetailActivity) v).hideProgress();
                        ((DemandDetailActivity) v).showMessage(message, 2);
                    }
                });
    }
}
