package com.lormevo.sysatia.api;

import com.lormevo.sysatia.model.entities.BaseResponseBody;
import com.lormevo.sysatia.model.entities.PostResposeBody;
import com.lormevo.sysatia.model.entities.airplane.ActivePlaneInfo;
import com.lormevo.sysatia.model.entities.airplane.AirplaneDetail;
import com.lormevo.sysatia.model.entities.airplane.AirplaneRepairList;
import com.lormevo.sysatia.model.entities.airplane.CompanyAirplaneList;
import com.lormevo.sysatia.model.entities.airplane.GetPlaneInfo;
import com.lormevo.sysatia.model.entities.airplane.GetPlaneResult;
import com.lormevo.sysatia.model.entities.airplane.PlaneBindInfo;
import com.lormevo.sysatia.model.entities.airplane.PlaneBindResult;
import com.lormevo.sysatia.model.entities.airplane.PlaneListResult;
import com.lormevo.sysatia.model.entities.airplane.QRCodeStringResult;
import com.lormevo.sysatia.model.entities.airplane.StationAlirplaneList;
import com.lormevo.sysatia.model.entities.airplane.StationDetails;
import com.lormevo.sysatia.model.entities.airplane.StationInfo;
import com.lormevo.sysatia.model.entities.airplane.UserAirplaneList;
import com.lormevo.sysatia.model.entities.body.AirplaneDetailsBody;
import com.lormevo.sysatia.model.entities.body.AirplaneListBody;
import com.lormevo.sysatia.model.entities.body.AirplaneRepairBody;
import com.lormevo.sysatia.model.entities.body.CompanyAirplaneListBody;
import com.lormevo.sysatia.model.entities.body.NearbyStationBody;
import com.lormevo.sysatia.model.entities.body.StationAirplaneListBody;
import com.lormevo.sysatia.model.entities.body.StationDetailsBody;
import com.lormevo.sysatia.model.entities.login.PlaneListInfo;
import com.lormevo.sysatia.model.entities.payment.AliOrderInfoResult;
import com.lormevo.sysatia.model.entities.payment.WXOrderInfoResult;
import com.lormevo.sysatia.model.entities.payment.WalletQueryResult;
import com.lormevo.sysatia.model.entities.user.SampleInfo;

import io.reactivex.Observable;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 飞机、服务站与扫码
 */
public interface ApiService {

    //飞手的飞机
    @POST("plane/userlist")
    Observable<UserAirplaneList> getUserAirplaneList(@Body AirplaneListBody body);

    //服务站的飞机，分页
    @POST("plane/statelist")
    Observable<StationAlirplaneList> getStationAirplaneList(@Body StationAirplaneListBody body);

    //公司的飞机，分页
    @POST("plane/companylist")
    Observable<CompanyAirplaneList> getCompanyAirplaneList(@Body CompanyAirplaneListBody body);

    //飞机详情
    @POST("plane/detail")
    Observable<AirplaneDetail> getAirplaneDetails(@Body AirplaneDetailsBody body);

    //报修
    @POST("repair/add")
    Observable<BaseResponseBody> reportRepair(@Body AirplaneRepairBody body);

    //更换飞机：用户，旧飞机，新飞机机身号
    @FormUrlEncoded
    @POST("plane/change")
    Call<BaseResponseBody> requestAirplane(@Field("userId") String userId, @Field("planId") String planId,
                                           @Field("planBodyId") String planBodyId);

    //提交维修单
    @POST("repair/bill")
    Observable<PostResposeBody> submitRepairList(@Body AirplaneRepairList repairList);

    //钱包余额，与 UserApi.drawCash 同一接口
    @POST("wallet/DrawCash")
    Observable<WalletQueryResult> queryWallet(@Body SampleInfo info);

    //服务站详情
    @POST("state/detail")
    Observable<StationDetails> getStationDetails(@Body StationDetailsBody body);

    //附近的服务站
    @POST("state/nearby")
    Observable<StationInfo> getNearbyStations(@Body NearbyStationBody body);

    //扫到的飞机
    @POST("plane/list")
    Call<PlaneListResult> getPlaneList(@Body PlaneListInfo info);

    //飞机绑定到服务站
    @POST("plane/bind")
    Call<PlaneBindResult> bindPlane(@Body PlaneBindInfo info);

    //解绑
    @POST("plane/unbind")
    Call<PlaneBindResult> unbindPlane(@Body PlaneBindInfo info);

    //归还
    @POST("plane/update")
    Call<PlaneBindResult> updatePlane(@Body PlaneBindInfo info);

    //凭码领取飞机
    @POST("scan/getplane")
    Call<GetPlaneResult> getPlane(@Body GetPlaneInfo info);

    //飞机二维码内容
    @GET("plane/qrcode")
    Call<QRCodeStringResult> getQRCodeString(@Query("planId") String airplaneId);

    //激活飞机，微信
    @POST("wallet/ActivePayment")
    Call<WXOrderInfoResult> payActivePlaneWx(@Body ActivePlaneInfo info);

    //激活飞机，支付宝或余额
    @POST("wallet/ActivePayment")
    Call<AliOrderInfoResult> payActivePlaneAli(@Body ActivePlaneInfo info);
}
