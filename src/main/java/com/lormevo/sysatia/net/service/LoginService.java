package com.lormevo.sysatia.net.service;

import com.lormevo.sysatia.model.entities.login.RegisterInfo;
import com.lormevo.sysatia.model.entities.login.RegisterResult;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 注册（验证码见 ApiService3）
 */
public interface LoginService {

    //注册
    @POST("member/register")
    Call<RegisterResult> register(@Body RegisterInfo info);
}
