/*
 * Requests SMS verification codes, runs the resend countdown and checks entered codes, all
 * reporting to a UserInfoView. sendMobileCode addresses the request by phone number and
 * sendUserCode by user id. On body code 1 both call startCountdown, which shows remainingSeconds
 * and posts the first tick to the Handler. The Handler then decrements once per second while the
 * view reports the countdown active, and resets the value at zero. verifyCode does not touch the
 * countdown and maps every non-success to showLoadFail.
 */
package com.lormevo.sysatia.ui.userinfo.presenter;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.lormevo.sysatia.api.ApiClient;
import com.lormevo.sysatia.api.ApiService3;
import com.lormevo.sysatia.model.entities.login.CodeCheckInfo;
import com.lormevo.sysatia.model.entities.login.CodeCheckResult;
import com.lormevo.sysatia.model.entities.login.CodeGetResult;
import com.lormevo.sysatia.model.entities.login.Mobile;
import com.lormevo.sysatia.model.entities.user.GetCodeInfo;
import com.lormevo.sysatia.ui.userinfo.view.UserInfoView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SmsCodePresenter {
    public static final int COUNTDOWN_SECONDS = 60;
    private UserInfoView view;
    private final int startValue = 0;
    /**
     * Shared by startCountdown and the Handler, and changed only inside handleMessage. It carries
     * over between requests, so a new countdown starts from whatever value the last one left.
     */
    private int remainingSeconds = COUNTDOWN_SECONDS-1;
    // Ticks once per second until zero, then resets the countdown for the next request.
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 0:
                    // If the view reports the countdown inactive, no further message is posted, so
                    // the loop stops and remainingSeconds keeps its current value.
                    if(view.isCountdownActive()){
                        // At zero the value is reset to COUNTDOWN_SECONDS and shown, and no next
                        // tick is posted, which ends the loop until startCountdown runs again.
                        if(remainingSeconds == startValue){
                            remainingSeconds = COUNTDOWN_SECONDS;
                            view.showCountdown(remainingSeconds);
                        } else {
                            remainingSeconds--;
                            view.showCountdown(remainingSeconds);
                            // Each tick posts the next one, so one startCountdown produces a
                            // chain. For example, starting from 3 the view shows 2, 1 and 0 one
                            // second apart, then the reset value.
                            handler.sendEmptyMessageDelayed(0, 1000);
                        }
                    }
                    break;
            }
        }
    };

    public SmsCodePresenter(UserInfoView view) {
        this.view = view;
    }

    public void sendMobileCode(String mobile) {
        view.onShown();
        Mobile mobile1 = new Mobile();
        mobile1.setMobile(mobile);
        ApiService3 api = ApiClient.getInstance().create(ApiService3.class);
        api.getMobileCode(mobile1).enqueue(new Callback<CodeGetResult>() {
            @Override
            public void onResponse(Call<CodeGetResult> call, Response<CodeGetResult> response) {
                // onHidden is called inside each branch rather than first, but every path still
                // reaches it once.
                if(response.code() == 200){
                    CodeGetResult r = response.body();
                    Log.i("logger", r.toString());
                    view.onHidden();
                    if(r.getCode() == 1){
                        startCountdown();
                    } else {
                        view.showRegisterError(r.getMessage());
                    }
                } else {
                    view.onHidden();
                    view.showRegisterError("");
                }
            }

            @Override
            public void onFailure(Call<CodeGetResult> call, Throwable t) {
                view.onHidden();
                view.showRegisterError("");
            }
        });
    }

    public void sendUserCode(String userId) {
        view.onShown();
        // Same flow as sendMobileCode, except the code is requested through getUserCode with a
        // GetCodeInfo built from the user id.
        GetCodeInfo info = new GetCodeInfo(userId);
        ApiService3 api = ApiClient.getInstance().create(ApiService3.class);
        api.getUserCode(info).enqueue(new Callback<CodeGetResult>() {
            @Override
            public void onResponse(Call<CodeGetResult> call, Response<CodeGetResult> response) {
                if(response.code() == 200){
                    CodeGetResult r = response.body();
                    Log.i("logger", r.toString());
                    view.onHidden();
                    if(r.getCode() == 1){
                        startCountdown();
                    } else {
                        view.showRegisterError(r.getMessage());
                    }
                } else {
                    view.onHidden();
                    view.showRegisterError("");
                }
            }

            @Override
            public void onFailure(Call<CodeGetResult> call, Throwable t) {
                view.onHidden();
                view.showRegisterError("");
            }
        });
    }

    /**
     * The current value is shown before the first tick, so the view updates at once and the first
     * decrement comes a second later.
     */
    private void startCountdown() {
        view.showCountdown(remainingSeconds);
        handler.sendEmptyMessageDelayed(0, 1000);
    }

    public void verifyCode(CodeCheckInfo info) {
        view.onShown();
        ApiService3 api = ApiClient.getInstance().create(ApiService3.class);
        api.checkCode(info).enqueue(new Callback<CodeCheckResult>() {
            @Override
            public void onResponse(Call<CodeCheckResult> call, Response<CodeCheckResult> response) {
                view.onHidden();
                if(response.code() == 200){
                    CodeCheckResult r = response.body();
                    Log.i("logger", "result: " + r.toString());
                    if(r.getCode() == 1){
                        view.onCodeVerified();
                    } else {
                        view.showLoadFail();
                    }
                } else {
                    view.showLoadFail();
                }
            }

            @Override
            public void onFailure(Call<CodeCheckResult> call, Throwable t) {
                // On transport failure showLoadFail runs before onHidden, the reverse of the order
                // used in onResponse.
                view.showLoadFail();
                view.onHidden();
            }
        });
    }
}
