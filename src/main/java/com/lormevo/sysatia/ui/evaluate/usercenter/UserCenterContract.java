/*
 * Defines the user-center screen's roles. The view triggers loadUserCenter, and the presenter
 * passes the page request on to the model. The model answers through UserCenterCallback with
 * loaded data, a server error message, a no-more signal or onDone. isRefresh stays with the
 * presenter, so the model only sees userId and page.
 */
package com.lormevo.sysatia.ui.evaluate.usercenter;

import com.lormevo.sysatia.base.BaseCallback;
import com.lormevo.sysatia.model.entities.demand.UserCenterRespose;

public interface UserCenterContract {
    interface UserCenterPresenter {
        void loadUserCenter(String userId, int pageIndex, boolean isRefresh);
    }

    interface UserCenterView {

        void loadUserCenter(String userId, int pageIndex, boolean isRefresh);

        void showData(UserCenterRespose userCenterRespose);

        void showError(String msg);

        void showMoreData(UserCenterRespose content);

        void showMoreError(String error);

        void showNoMore();

        void showLoadError();
    }

    interface UserCenterModel {
        void loadUserCenter(String userId, int pageIndex, UserCenterCallback callback);
    }

    /**
     * onDone is inherited from BaseCallback; the model uses it for every failure other than these
     * three outcomes.
     */
    interface UserCenterCallback extends BaseCallback {
        void onDataLoaded(UserCenterRespose content);

        void onError(String msg);

        void onNoMore();
    }
}
