package com.lormevo.sysatia.api;

import com.lormevo.sysatia.model.entities.BaseResponseBody;
import com.lormevo.sysatia.model.entities.body.NewsDetailsBody;
import com.lormevo.sysatia.model.entities.discover.NewsDetails;

import io.reactivex.Observable;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 发现: 资讯
 */
public interface ApiService2 {

    //资讯详情
    @POST("NewsInfo/detail")
    Observable<NewsDetails> getNewsDetails(@Body NewsDetailsBody body);

    //点赞
    @FormUrlEncoded
    @POST("NewsInfo/like")
    Call<BaseResponseBody> like(@Field("tk") String token, @Field("nid") String newsId);

    //取消点赞
    @FormUrlEncoded
    @POST("NewsInfo/unlike")
    Call<BaseResponseBody> unlike(@Field("nid") String newsId);
}
