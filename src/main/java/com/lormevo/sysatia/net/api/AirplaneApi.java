package com.lormevo.sysatia.net.api;

import com.lormevo.sysatia.model.entities.BaseResponseBody;
import com.lormevo.sysatia.model.entities.airplane.FakeAirplaneData;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 可选机型
 */
public interface AirplaneApi {

    //机型列表
    @GET("plane/models")
    Call<FakeAirplaneData> getAirplanes(@Query("tk") String userId);

    //选择机型
    @FormUrlEncoded
    @POST("plane/choose")
    Call<BaseResponseBody> chooseAirplane(@Field("tk") String userId, @Field("codeno") String codeNo);
}
