/*
 * Wraps the order number whose payment result is to be queried.
 */
package com.lormevo.sysatia.model.entities.payment;

/**
 * 支付结果查询参数实体类
 */
public class PayResultInfo {

    private String orderNo;

    public PayResultInfo(String orderNo) {
        this.orderNo = orderNo;
    }
}
