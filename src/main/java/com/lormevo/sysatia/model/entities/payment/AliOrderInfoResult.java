package com.lormevo.sysatia.model.entities.payment;

import com.lormevo.sysatia.model.entities.BaseResponseBody;

/**
 * 支付宝下单结果: method 1 is an Alipay order string to pay, 0 paid from the balance.
 */
public class AliOrderInfoResult extends BaseResponseBody {

    private int method;
    private String orderInfo;
    private String orderno;

    public int getMethod() {
        return method;
    }

    public String getOrderInfo() {
        return orderInfo;
    }

    public String getOrderno() {
        return orderno;
    }
}
