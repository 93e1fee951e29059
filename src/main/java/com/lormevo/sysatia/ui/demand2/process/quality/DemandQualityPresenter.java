/*
 * Runs the quality-stage actions for DemandQualityFragment through DemandModel. freezeMoney calls
 * the model's freezeMoney, and transferWorkFee calls its publisherFinishDemand. Each shows loading
 * first. On success it hides loading, shows a fixed message with level 1 and posts an event code.
 * On failure it shows the server's message with level 2. The inherited view and model are cast to
 * DemandQualityFragment and DemandModel on every call, so the presenter must be built with that
 * fragment.
 */
package com.lormevo.sysatia.ui.demand2.process.quality;

import com.lormevo.sysatia.model.entities.BaseResponseBody;
import com.lormevo.sysatia.model.entities.body.FreezeMoneyBody;
import com.sysatia.mvp.BasePresenter;
import com.lormevo.sysatia.rx.BaseResponseObserver;
import com.lormevo.sysatia.ui.demand2.detail.DemandModel;
import com.lormevo.sysatia.util.event.EventBusHelper;
import com.sysatia.mvp.IModel;

public class DemandQualityPresenter extends BasePresenter {

    public static final String TAG = "DemandBiddingPresenter";

    public DemandQualityPresenter(DemandQualityFragment demandWorkFragment) {
        super(demandWorkFragment);
    }

    @Override
    protected IModel getModel() {
        return createModel();
    }

    /**
     * getModel delegates here, so an override must still return a DemandModel, or the casts in
     * both request methods fail.
     */
    protected DemandModel createModel() {
        return new DemandModel();
    }


    public void freezeMoney(FreezeMoneyBody body) {
        ((DemandQualityFragment) view).showLoading();

        ((DemandModel) model).freezeMoney(body, new BaseResponseObserver<BaseResponseBody>() {
            @Override
            protected void onSuccess(BaseResponseBody baseResponseBody) {
                ((DemandQualityFragment) view).hideLoading();
                ((DemandQualityFragment) view).showMessage("冻结成功", 1);
                // The event code 10010 is posted only after loading is hidden and the success
                // message is shown, and never on failure.
                EventBusHelper.postEvent(10010);
            }

            @Override
            protected void onFail(String errorMessage) {
                ((DemandQualityFragment) view).hideLoading();
                ((DemandQualityFragment) view).showMessage(errorMessage, 2);
            }
        });

    }

    /**
     * Despite its name, this sends the user and demand ids to the model's publisherFinishDemand. A
     * success posts 10011 instead of 10010.
     */
    public void transferWorkFee(String userId, String demandId) {
        ((DemandQualityFragment) view).showLoading();

        ((DemandModel) model).publisherFinishDemand(userId, demandId, new BaseResponseObserver<BaseResponseBody>() {

            @Override
            protected void onSuccess(BaseResponseBody baseResponseBody) {
                ((DemandQualityFragment) view).hideLoading();
                ((DemandQualityFragment) view).showMessage("作业金已到飞手账户", 1);
                EventBusHelper.postEvent(10011);
            }

            @Override
            protected void onFail(String errorMessage) {
                ((DemandQualityFragment) view).hideLoading();
                ((DemandQualityFragment) view).showMessage(errorMessage, 2);
            }
        });
    }
}
