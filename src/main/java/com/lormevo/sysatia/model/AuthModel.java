/*
 * Sends three kinds of request over Retrofit and turns each reply into one ResultCallback call: a
 * code request with a Mobile body, a code request with a GetCodeInfo body, and a registration with
 * the caller's RegisterInfo. Each method gets its service from the ApiClient singleton and
 * enqueues the call, so it returns at once and the outcome arrives later. All three replies follow
 * the same rule. An HTTP 200 reply whose own code field equals 1 goes to onSuccess, and any other
 * code goes to onError with the body's message. A non-200 status or a transport failure goes to
 * onError with an empty string. The class keeps no state between calls.
 */
package com.lormevo.sysatia.model;

import android.util.Log;

import com.lormevo.sysatia.model.callback.ResultCallback;
import com.lormevo.sysatia.model.entities.login.CodeGetResult;
import com.lormevo.sysatia.model.entities.login.Mobile;
import com.lormevo.sysatia.model.entities.login.RegisterInfo;
import com.lormevo.sysatia.model.entities.login.RegisterResult;
import com.lormevo.sysatia.model.entities.user.GetCodeInfo;
import com.lormevo.sysatia.api.ApiClient;
import com.lormevo.sysatia.api.ApiService3;
import com.lormevo.sysatia.net.service.LoginService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AuthModel {

    /**
     * Puts mobileNo into a new Mobile body and sends it through getMobileCode; each branch below
     * makes exactly one callback call.
     */
    public void sendCodeToMobile(String mobileNo, final ResultCallback callback) {
        Mobile mobile = new Mobile();
        mobile.setMobile(mobileNo);
        ApiClient.getInstance().create(ApiService3.class).getMobileCode(mobile).enqueue(new Callback<CodeGetResult>() {

            @Override
            public void onResponse(Call<CodeGetResult> call, Response<CodeGetResult> response) {
                // Only a code() of 200 leads to the body being read. Any other value reaches onError
                // with an empty string, the same message a transport failure gives.
                if (response.code() == 200) {
                    CodeGetResult codeGetResult = response.body();
                    // Logs the whole result before the code check, so rejected replies are logged
                    // as well as accepted ones.
                    Log.i("logger", codeGetResult.toString());
                    // The body's code is checked after the HTTP status: for example HTTP 200 with
                    // code 0 still fails, and the server's message is passed to onError.
                    if (codeGetResult.getCode() != 1) {
                        callback.onError(codeGetResult.getMessage());
                    } else {
                        callback.onSuccess(codeGetResult);
                    }
                } else {
                    callback.onError("");
                }
            }

            @Override
            public void onFailure(Call<CodeGetResult> call, Throwable e) {
                // The Throwable is dropped, so a timeout and an unreachable host reach the caller
                // as the same empty string.
                callback.onError("");
            }
        });
    }


    /**
     * Same flow as sendCodeToMobile, except that the number is wrapped in a GetCodeInfo and sent
     * through getUserCode.
     */
    public void requestCode(String mobileNo, final ResultCallback callback) {
        GetCodeInfo getCodeInfo = new GetCodeInfo(mobileNo);
        ApiClient.getInstance().create(ApiService3.class).getUserCode(getCodeInfo).enqueue(new Callback<CodeGetResult>() {

            @Override
            public void onResponse(Call<CodeGetResult> call, Response<CodeGetResult> response) {
                if (response.code() == 200) {
                    CodeGetResult codeGetResult = response.body();
                    Log.i("logger", codeGetResult.toString());
                    if (codeGetResult.getCode() != 1) {
                        callback.onError(codeGetResult.getMessage());
                    } else {
                        callback.onSuccess(codeGetResult);
                    }
                } else {
                    callback.onError("");
                }
            }

            @Override
            public void onFailure(Call<CodeGetResult> call, Throwable e) {
                callback.onError("");
            }
        });
    }


    /**
     * Sends the caller's RegisterInfo as given through LoginService rather than ApiService3, then
     * applies the same status-200-then-code-1 test to the RegisterResult.
     */
    public void register(RegisterInfo info, final ResultCallback callback) {
        ApiClient.getInstance().create(LoginService.class).register(info).enqueue(new Callback<RegisterResult>() {

            @Override
            public void onResponse(Call<RegisterResult> call, Response<RegisterResult> response) {
                if (response.code() == 200) {
                    RegisterResult registerResult = response.body();
                    Log.i("logger", registerResult.toString());
                    if (registerResult.getCode() != 1) {
                        callback.onError(registerResult.getMessage());
                    } else {
                        callback.onSuccess(registerResult);
                    }
                } else {
                    callback.onError("");
                }
            }

            @Override
            public void onFailure(Call<RegisterResult> call, Throwable e) {
                callback.onError("");
            }
        });
    }
}
