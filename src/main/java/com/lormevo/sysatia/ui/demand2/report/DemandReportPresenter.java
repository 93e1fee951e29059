/*
 * Runs DemandReportActivity's two requests through DemandReportModel. loadReportInfo shows
 * loading. On success it shows content and hands the data to the activity; on failure it shows the
 * error view and the message, so onReload can try again. submitReport shows loading, then on
 * success shows a toast and calls onReportSuccess. A failed submit only hides loading and shows
 * the message, which leaves the screen open for another attempt.
 */
package com.lormevo.sysatia.ui.demand2.report;

import com.sysatia.mvp.BasePresenter;
import com.lormevo.sysatia.rx.BaseResponseObserver;
import com.lormevo.sysatia.model.entities.BaseResponseBody;
import com.lormevo.sysatia.model.entities.demand.report.ReportInfo;
import com.sysatia.mvp.IModel;

public class DemandReportPresenter extends BasePresenter {

    public DemandReportPresenter(DemandReportActivity view) {
        super(view);
    }

    @Override
    protected IModel getModel() {
        return createModel();
    }

    protected DemandReportModel createModel() {
        return new DemandReportModel();
    }

    public void loadReportInfo() {
        ((DemandReportActivity) view).showLoading();
        ((DemandReportModel) model).requestReportInfo(new BaseResponseObserver() {
            @Override
            protected void onSuccess(BaseResponseBody body) {
                onReportInfoLoaded((ReportInfo) body);
            }

            @Override
            protected void onFail(String error) {
                ((DemandReportActivity) view).hideLoading();
                ((DemandReportActivity) view).showError();
                ((DemandReportActivity) view).showMessage(error, 2);
            }

            protected void onReportInfoLoaded(ReportInfo reportInfo) {
                ((DemandReportActivity) view).hideLoading();
                ((DemandReportActivity) view).showContent();
                ((DemandReportActivity) view).showReportData(reportInfo.getData());
            }
        });
    }

    /**
     * Arguments go to the model unchanged. reasonIds is the comma-joined string built by the
     * activity.
     */
    public void submitReport(String reasonIds, String flyerId, String userId, String demandId) {
        ((DemandReportActivity) view).showLoading();
        ((DemandReportModel) model).submitReport(reasonIds, flyerId, userId, demandId, new BaseResponseObserver<BaseResponseBody>() {
            @Override
            protected void onSuccess(BaseResponseBody body) {
                ((DemandReportActivity) view).hideLoading();
                ((DemandReportActivity) view).showToast("举报完成");
                ((DemandReportActivity) view).onReportSuccess();
            }

            @Override
            protected void onFail(String error) {
                ((DemandReportActivity) view).hideLoading();
                ((DemandReportActivity) view).showMessage(error, 2);
            }
        });
    }

}
