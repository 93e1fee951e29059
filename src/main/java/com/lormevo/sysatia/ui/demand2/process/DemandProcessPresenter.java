/*
 * Loads a demand's detail for DemandProcessActivity and sends freeze-fee requests through
 * DemandModel, reporting results back to the activity. A loaded detail goes to showDemandDetail,
 * which picks the stage fragment. A successful freeze posts an event that makes the activity
 * reload, so both paths end in showDemandDetail.
 */
package com.lormevo.sysatia.ui.demand2.process;

import com.sysatia.mvp.BasePresenter;
import com.lormevo.sysatia.rx.BaseResponseObserver;
import com.lormevo.sysatia.model.entities.BaseResponseBody;
import com.lormevo.sysatia.model.entities.body.FreezeMoneyBody;
import com.lormevo.sysatia.model.entities.demand.detail.DemandDetailInfo;
import com.lormevo.sysatia.ui.demand2.detail.DemandModel;
import com.lormevo.sysatia.util.event.EventBusHelper;
import com.sysatia.common.DebugLog;
import com.sysatia.mvp.IModel;

public class DemandProcessPresenter extends BasePresenter {

    public static final String LOG_TAG = "DemandProcessPresenter";

    @Override
    protected IModel createModel() {
        return createDetailModel();
    }

    public DemandProcessPresenter(DemandProcessActivity view) {
        super(view);
    }

    protected DemandModel createDetailModel() {
        return new DemandModel();
    }


    /**
     * Shows loading before the request. On success it hides loading and passes the detail to
     * showDemandDetail. On failure it shows the message as type 2 plus the activity's error view,
     * from which onReload retries.
     */
    public void loadDemandDetail(String userId, String taskId, int pagerIndex) {
        ((DemandProcessActivity) view).showLoading();
        ((DemandModel) model).fetchDemandDetail(userId, taskId, pagerIndex, new BaseResponseObserver() {
            @Override
            protected void onSuccess(BaseResponseBody data) {
                // This relies on the model delivering a DemandDetailInfo; any other body throws
                // ClassCastException at this cast.
                onDetailLoaded((DemandDetailInfo) data);
            }

            protected void onDetailLoaded(DemandDetailInfo detailInfo) {
                ((DemandProcessActivity) view).hideLoading();
                ((DemandProcessActivity) view).showDemandDetail(detailInfo);
            }

            @Override
            protected void onFail(String msg) {
                DebugLog.info(LOG_TAG, "onFail: " + msg);
                ((DemandProcessActivity) view).showMessage(msg, 2);
                ((DemandProcessActivity) view).showError();
            }
        });
    }

    /**
     * Freezes the work fee of the demand (ui/dialog/DemandProblemDialog). Success posts event
     * 10010, on which the activity reloads; failure shows the server message.
     */
    public void freezeMoney(String demandId, String userId) {
        ((DemandModel) model).freezeMoney(new FreezeMoneyBody(userId, demandId), new BaseResponseObserver<BaseResponseBody>() {
            @Override
            protected void onSuccess(BaseResponseBody data) {
                ((DemandProcessActivity) view).showMessage("冻结成功", 1);
                EventBusHelper.postEvent(10010);
            }

            @Override
            protected void onFail(String msg) {
                ((DemandProcessActivity) view).showMessage(msg, 2);
            }
        });
    }
}
