/*
 * Fetches one page of the user's reward list from UserApi.getMyMoney on an IO thread and hands the
 * reply to RewardActivity on the main thread. Response codes 1 and 11 count as data and go to
 * showRefreshData or showMoreData depending on the isRefresh flag; any other code, and any network
 * error, only shows a long message.
 */
package com.lormevo.sysatia.ui.mine.reward;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import com.lormevo.sysatia.model.entities.user.RewardListResponse;
import com.lormevo.sysatia.api.ApiClient;
import com.lormevo.sysatia.api.UserApi;

public class RewardPresenter {
    /**
     * Sent to the server as the page size; RewardActivity also compares each page's length against
     * it to detect the last page.
     */
    public static final int PAGE_SIZE = 10;
    private final RewardActivity activity;

    public RewardPresenter(RewardActivity activity) {
        this.activity = activity;
    }

    public void loadRewardList(String userID, final int page, final boolean
            isRefresh) {
        ApiClient.getInstance().create(UserApi.class).getMyMoney(userID, page, PAGE_SIZE).subscribeOn(Schedulers
                .io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<RewardListResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(RewardListResponse rewardListResponse) {
                handleResponse(rewardListResponse);
            }

            @Override
            public void onError(Throwable e) {
                // Only a message is shown here; no list callback of the activity runs, so its
                // spinners and page number stay as they were.
                activity.showLongMessage("网络异常请稍后重试！");
            }

            @Override
            public void onComplete() {

            }

            public void handleResponse(RewardListResponse rewardListResponse) {
                // Codes 1 and 11 take the same path; the refresh flag captured at call time picks
                // replace or append.
                if (rewardListResponse.getCode() == 1 || rewardListResponse
                        .getCode() ==
                        11) {
                    if (isRefresh) {
                        activity.showRefreshData(rewardListResponse);
                    } else {
                        activity.showMoreData(rewardListResponse);
                    }
                } else {
                    // Any other code shows the server's own message text.
                    activity.showLongMessage(rewardListResponse.getMessage());
                }
            }
        });
    }
}
