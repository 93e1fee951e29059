/*
 * Forwards page requests to a model created once per presenter and routes each answer back to
 * UserCenterActivity. The isRefresh flag captured with each request chooses between the refresh
 * and load-more handlers for data and errors. No-more and onDone go to the same activity method in
 * either mode.
 */
package com.lormevo.sysatia.ui.evaluate.usercenter;

import com.lormevo.sysatia.model.entities.demand.UserCenterRespose;

public class UserCenterPresenterImpl implements UserCenterContract.UserCenterPresenter {
    private final UserCenterActivity activity;
    private final UserCenterModelImpl model;

    public UserCenterPresenterImpl(UserCenterActivity activity) {
        this.activity = activity;
        this.model = new UserCenterModelImpl();
    }

    @Override
    public void loadUserCenter(String userId, int pageIndex, final boolean isRefresh) {
        model.loadUserCenter(userId, pageIndex, new UserCenterContract.UserCenterCallback() {
            @Override
            public void onDataLoaded(UserCenterRespose content) {
                if (activity != null) {
                    // isRefresh is captured per call, so overlapping refresh and load-more
                    // requests each report to their own handler.
                    if (isRefresh) {
                        activity.showData(content);
                    } else {
                        activity.showMoreData(content);
                    }
                }
            }

            @Override
            public void onError(String msg) {

                if (activity != null) {
                    if (isRefresh) {
                        activity.showError(msg);
                    } else {
                        activity.showMoreError(msg);
                    }
                }
            }

            @Override
            public void onNoMore() {
                if (activity != null) {
                    // The no-more signal is handled the same way whether the request was a refresh
                    // or a load-more.
                    activity.showNoMore();
                }
            }

            @Override
            public void onDone() {

                if (activity != null) {
                    // HTTP and transport failures are handled the same way in both modes, with no
                    // page rollback.
                    activity.showLoadError();
                }
            }
        });
    }
}
