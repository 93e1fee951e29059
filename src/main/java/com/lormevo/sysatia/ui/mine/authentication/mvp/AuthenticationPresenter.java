/*
 * Sends three kinds of authentication requests through Retrofit's enqueue and reports each outcome
 * to an AuthenticationView. Every response callback splits into a network error, a success and a
 * service error. Each branch hides the view's busy state and then shows a message or moves on. The
 * view is passed in the constructor and held for the presenter's life, so each callback writes to
 * that same instance. It is never null-checked, so a callback that fires after the screen goes
 * away still calls into it.
 */
package com.lormevo.sysatia.ui.mine.authentication.mvp;

import com.lormevo.sysatia.api.ApiClient;
import com.lormevo.sysatia.api.UserApi;
import com.lormevo.sysatia.base2.BaseResponseCallback;
import com.lormevo.sysatia.model.entities.BaseResponseBody;
import com.lormevo.sysatia.model.entities.mine.AuthenticationInfo;
import com.lormevo.sysatia.model.entities.mine.AuthenticationResult;
import com.lormevo.sysatia.model.entities.user.AutehOthersResult;
import com.lormevo.sysatia.model.entities.user.AuthenOthersInfo;
import com.lormevo.sysatia.model.entities.user.FlyerAuthenInfo;
import com.lormevo.sysatia.util.event.EventBusHelper;

import retrofit2.Call;
import retrofit2.Response;

public class AuthenticationPresenter {
    private AuthenticationView view;

    /**
     * The view must be non-null, because every callback dereferences it without a check.
     */
    public AuthenticationPresenter(AuthenticationView view) {
        this.view = view;
    }

    /**
     * Calls onShown before enqueueing, so each callback path below has to call onHidden to undo
     * it.
     */
    public void submitAuthentication(AuthenticationInfo params) {
        view.onShown();
        ApiClient.getInstance().create(UserApi.class)
                .modifyCardNo(params)
                .enqueue(new BaseResponseCallback<AuthenticationResult>() {
                    // On a network error the busy state is cleared and the view is told to
                    // navigate onward rather than shown a message.
                    @Override
                    protected void onNetworkError() {
                        view.onHidden();
                        view.navigateNext();
                    }

                    @Override
                    protected void onSuccess(Call<AuthenticationResult> call, Response<AuthenticationResult> response) {
                        view.showSuccess();
                        view.onHidden();
                    }

                    @Override
                    protected void onServiceError(int code, String msg) {
                        view.onHidden();
                        view.showError(msg);
                    }
                });
    }

    /**
     * Follows the same show, call, then hide pattern as submitAuthentication, against
     * approveFlyerCardNum.
     */
    public void submitFlyerAuthen(FlyerAuthenInfo info) {
        view.onShown();
        ApiClient.getInstance().create(UserApi.class)
                .approveFlyerCardNum(info)
                .enqueue(new BaseResponseCallback<BaseResponseBody>() {
                    @Override
                    protected void onNetworkError() {
                        view.onHidden();
                        view.navigateNext();
                    }

                    @Override
                    protected void onSuccess(Call<BaseResponseBody> call, Response<BaseResponseBody> response) {
                        view.showSuccess();
                        view.onHidden();
                        // Posts the integer event 10001 after the view has been updated, so only a
                        // successful flyer submission emits it.
                        EventBusHelper.postEvent(10001);
                    }

                    @Override
                    protected void onServiceError(int code, String msg) {
                        view.onHidden();
                        view.showError(msg);
                    }
                });
    }

    /**
     * Unlike the other two submits, this one does not call onShown before the request, yet every
     * callback still calls onHidden.
     */
    public void submitOthersAuthen(AuthenOthersInfo info) {
        ApiClient.getInstance().create(UserApi.class)
                .validateCert(info)
                .enqueue(new BaseResponseCallback<AutehOthersResult>() {
                    @Override
                    protected void onNetworkError() {
                        view.onHidden();
                        view.navigateNext();
                    }

                    @Override
                    protected void onSuccess(Call<AutehOthersResult> call, Response<AutehOthersResult> responsess) {
                        view.onHidden();
                        // Posts event 10002 between onHidden and showSuccess.
                        EventBusHelper.postEvent(10002);
                        view.showSuccess();
                    }

                    @Override
                    protected void onServiceError(int code, String msg) {
                        view.onHidden();
                        view.showError(msg);
                    }
                });
    }

}
