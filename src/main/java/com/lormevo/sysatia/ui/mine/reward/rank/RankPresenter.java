/*
 * Requests the user's ranking from UserApi.getMySort on an IO thread and delivers the reply to
 * RankActivity on the main thread. Codes 1 and 11 both go to showRefreshData; any other code shows
 * the server's message and a network error shows a fixed message, with no list callback in either
 * case.
 */
package com.lormevo.sysatia.ui.mine.reward.rank;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import com.lormevo.sysatia.model.entities.mine.RankResponse;
import com.lormevo.sysatia.api.ApiClient;
import com.lormevo.sysatia.api.UserApi;

public class RankPresenter {

    private final RankActivity activity;

    public RankPresenter(RankActivity activity) {
        this.activity = activity;
    }

    public void loadRankList(String userId) {
        ApiClient.getInstance().create(UserApi.class).getMySort(userId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RankResponse>() {
                    @Override
                    public void onNext(RankResponse rankResponse) {
                        handleResposne(rankResponse);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    public void handleResposne(RankResponse rankResponse) {
                        // Codes 1 and 11 are handled the same way, as a full replacement of the
                        // ranking.
                        if (rankResponse.getCode() == 1) {
                            activity.showRefreshData(rankResponse);
                        } else if (rankResponse.getCode() == 11) {
                            activity.showRefreshData(rankResponse);
                        } else {
                            activity.showLongMessage(rankResponse.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The activity's onError is not called, so its list keeps its current
                        // refresh state and only the message appears.
                        activity.showLongMessage("网络异常，请稍后重试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
