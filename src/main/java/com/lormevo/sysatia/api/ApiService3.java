package com.lormevo.sysatia.api;

import com.lormevo.sysatia.model.entities.login.CodeCheckInfo;
import com.lormevo.sysatia.model.entities.login.CodeCheckResult;
import com.lormevo.sysatia.model.entities.login.CodeGetResult;
import com.lormevo.sysatia.model.entities.login.Mobile;
import com.lormevo.sysatia.model.entities.login.ResetPassInfo;
import com.lormevo.sysatia.model.entities.login.ResetPwdResult;
import com.lormevo.sysatia.model.entities.user.GetCodeInfo;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 验证码与找回密码
 */
public interface ApiService3 {

    //校验验证码
    @POST("sms/checkCode")
    Call<CodeCheckResult> checkCode(@Body CodeCheckInfo info);

    //注册验证码，发给未注册的手机号
    @POST("sms/sendCode")
    Call<CodeGetResult> getMobileCode(@Body Mobile mobile);

    //验证码，发给已注册的手机号
    @POST("sms/requestCode")
    Call<CodeGetResult> getUserCode(@Body GetCodeInfo info);

    //重置密码
    @POST("member/resetPassword")
    Call<ResetPwdResult> resetPassword(@Body ResetPassInfo info);
}
