/*
 * Wraps the two report network calls used by DemandReportPresenter: fetching the list of reasons
 * and inserting a report. Both build a ReportApi client from the shared ApiClient. Each composes
 * the call with the lifecycle transformer bound to this model and then subscribes the presenter's
 * observer.
 */
package com.lormevo.sysatia.ui.demand2.report;

import com.lormevo.sysatia.api.report.ReportApi;
import com.lormevo.sysatia.rx.BaseResponseObserver;
import com.lormevo.sysatia.rx.RxBase;
import com.lormevo.sysatia.rx.RxTransformers;
import com.lormevo.sysatia.model.entities.BaseResponseBody;
import com.lormevo.sysatia.model.entities.body.demand.report.ReportBody;
import com.lormevo.sysatia.model.entities.demand.report.ReportInfo;
import com.lormevo.sysatia.api.ApiClient;

public class DemandReportModel extends RxBase {
    public void requestReportInfo(BaseResponseObserver<ReportInfo> observer) {
        ApiClient.getInstance()
                .create(ReportApi.class)
                .fetchReportMap()
                .compose(RxTransformers.<ReportInfo>composeWithLifecycle(this))
                .subscribe(observer);
    }

    /**
     * The arguments must stay in ReportBody's constructor order: reason ids, flyer id, user id,
     * demand id.
     */
    public void submitReport(String reasonIds, String flyerId, String userId, String demandId, BaseResponseObserver<BaseResponseBody> observer) {
        ApiClient.getInstance()
                .create(ReportApi.class)
                .insertReport(new ReportBody(reasonIds, flyerId, userId, demandId))
                .compose(RxTransformers.<BaseResponseBody>composeWithLifecycle(this))
                .subscribe(observer);
    }
}
