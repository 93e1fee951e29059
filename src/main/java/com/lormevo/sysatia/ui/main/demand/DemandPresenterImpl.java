/*
 * Presenter for the demand list. Each load sends one page request through DemandRemoteDataSource
 * and routes the result back to DemandFragment, choosing the refresh or load-more callbacks by
 * isRefresh. An unauthorized response stops the list's spinner and marks all data as loaded.
 */
package com.lormevo.sysatia.ui.main.demand;

import com.lormevo.sysatia.base.rx.BaseObserver;
import com.lormevo.sysatia.model.entities.BaseResponseBody;
import com.lormevo.sysatia.model.entities.demand.DemandList;

public class DemandPresenterImpl implements DemandContract.DemandPresenter {

    private final DemandFragment view;
    private final DemandRemoteDataSource model;

    public DemandPresenterImpl(DemandFragment view) {
        this.view = view;
        this.model = new DemandRemoteDataSource();
    }

    @Override
    public void loadDemands(int page, final boolean isRefresh) {
        model.fetchDemands(view, page, new BaseObserver() {
            @Override
            protected void onSuccess(BaseResponseBody baseResponse) {
                // The cast assumes the data source delivers a DemandList; any other body type
                // throws ClassCastException.
                handleResult((DemandList) baseResponse);
            }

            protected void handleResult(DemandList demandList) {
                if (isRefresh) {
                    view.onRefreshSuccess(demandList.getData());
                } else {
                    view.onLoadMoreSuccess(demandList.getData());
                }

            }

            @Override
            protected void onFailure(int code, String msg) {
                // Base failure handling runs first. Then the fragment steps its page back and
                // shows the error.
                super.onFailure(code, msg);
                if (isRefresh) {
                    view.onRefreshFailure(msg);
                } else {
                    view.onLoadMoreFailure(msg);
                }
            }

            @Override
            public void onUnauthorized() {
                super.onUnauthorized();
                    if (isRefresh) {
                        view.xRecyclerView.refreshComplete();
                        view.onAllDataLoaded();
                    } else {
                        view.xRecyclerView.loadMoreComplete();
                        view.onAllDataLoaded();
                    }
                }
        });
    }
}
