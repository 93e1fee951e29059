package com.lormevo.sysatia.api;

import com.lormevo.sysatia.model.entities.BaseResponseBody;
import com.lormevo.sysatia.model.entities.body.DiscoverListBody;
import com.lormevo.sysatia.model.entities.body.NewsDetailsBody;
import com.lormevo.sysatia.model.entities.discover.DiscoverEvalutionList;
import com.lormevo.sysatia.model.entities.discover.FlyerCertification;
import com.lormevo.sysatia.model.entities.discover.HiService;
import com.lormevo.sysatia.model.entities.discover.NewsDetails;
import com.lormevo.sysatia.model.entities.discover.NewsListRespose;
import com.lormevo.sysatia.model.entities.mine.FlyerQueryInfo;

import io.reactivex.Observable;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 发现: 资讯、评论与工具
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

    //资讯列表，按栏目分页
    @POST("NewsInfo/list")
    Observable<NewsListRespose> getDiscoverList(@Body DiscoverListBody body);

    //消除红点
    @FormUrlEncoded
    @POST("member/CancelRedPoint")
    Observable<BaseResponseBody> cancelRedPoint(@Field("tk") String userId, @Field("type") int type);

    //资讯评论列表
    @GET("NewsInfo/EvalutionList")
    Observable<DiscoverEvalutionList> getEvalutions(@Query("nid") String newsId, @Query("pageIndex") int pageIndex,
                                                    @Query("pageSize") int pageSize);

    //评论资讯
    @FormUrlEncoded
    @POST("NewsInfo/addEvalution")
    Observable<BaseResponseBody> postCommentEvalutions(@Field("tk") String userId, @Field("nid") String newsId,
                                                       @Field("content") String content);

    //回复评论，与 UserApi.addMessage 同一接口
    @FormUrlEncoded
    @POST("NewsInfo/addMessage")
    Observable<BaseResponseBody> postReplyEvalution(@Field("tk") String userId, @Field("cid") String evalutionId,
                                                    @Field("userid") String toUserId, @Field("message") String evalutionContent,
                                                    @Field("content") String content);

    //飞手证书查询
    @POST("flyer/QueryCert")
    Call<FlyerCertification> queryCertification(@Body FlyerQueryInfo info);

    //当地客服经理
    @GET("service/hiservice")
    Call<HiService> getHiService(@Query("province") String province, @Query("city") String city);
}
