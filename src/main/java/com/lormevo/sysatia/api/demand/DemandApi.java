/*
 * Declares the HTTP endpoints for the task lifecycle: browsing the task hall, reading details,
 * publishing, editing, accepting, finishing, moving or freezing working money, commenting,
 * cancelling, reviewing and paying for orders. Retrofit builds the implementation from the
 * annotations. Most methods return an RxJava Observable that sends its request when subscribed,
 * while the user-centre, evaluation and payment methods return a Call run through execute or
 * enqueue. Several paths are declared more than once with different body or result classes, such
 * as /acceptTask, /deleteTask and wallet/OrderPayment. The caller picks the method whose types
 * match the request it builds and the response it expects.
 */
package com.lormevo.sysatia.api.demand;

import io.reactivex.Observable;

import com.lormevo.sysatia.model.entities.BaseResponseBody;
import com.lormevo.sysatia.model.entities.PostResposeBody;
import com.lormevo.sysatia.model.entities.body.DemandDetailsBody;
import com.lormevo.sysatia.model.entities.body.DemandListBody;
import com.lormevo.sysatia.model.entities.body.FlyerCommentBody;
import com.lormevo.sysatia.model.entities.body.FreezeMoneyBody;
import com.lormevo.sysatia.model.entities.body.PublisherCommentBody;
import com.lormevo.sysatia.model.entities.body.demand.AcceptDemandBody;
import com.lormevo.sysatia.model.entities.body.demand.detail.PublisherCancelDemandBody;
import com.lormevo.sysatia.model.entities.body.demand.publish.DemandEditBody;
import com.lormevo.sysatia.model.entities.body.demand.publish.DemandPublishBody;
import com.lormevo.sysatia.model.entities.demand.DemandDetailsRespose;
import com.lormevo.sysatia.model.entities.demand.DemandList;
import com.lormevo.sysatia.model.entities.demand.FinishDemandBody;
import com.lormevo.sysatia.model.entities.demand.PublisherCancelDemand;
import com.lormevo.sysatia.model.entities.demand.PublisherFinishDemand;
import com.lormevo.sysatia.model.entities.demand.ReceiveDemand;
import com.lormevo.sysatia.model.entities.demand.ReceiveFlyerCancleOrder;
import com.lormevo.sysatia.model.entities.demand.UserCenterRespose;
import com.lormevo.sysatia.model.entities.demand.detail.DemandDetailInfo;
import com.lormevo.sysatia.model.entities.demand.publish.DemandPublishResponse;
import com.lormevo.sysatia.model.entities.evaluate.EvaluateDemand;
import com.lormevo.sysatia.model.entities.evaluate.EvaluateFlyer;
import com.lormevo.sysatia.model.entities.payment.AliOrderInfoResult;
import com.lormevo.sysatia.model.entities.payment.LearnPayInfo;
import com.lormevo.sysatia.model.entities.payment.WXOrderInfoResult;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 需求相关
 */

public interface DemandApi {

    /**********************************需求大厅模块***********************************/

    //需求大厅
    @POST("/listTask")
    Observable<DemandList> listTasks(@Body DemandListBody listBody);

    /**********************************需求大厅模块***********************************/




    /**********************************需求详情模块***********************************/

    //接受需求
    @POST("/acceptTask")
    Observable<BaseResponseBody> acceptTask(@Body AcceptDemandBody body);

    //获取需求详情
    @POST("/listTaskDetail")
    Observable<DemandDetailsRespose> listTaskDetail(@Body DemandDetailsBody detailsBody);

    //修改需求
    @POST("/modifyTask")
    Observable<PostResposeBody> modifyTask(@Body DemandEditBody body);

    //发布需求
    @POST("/releaseTask")
    Observable<DemandPublishResponse> releaseTask(@Body DemandPublishBody publishDemand);

    /**********************************需求详情模块***********************************/





    /**********************************我是发布者***********************************/

