/*
 * Groups the demand-list screen's roles: a presenter that loads one page, two view roles for
 * showing and paging results, and a data source that fetches one page for a fragment and reports
 * to an observer.
 */
package com.lormevo.sysatia.ui.main.demand;

import com.lormevo.sysatia.base2.Callback;
import com.lormevo.sysatia.base.rx.BaseObserver;
import com.lormevo.sysatia.model.entities.demand.DemandList;

import java.util.List;

public interface DemandContract {
    interface DemandPresenter {
        /**
         * isRefresh picks between replacing the list (refresh) and appending to it (load more).
         */
        void loadDemands(int page, boolean isRefresh);

    }
    interface DemandFetchView extends Callback {
        void showToast(String msg);

        void showDemands(List<DemandList.DataBean> data);

        void fetchData();
    }
    interface DemandView {
        void showLoading();

        void requestDemands(int page, boolean isRefresh);

        void showToast(String msg);

        void onRefreshSuccess(List<DemandList.DataBean> data);

        void onRefreshFailure(String msg);

        void onLoadMoreSuccess(List<DemandList.DataBean> data);

        void onLoadMoreFailure(String msg);
    }
    interface DemandDataSource {
        /**
         * The fragment is passed so the request can be bound to its lifecycle, as
         * DemandRemoteDataSource does.
         */
        void fetchDemands(DemandFragment fragment, int page, BaseObserver<DemandList> demandListBaseObserver);
    }
}
