/*
 * Asks the server, through UserApi from ApiClient, for the share content of the given kind and
 * passes the asynchronous reply to the ShareView given at construction: the body on success, the
 * server's message on a service error, and onComplete when the request fails on the network.
 */
package com.lormevo.sysatia.ui.mine.setting.share;

import com.lormevo.sysatia.api.ApiClient;
import com.lormevo.sysatia.api.UserApi;
import com.lormevo.sysatia.base2.BaseResponseCallback;
import com.lormevo.sysatia.model.entities.mine.ShareMsgResult;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Fetches the share content (title, text, link) of one kind, e.g. "Plane", for the view to share.
 */
public class SharePresenter {

    private ShareView view;

    public SharePresenter(ShareView view) {
        this.view = view;
    }

    /**
     * encode goes to getShareInfo unchanged; the view is held with no detach step, so it gets the
     * reply whenever it arrives.
     */
    public void handleShare(String encode) {
        ApiClient.getInstance().create(UserApi.class).getShareInfo(encode)
                .enqueue(new BaseResponseCallback<ShareMsgResult>() {
                    @Override
                    protected void onNetworkError() {
                        view.onComplete();
                    }

                    @Override
                    protected void onSuccess(Call<ShareMsgResult> call, Response<ShareMsgResult> response) {
                        view.showShareMsg(response.body());
                    }

                    @Override
                    protected void onServiceError(int code, String message) {
                        view.showError(message);
                    }
                });
    }
}
