package com.lormevo.sysatia.http.api;

import com.lormevo.sysatia.model.entities.login.LoginInfo;
import com.lormevo.sysatia.model.entities.login.LoginResult;
import com.lormevo.sysatia.model.entities.login.LogoutResult;
import com.lormevo.sysatia.model.entities.user.SampleInfo;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 账号: 登录、注销
 */
public interface AccountApiService {

    //登录
    @POST("member/login")
    Call<LoginResult> login(@Body LoginInfo info);

    //注销
    @POST("member/logout")
    Call<LogoutResult> logout(@Body SampleInfo info);
}
