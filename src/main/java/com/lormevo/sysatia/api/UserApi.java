/*
 * Declares the HTTP endpoints the app calls for the signed-in user's account: profile and
 * passwords, points and rankings, wallet and cash withdrawal, delivery addresses, machines,
 * grades, notices, bills, orders, feedback, sharing and coupons. Retrofit turns the interface into
 * a client, and each method builds one request from its annotations. Arguments travel three ways:
 * as a converted request body with @Body, as form fields with @Field under @FormUrlEncoded, or as
 * query parameters with @Query. The session token goes under the name tk, and paged lists take
 * pageIndex and pageSize. Methods returning Call are run with execute or enqueue, and those
 * returning Observable run when subscribed.
 */
package com.lormevo.sysatia.api;

import io.reactivex.Observable;

import com.lormevo.sysatia.model.entities.BaseResponseBody;
import com.lormevo.sysatia.model.entities.PostResposeBody;
import com.lormevo.sysatia.model.entities.body.UserAddressBody;
import com.lormevo.sysatia.model.entities.mine.AuthMachineInfo;
import com.lormevo.sysatia.model.entities.mine.AuthenticationInfo;
import com.lormevo.sysatia.model.entities.mine.AuthenticationResult;
import com.lormevo.sysatia.model.entities.mine.BillListInfo;
import com.lormevo.sysatia.model.entities.mine.BillListResult;
import com.lormevo.sysatia.model.entities.mine.CommentAtResult;
import com.lormevo.sysatia.model.entities.mine.CouponInfo;
import com.lormevo.sysatia.model.entities.mine.CouponListResult;
import com.lormevo.sysatia.model.entities.mine.FeedbackInfo;
import com.lormevo.sysatia.model.entities.mine.FeedbackResult;
import com.lormevo.sysatia.model.entities.mine.MyWorkListInfo;
import com.lormevo.sysatia.model.entities.mine.MyWorkListResult;
import com.lormevo.sysatia.model.entities.mine.PublishListResult;
import com.lormevo.sysatia.model.entities.mine.RankResponse;
import com.lormevo.sysatia.model.entities.mine.RepairDetailInfo;
import com.lormevo.sysatia.model.entities.mine.ShareMsgResult;
import com.lormevo.sysatia.model.entities.mine.SystemNewsResult;
import com.lormevo.sysatia.model.entities.payment.OrderListResult;
import com.lormevo.sysatia.model.entities.payment.ReminderInfo;
import com.lormevo.sysatia.model.entities.payment.WalletQueryResult;
import com.lormevo.sysatia.model.entities.user.AddMachineInfo;
import com.lormevo.sysatia.model.entities.user.AutehOthersResult;
import com.lormevo.sysatia.model.entities.user.AuthenOthersInfo;
import com.lormevo.sysatia.model.entities.user.ChangeLoginPwdInfo;
import com.lormevo.sysatia.model.entities.user.ChangeLoginPwdResult;
import com.lormevo.sysatia.model.entities.user.CheckPayPwdInfo;
import com.lormevo.sysatia.model.entities.user.DeleteMachineInfo;
import com.lormevo.sysatia.model.entities.user.DriverQueryResult;
import com.lormevo.sysatia.model.entities.user.ExtractListResult;
import com.lormevo.sysatia.model.entities.user.FlyerAuthenInfo;
import com.lormevo.sysatia.model.entities.user.GetGiftInfo;
import com.lormevo.sysatia.model.entities.user.GetGiftResult;
import com.lormevo.sysatia.model.entities.user.GetTypeResult;
import com.lormevo.sysatia.model.entities.user.HeaderUpdateInfo;
import com.lormevo.sysatia.model.entities.user.HeaderUpdateResult;
import com.lormevo.sysatia.model.entities.user.LocationAddInfo;
import com.lormevo.sysatia.model.entities.user.LocationAddResult;
import com.lormevo.sysatia.model.entities.user.LocationChangeInfo;
import com.lormevo.sysatia.model.entities.user.LocationChangeResult;
import com.lormevo.sysatia.model.entities.user.LocationDeleteInfo;
import com.lormevo.sysatia.model.entities.user.LocationDeleteResult;
import com.lormevo.sysatia.model.entities.user.LocationListInfo;
import com.lormevo.sysatia.model.entities.user.LocationListResult;
import com.lormevo.sysatia.model.entities.user.MachineListResult;
import com.lormevo.sysatia.model.entities.user.ModifyStationInfo;
import com.lormevo.sysatia.model.entities.user.MyLevelResult;
import com.lormevo.sysatia.model.entities.user.MyOrderInfo;
import com.lormevo.sysatia.model.entities.user.NameUpdateInfo;
import com.lormevo.sysatia.model.entities.user.NameUpdateResult;
import com.lormevo.sysatia.model.entities.user.PayPwdInfo;
import com.lormevo.sysatia.model.entities.user.PayPwdResult;
import com.lormevo.sysatia.model.entities.user.PaymentListResult;
import com.lormevo.sysatia.model.entities.user.RedPointInfo;
import com.lormevo.sysatia.model.entities.user.RepairDetailResult;
import com.lormevo.sysatia.model.entities.user.ResetPhoneInfo;
import com.lormevo.sysatia.model.entities.user.ResetPhoneResult;
import com.lormevo.sysatia.model.entities.user.RewardListResponse;
import com.lormevo.sysatia.model.entities.user.SampleInfo;
import com.lormevo.sysatia.model.entities.user.StationEditInfo;
import com.lormevo.sysatia.model.entities.user.StationEditResult;
import com.lormevo.sysatia.model.entities.user.TaskListResult;
import com.lormevo.sysatia.model.entities.user.UserBirthdayInfo;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface UserApi {

    /**
     * Sends the token as the form field tk in a POST body. The leading slash makes the path
     * resolve from the host root rather than from the base URL's path. With a base URL ending in
     * /api/, this request goes to /member/getMemberInfo, while the relative path score/addScore in
     * addScore goes to /api/score/addScore. This method, getMySort and fetchUserCoordinates are
     * the only ones here that use a leading slash. A returned Call can be executed only once, so
     * clone it to send the same request again.
     */
    @FormUrlEncoded
    @POST("/member/getMemberInfo")
    Call<RedPointInfo> getMemberInfo(@Field("tk")String token);

    //增加积分
    @FormUrlEncoded
    @POST("score/addScore")
    Call<BaseResponseBody> addScore(@Field("uid")String userId, @Field("sort") String sort);

    //查询余额
    @GET("score/GetMyMoney")
    Observable<RewardListResponse> getMyMoney(@Query("tk") String token,
                                        @Query("pageIndex") int pageIndex,
                                        @Query("pageSize")int pageSize);

    //查询排行榜
    @GET("/score/GetMySort")
    Observable<RankResponse> getMySort(@Query("tk") String token);

    /**********************************手机号认证和设置支付密码***********************************/

    //验证支付密码
    @POST("member/ValidatePay")
    Call<PayPwdResult> validatePayPassword(@Body CheckPayPwdInfo info);

    //设置支付密码
    @POST("member/InitPayPass")
    Call<PayPwdResult> initPayPassword(@Body PayPwdInfo info);

    //修改登录密码
    @POST("member/updatepwd")
    Call<ChangeLoginPwdResult> updatePassword(@Body ChangeLoginPwdInfo info);

    //验证身份
    @POST("member/ValidateCert")
    Call<AutehOthersResult> validateCert(@Body AuthenOthersInfo info);

    //修改证件号
    @POST("flyer/ModifyCardNo")
    Call<AuthenticationResult> modifyCardNo(@Body AuthenticationInfo info);

    //修改银行预留手机号
    @POST("member/changemobile")
    Call<ResetPhoneResult> changeMobile(@Body ResetPhoneInfo phoneInfo);

    //获取提取列表
    @POST("wallet/extractlist")
    Observable<ExtractListResult> listExtracts(@Body SampleInfo info);

    //提取
    @POST("wallet/DrawCash")
    Call<WalletQueryResult> drawCash(@Body SampleInfo response);

    //福利兑换
    @POST("state/edite")
    Call<StationEditResult> editStation(@Body StationEditInfo editInfo);


    /**********************************修改出生日期***********************************/

    //修改出生日期
    @POST("score/ModifyBirthday")
    Call<BaseResponseBody> modifyBirthday(@Body UserBirthdayInfo infoBody);

    /**********************************修改出生日期***********************************/



    /**********************************个人中心-积分***********************************/

    //获得任务列表
    @GET("score/GetMyScore")
    Call<TaskListResult> getMyScore(@Query("tk") String token);

    //开奖
    @FormUrlEncoded
    @POST("score/OpenMoney")
    Call<BaseResponseBody> openMoney(@Field("tk") String token, @Field("bid") String bid);

    /**********************************个人中心-积分***********************************/


    //我的发布列表
    @POST("listMyRelease")
    Call<PublishListResult> listMyReleases(@Body MyWorkListInfo listInfoBody);

    //我的接单列表
    @POST("listMyAccept")
    Call<MyWorkListResult> listMyAccepts(@Body MyWorkListInfo listInfoBody);

    //修改头像
    @POST("member/UpdateHeadUrl")
    Call<HeaderUpdateResult> updateHeadUrl(@Body HeaderUpdateInfo infoBody);

    //修改昵称信息
    @POST("member/UpdateNick")
    Call<NameUpdateResult> updateNickname(@Body NameUpdateInfo infoBody);

    //添加收货地址信息
    @POST("address/add")
    Call<LocationAddResult> addAddress(@Body LocationAddInfo user);

    //编辑收货地址信息
    @POST("address/edit")
    Call<LocationChangeResult> editAddress(@Body LocationChangeInfo user);

    //删除收货地址信息
    @POST("address/delete")
    Call<LocationDeleteResult> deleteAddress(@Body LocationDeleteInfo user);

    //获取收货地址信息
    @POST("address/list")
    Call<LocationListResult> listAddresses(@Body LocationListInfo user);

    //工单详情
    @POST("order/repairDetail")
    Call<RepairDetailResult> fetchRepairDetail(@Body RepairDetailInfo repairDetailInfo);

    //获取用户坐标
    @POST("/getUserCoordinates")
    Observable<PostResposeBody> fetchUserCoordinates(@Body UserAddressBody user);

    /**********************************优惠积分相关************************************/

    //修改机器状态
    @POST("machine/editestate")
    Observable<DriverQueryResult> editMachineState(@Body ModifyStationInfo modifyBody);

    //获取无人机认证信息
    @POST("machine/authinfo")
    Observable<DriverQueryResult> getMachineAuthInfo(@Body SampleInfo machineBody);
    //还未认证时对机器进行认证
    @POST("machine/auth")
    Observable<BaseResponseBody> authMachine(@Body AuthMachineInfo authBody);
    //添加机器
    @POST("machine/add")
    Observable<BaseResponseBody> addMachine(@Body AddMachineInfo machineInfo);
    //获得无人机可接取的行当
    @POST("machine/typeinfo")
    Observable<GetTypeResult> getMachineTypeInfo(@Body SampleInfo typeInfo);
    //获取无人机列表信息
    @POST("machine/list")
    Observable<MachineListResult> listMachines(@Body SampleInfo machineBody);
    //删除机器
    @POST("machine/delete")
    Observable<BaseResponseBody> deleteMachine(@Body DeleteMachineInfo machineBody);



    /**********************************优惠积分相关************************************/


    /**********************************我的等级相关************************************/

    //查询等级
    @GET("grade/GetMyGrade")
    Call<MyLevelResult> getMyGrade(@Query("tk") String token);

    //添加推荐
    @POST("scan/addrecommend")
    Call<GetGiftResult> addRecommendation(@Body GetGiftInfo info);

    /**********************************我的等级相关************************************/



    //添加消息
    @POST("NewsInfo/addMessage")
    @FormUrlEncoded
    Call<BaseResponseBody> addMessage(@Field("tk") String tk,
                                          @Field("cid") String cid,
                                          @Field("userid") String userid,
                                          @Field("message") String message,
                                          @Field("content") String content);


    /**************************************SystemNews相关************************************/
    @GET("Notice/NoticeList")
    Call<SystemNewsResult> listNotices(@Query("tk") String token, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);
    /**************************************SystemNews相关************************************/


    /**********************************注册无人机相关************************************/

    //行当审核
    @POST("approve/flyercardnum")
    Call<BaseResponseBody> approveFlyerCardNum(@Body FlyerAuthenInfo info);


    /**********************************注册无人机相关**********************************/


    /**********************************账单相关*********************************/

    //获取列表
    @POST("bill/GetBillList")
    Call<BillListResult> listBills(@Body BillListInfo listInfoBody);

    /**********************************账单相关*********************************/


    /**********************************支付相关*********************************/

    //获取待支付订单列表
    @POST("PayOrder/GetList")
    Call<OrderListResult> listOrders(@Body MyOrderInfo listInfoBody);


    /**********************************支付相关*********************************/


    /**********************************消息相关*********************************/

    //获取用户消息列表
    @GET("NewsInfo/MyReplyList")
    Call<CommentAtResult> listMyReplies(@Query("tk") String token, @Query("pageIndex")int pageIndex, @Query("pageSize")int pageSize);

    //工单催促
    @POST("repair/reminder")
    Observable<BaseResponseBody> sendReminder(@Body ReminderInfo reminderInfo);

    //工单冻结
    @POST("repair/freeze")
    Observable<BaseResponseBody> freezeRepair(@Body SampleInfo info);
    /**********************************消息相关*********************************/


    /**********************************支付订单相关*********************************/

    //获取支付列表
    @POST("PayOrder/GetList")
    Call<PaymentListResult> listPayments(@Body MyOrderInfo listInfoBody);


    /**********************************支付订单相关*********************************/


    /**********************************意见反馈相关*********************************/

    //提交意见反馈
    @POST("Suggest/add")
    Call<FeedbackResult> submitFeedback(@Body FeedbackInfo listInfoBody);

    //分享内容，encode为分享的种类（如 Plane）
    @GET("Share/GetShareInfo")
    Call<ShareMsgResult> getShareInfo(@Query("encode") String encode);


    /**********************************意见反馈相关*********************************/


    /**********************************优惠券相关*********************************/

    //页面进入的时候获取所有优惠券
    @GET("coupon/GetMyCouponList")
    Call<CouponListResult> listMyCoupons(@Query("tk") String token,@Query("pageIndex") int pageIndex, @Query("pageSize")int pageSize);

    //提交订单显示可用优惠券
    @POST("coupon/list")
    Call<CouponListResult> listCoupons(@Body CouponInfo user);


    /**********************************优惠券相关*********************************/


}
