package com.lormevo.sysatia.net.api;

import com.lormevo.sysatia.model.entities.BaseResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 消除红点
 */
public interface CancelApi {

    //与 ApiService2.cancelRedPoint 同一接口
    @FormUrlEncoded
    @POST("member/CancelRedPoint")
    Call<BaseResponseBody> cancel(@Field("tk") String userId, @Field("type") int type);
}
