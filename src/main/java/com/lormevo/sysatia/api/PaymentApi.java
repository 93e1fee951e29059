/*
 * Declares the wallet endpoints as Retrofit Call methods that callers enqueue or execute
 * themselves. Order, deposit and recharge payments each have a wxPay and an aliPay overload that
 * share one path. The body type picks the path, and the method name picks which reply class Gson
 * parses the same response into. Refund, withdraw, fund drawing, payment check and rent each have
 * their own path.
 */
package com.lormevo.sysatia.api;

import com.lormevo.sysatia.model.entities.payment.AliOrderInfoResult;
import com.lormevo.sysatia.model.entities.payment.DepositInfo;
import com.lormevo.sysatia.model.entities.payment.DrawCashInfo;
import com.lormevo.sysatia.model.entities.payment.DrawCashResult;
import com.lormevo.sysatia.model.entities.payment.DrawFundInfo;
import com.lormevo.sysatia.model.entities.payment.DrawFundResult;
import com.lormevo.sysatia.model.entities.payment.PayCheckResult;
import com.lormevo.sysatia.model.entities.payment.PayRentInfo;
import com.lormevo.sysatia.model.entities.payment.PayRentResult;
import com.lormevo.sysatia.model.entities.payment.PayResultInfo;
import com.lormevo.sysatia.model.entities.payment.PaymentInfo;
import com.lormevo.sysatia.model.entities.payment.RechargeInfo;
import com.lormevo.sysatia.model.entities.payment.ReturnInfo;
import com.lormevo.sysatia.model.entities.payment.ReturnResult;
import com.lormevo.sysatia.model.entities.payment.WXOrderInfoResult;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 支付、充值与提现。微信下单与支付宝（或余额）下单同一路径，回复按 method 不同
 */
public interface PaymentApi {

    //订单支付：作业费、保证金、维修、租金
    @POST("wallet/OrderPayment")
    Call<WXOrderInfoResult> wxPay(@Body PaymentInfo info);

    /**
     * This sends the same request as wxPay above; only the parsed reply class differs, so the
     * caller picks the method that matches the payment method it sent.
     */
    @POST("wallet/OrderPayment")
    Call<AliOrderInfoResult> aliPay(@Body PaymentInfo info);

    //飞机押金
    @POST("wallet/DepositPayment")
    Call<WXOrderInfoResult> wxPay(@Body DepositInfo info);

    /**
     * This is the deposit counterpart of aliPay; the body class alone decides which of the three
     * aliPay overloads is called, and so which path.
     */
    @POST("wallet/DepositPayment")
    Call<AliOrderInfoResult> aliPay(@Body DepositInfo info);

    //充值
    @POST("wallet/Recharge")
    Call<WXOrderInfoResult> wxPay(@Body RechargeInfo info);

    @POST("wallet/Recharge")
    Call<AliOrderInfoResult> aliPay(@Body RechargeInfo info);

    //退款
    @POST("wallet/Refund")
    Call<ReturnResult> refund(@Body ReturnInfo info);

    //提现
    @POST("wallet/Withdraw")
    Call<DrawCashResult> drawCash(@Body DrawCashInfo info);

    //提取资金
    @POST("wallet/DrawFund")
    Call<DrawFundResult> drawFund(@Body DrawFundInfo info);

    //查询支付结果
    @POST("wallet/PayCheck")
    Call<PayCheckResult> checkPayResult(@Body PayResultInfo info);

    //租金账单
    @POST("wallet/PayRent")
    Call<PayRentResult> payRent(@Body PayRentInfo info);
}
