package com.lormevo.sysatia.net.service;

import com.lormevo.sysatia.model.entities.login.CodeGetResult;
import com.lormevo.sysatia.model.entities.login.Mobile;
import com.lormevo.sysatia.model.entities.login.RegisterInfo;
import com.lormevo.sysatia.model.entities.login.RegisterResult;
import com.lormevo.sysatia.model.entities.user.GetCodeInfo;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 注册: 验证码与注册
 */
public interface LoginService {

    //注册验证码，发给未注册的手机号
    @POST("sms/sendCode")
    Call<CodeGetResult> sendCode(@Body Mobile mobile);

    //验证码，发给已注册的手机号
    @POST("sms/requestCode")
    Call<CodeGetResult> requestCode(@Body GetCodeInfo info);

    //注册
    @POST("member/register")
    Call<RegisterResult> register(@Body RegisterInfo info);
}