    //转账到飞手上
    @POST("/transfer/workingmoney ")
    Observable<PostResposeBody> transferWorkingMoney(@Body PublisherFinishDemand publisherFinishDemand);

    //完成需求
    @POST("/finishTask")
    Observable<PostResposeBody> finishTask(@Body FinishDemandBody body);

    //发单评论
    @POST("/publisherComment")
    Observable<PostResposeBody> commentAsPublisher(@Body PublisherCommentBody publisherCommentBody);
    /**
     * Posts a PublisherCancelDemand to /deleteTask and reads the reply as PostResposeBody.
     * deleteTask below hits the same path with a PublisherCancelDemandBody and reads
     * BaseResponseBody, so the two differ only in how the request is serialized and the response
     * parsed. Each subscription to the returned Observable sends a new request. A non-2xx status
     * arrives as an HttpException in onError rather than as a parsed body.
     */
    @POST("/deleteTask")
    Observable<PostResposeBody> cancelTaskAsPublisher(@Body PublisherCancelDemand publisherCancelDemand);
    //删除需求
    @POST("/deleteTask")
    Observable<BaseResponseBody> deleteTask(@Body PublisherCancelDemandBody body);
    /**********************************我是发布者***********************************/





    /**********************************我是接单者***********************************/

    //获取接单详情
    @GET("/acceptDetail")
    Observable<DemandDetailInfo> getAcceptDetail(@Query("flyUserId") String flyUserId,
                                           @Query("releaseTaskId") String releaseTaskId,
                                           @Query("pageIndex") int pageIndex,
                                           @Query("pageSize") int pageSize);

    //接单评论
    @POST("/flyerComment")
    Observable<PostResposeBody> commentAsFlyer(@Body FlyerCommentBody flyerCommentBody);
    //冻结工作资金
    @POST("/frost/workingmoney")
    Observable<PostResposeBody> freezeWorkingMoney(@Body FreezeMoneyBody body);


    /**********************************我是接单者***********************************/



    @POST("/acceptTask")
    Observable<PostResposeBody> acceptReceivedTask(@Body ReceiveDemand body);

    /**
     * Posts a ReceiveFlyerCancleOrder body to /deleteAcceptTask, resolved from the host root
     * because of the leading slash. The Observable emits one PostResposeBody and then completes,
     * so a subscriber that needs the server's verdict must read it from that single item. Network,
     * HTTP-status and conversion failures end the stream through onError instead. Like
     * acceptReceivedTask above, it carries no section comment and is called directly with its own
     * body class.
     */
    @POST("/deleteAcceptTask")
    Observable<PostResposeBody> deleteAcceptTask(@Body ReceiveFlyerCancleOrder body);



    /**********************************用户个人中心***********************************/
    @GET("/Request/GetUserRequest")
    Call<UserCenterRespose> getUserRequests(@Query("mid") String mid, @Query("pageIndex")int pageIndex, @Query("pageSize") int pageSize);

    //评价飞手
    @POST("/Request/EvaluateFlyer")
    Call<PostResposeBody> submitFlyer(@Body EvaluateFlyer body);

    //评价需求
    @POST("/Request/EvaluateDemand")
    Call<PostResposeBody> submitDemand(@Body EvaluateDemand body);

    /**********************************用户个人中心***********************************/


    /**********************************转账相关***********************************/
    //支付宝支付
    @POST("wallet/OrderPayment")
    Call<AliOrderInfoResult> orderPayment(@Body LearnPayInfo info);

    //微信支付
    @POST("wallet/OrderPayment")
    Call<WXOrderInfoResult> orderPaymentWx(@Body LearnPayInfo info);

    //订单转账
    @FormUrlEncoded
    @POST("/PayOrder/Transfer")
    Call<PostResposeBody> transferPayOrder(@Field("pid") String phone);

    //订单有问题
    @FormUrlEncoded
    @POST("/PayOrder/Problem")
    Call<PostResposeBody> submitProblem(@Field("pid") String orderId);


    /**********************************转账相关***********************************/


}
