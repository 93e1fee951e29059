package com.lormevo.sysatia.api.report;

import com.lormevo.sysatia.model.entities.BaseResponseBody;
import com.lormevo.sysatia.model.entities.body.demand.report.ReportBody;
import com.lormevo.sysatia.model.entities.demand.report.ReportInfo;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * 举报飞手
 */
public interface ReportApi {

    //举报原因
    @GET("plaint/list")
    Observable<ReportInfo> fetchReportMap();

    //提交举报
    @POST("plaint/add")
    Observable<BaseResponseBody> insertReport(@Body ReportBody body);
}
