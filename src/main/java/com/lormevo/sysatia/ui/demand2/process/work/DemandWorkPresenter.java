/*
 * Sends DemandWorkFragment's finish request through DemandModel. finishDemand shows loading, and
 * the observer then either calls the fragment's onFinishSuccess and posts event code 10007, or
 * shows the server's error message. The inherited view and model are cast on every call, so they
 * must be a DemandWorkFragment and a DemandModel.
 */
package com.lormevo.sysatia.ui.demand2.process.work;

import com.lormevo.sysatia.model.entities.BaseResponseBody;
import com.lormevo.sysatia.model.entities.demand.FinishDemandBody;
import com.sysatia.mvp.BasePresenter;
import com.lormevo.sysatia.rx.BaseResponseObserver;
import com.lormevo.sysatia.ui.demand2.detail.DemandModel;
import com.lormevo.sysatia.util.event.EventBusHelper;
import com.sysatia.mvp.IModel;

public class DemandWorkPresenter extends BasePresenter {

    public static final String TAG = "DemandBiddingPresenter";

    public DemandWorkPresenter(DemandWorkFragment demandWorkFragment) {
        super(demandWorkFragment);
    }

    @Override
    protected IModel getModel() {
        return createModel();
    }

    /**
     * getModel delegates here, so an override must still return a DemandModel for the cast in
     * finishDemand.
     */
    protected DemandModel createModel() {
        return new DemandModel();
    }


    public void finishDemand(FinishDemandBody body) {
        ((DemandWorkFragment) view).showLoading();

        ((DemandModel) model).finishDemand(body, new BaseResponseObserver<BaseResponseBody>() {
            @Override
            protected void onSuccess(BaseResponseBody baseResponseBody) {
                ((DemandWorkFragment) view).hideLoading();
                ((DemandWorkFragment) view).onFinishSuccess();
                // This is posted after onFinishSuccess has asked the host activity to refresh.
                EventBusHelper.postEvent(10007);
            }


            @Override
            protected void onFail(String errorMessage) {
                ((DemandWorkFragment) view).hideLoading();
                ((DemandWorkFragment) view).showMessage(errorMessage, 2);
            }
        });
    }
}
