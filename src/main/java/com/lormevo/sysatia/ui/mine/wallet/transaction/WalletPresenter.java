/*
 * Fetches wallet data for a user id and shows it on the attached WalletView. queryWallet calls
 * showLoading, builds a SampleInfo from the id and enqueues UserApi.drawCash with a
 * WalletQueryResult callback. Each branch checks that the view is still attached before hiding the
 * loader and reporting.
 */
package com.lormevo.sysatia.ui.mine.wallet.transaction;

import android.util.Log;

import com.lormevo.sysatia.api.ApiClient;
import com.lormevo.sysatia.api.UserApi;
import com.lormevo.sysatia.base2.BaseResponseCallback;
import com.lormevo.sysatia.base.rx.presenter.BasePresenter;
import com.lormevo.sysatia.model.entities.payment.WalletQueryResult;
import com.lormevo.sysatia.model.entities.user.SampleInfo;
import com.lormevo.sysatia.util.JsonUtils;

import retrofit2.Call;
import retrofit2.Response;

public class WalletPresenter extends BasePresenter<WalletView> {

    /**
     * 查询钱包信息
     */
    public void queryWallet(String id) {
        // showLoading runs before any check, so a view must be attached when queryWallet is
        // called; only the callbacks test view for null.
        view.showLoading();
        SampleInfo info = new SampleInfo(id);
        ApiClient.getInstance().create(UserApi.class)
                .drawCash(info)
                .enqueue(new BaseResponseCallback<WalletQueryResult>() {
                    @Override
                    protected void onNetworkError() {
                        if (view != null) {
                            view.hideLoading();
                            view.onRequestDone();
                        }
                    }

                    @Override
                    protected void onSuccess(Call<WalletQueryResult> call, Response<WalletQueryResult> response) {
                        if (view != null) {
                            view.hideLoading();
                            WalletQueryResult result = response.body();
                            // The body is logged as JSON under the "logger" tag, and only its data
                            // part, a MoneyInfo, goes to showWallet.
                            Log.i("logger", JsonUtils.toJson(result));
                            view.showWallet(result.getData());
                        }
                    }

                    @Override
                    protected void onServiceError(int code, String message) {
                        if (view != null) {
                            view.hideLoading();
                            view.showError(message);
                        }
                    }
                });
    }

}
