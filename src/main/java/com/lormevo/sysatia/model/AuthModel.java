package com.lormevo.sysatia.model;

import android.util.Log;

import com.lormevo.sysatia.model.callback.ResultCallback;
import com.lormevo.sysatia.model.entities.login.CodeGetResult;
import com.lormevo.sysatia.model.entities.login.Mobile;
import com.lormevo.sysatia.model.entities.login.RegisterInfo;
import com.lormevo.sysatia.model.entities.login.RegisterResult;
import com.lormevo.sysatia.model.entities.user.GetCodeInfo;
import com.lormevo.sysatia.net.ApiClient;
import com.lormevo.sysatia.net.service.LoginService;

import e.b_2;
import e.d_2;
import e.m;

public class AuthModel {

    /**
     * Wraps the number in Mobile and posts it. Each handler below ends in exactly one onSuccess or
     * onError call.
     */
    public void sendCodeToMobile(String mobileNo, final ResultCallback callback) {
        Mobile mobile = new Mobile();
        mobile.setMobile(mobileNo);
        ApiClient.getInstance().create(LoginService.class).sendCode(mobile).a(new d_2<CodeGetResult>() {

            @Override
            public void a(b_2<CodeGetResult> call, m<CodeGetResult> response) {
                // Only a b() of 200 leads to the body being read. Any other value reaches onError
                // with an empty string, the same message a transport failure gives.
                if (response.b() == 200) {
                    CodeGetResult codeGetResult = response.f();
                    Log.i("logger", codeGetResult.toString());
                    // Server code 1 is the only success. Any other code forwards the server's own
                    // message to onError.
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
            public void a(b_2<CodeGetResult> call, Throwable e) {
                // The Throwable is dropped, so callers see only an empty string, exactly as for a
                // non-200 result.
                callback.onError("");
            }
        });
    }


    /**
     * Same flow as sendCodeToMobile, but the number travels inside GetCodeInfo through
     * requestCode.
     */
    public void requestCode(String mobileNo, final ResultCallback callback) {
        GetCodeInfo getCodeInfo = new GetCodeInfo(mobileNo);
        ApiClient.getInstance().create(LoginService.class).requestCode(getCodeInfo).a(new d_2<CodeGetResult>() {

            @Override
            public void a(b_2<CodeGetResult> call, m<CodeGetResult> response) {
                if (response.b() == 200) {
                    CodeGetResult codeGetResult = response.f();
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
            public void a(b_2<CodeGetResult> call, Throwable e) {
                callback.onError("");
            }
        });
    }


    /**
     * Sends info as given. The result follows the same rule: 200 first, then code 1.
     */
    public void register(RegisterInfo info, final ResultCallback callback) {
        ApiClient.getInstance().create(LoginService.class).register(info).a(new d_2<RegisterResult>() {

            @Override
            public void a(b_2<RegisterResult> call, m<RegisterResult> response) {
                if (response.b() == 200) {
                    RegisterResult registerResult = response.f();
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
            public void a(b_2<RegisterResult> call, Throwable e) {
                callback.onError("");
            }
        });
    }
}
