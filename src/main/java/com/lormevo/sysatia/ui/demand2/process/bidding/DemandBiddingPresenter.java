/*
 * Handles the bidding fragment's network calls through DemandModel: fetching further pages of the
 * demand detail, and choosing a flyer. Each call shows loading first and hides it in both
 * outcomes. Page results go to appendFlyers and a successful choice to notifyBidSuccess. Failures
 * go to showError or showMessage.
 */
package com.lormevo.sysatia.ui.demand2.process.bidding;

import com.sysatia.mvp.BasePresenter;
import com.lormevo.sysatia.rx.BaseResponseObserver;
import com.lormevo.sysatia.model.entities.BaseResponseBody;
import com.lormevo.sysatia.model.entities.demand.detail.DemandDetailInfo;
import com.lormevo.sysatia.ui.demand2.detail.DemandModel;
import com.sysatia.common.DebugLog;
import com.sysatia.mvp.IModel;

public class DemandBiddingPresenter extends BasePresenter {

    public static final String LOG_TAG = "DemandBiddingPresenter";

    @Override
    protected IModel createModel() {
        return createDetailModel();
    }

    public DemandBiddingPresenter(DemandBiddingFragment view) {
        super(view);
    }

    protected DemandModel createDetailModel() {
        return new DemandModel();
    }


    /**
     * Used only for paging. The page number is the fragment's next page, and the result's flyer
     * list is added to the one shown rather than replacing it.
     */
    public void loadDemandDetail(String userId, String taskId, int pagerIndex) {
        ((DemandBiddingFragment) view).showLoading();
        ((DemandModel) model).fetchDemandDetail(userId, taskId, pagerIndex, new BaseResponseObserver() {
            @Override
            protected void onSuccess(BaseResponseBody data) {
                onDetailLoaded((DemandDetailInfo) data);
            }

            protected void onDetailLoaded(DemandDetailInfo detailInfo) {
                ((DemandBiddingFragment) view).hideRefresh();
                ((DemandBiddingFragment) view).hideLoading();
                ((DemandBiddingFragment) view).appendFlyers(detailInfo);
            }

            @Override
            protected void onFail(String msg) {
                DebugLog.info(LOG_TAG, "onFail: " + msg);
                ((DemandBiddingFragment) view).hideLoading();
                ((DemandBiddingFragment) view).showError();

            }
        });
    }

    /**
     * Sends the chosen flyer as an accept of the given type (the fragment always passes 0, choose;
     * a flyer's bid is 1). Success posts event 10006 through the fragment so the activity reloads.
     * Failure shows the server message and leaves the page as it is.
     */
    public void selectFlyer(int costState, String taskId, String flyerId) {
        ((DemandBiddingFragment) view).showLoading();
        ((DemandModel) model).acceptDemand(costState, taskId, flyerId, new BaseResponseObserver<BaseResponseBody>() {
            @Override
            protected void onSuccess(BaseResponseBody data) {
                ((DemandBiddingFragment) view).hideLoading();
                ((DemandBiddingFragment) view).notifyBidSuccess();
                DebugLog.info(LOG_TAG, "onSuccess: 选人成功");
            }

            @Override
            protected void onFail(String msg) {
                DebugLog.info(LOG_TAG, "onFail: " + msg);
                ((DemandBiddingFragment) view).hideLoading();
                ((DemandBiddingFragment) view).showMessage(msg, 2);
            }
        });
    }

}
