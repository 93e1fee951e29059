/*
 * Requests one page of a user's entries, always asking for 10 items, and sorts the reply into the
 * callback's four outcomes. Every response or failure ends in exactly one callback method.
 */
package com.lormevo.sysatia.ui.evaluate.usercenter;

import com.lormevo.sysatia.model.entities.demand.UserCenterRespose;
import com.lormevo.sysatia.api.ApiClient;
import com.lormevo.sysatia.api.demand.DemandApi;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserCenterModelImpl implements UserCenterContract.UserCenterModel {

    @Override
    public void loadUserCenter(String userId, int pageIndex, final UserCenterContract.UserCenterCallback callback) {

        DemandApi demandApi = ApiClient.getInstance().create(DemandApi.class);

        // The page size of 10 matches the activity's rule that a shorter page ends the list.
        demandApi.getUserRequests(userId, pageIndex, 10).enqueue(new Callback<UserCenterRespose>() {
            @Override
            public void onResponse(Call<UserCenterRespose> call, Response<UserCenterRespose> response) {
                // Only HTTP 200 is examined further; any other status ends in onDone, just like a
                // transport failure.
                if (response.code() == 200) {
                    // The body's own code picks the result: 1 delivers the page, 11 reports no
                    // more pages, and any other value forwards the body's message as an error.
                    if (response.body().code == 1) {
                        callback.onDataLoaded(response.body());
                    } else if (response.body().code == 11) {
                        callback.onNoMore();
                    } else {
                        callback.onError(response.body().message);
                    }
                } else {
                    callback.onDone();
                }

            }

            @Override
            public void onFailure(Call<UserCenterRespose> call, Throwable t) {
                callback.onDone();
            }
        });
    }
}
