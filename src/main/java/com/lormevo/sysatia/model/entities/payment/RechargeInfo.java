/*
 * Holds a top-up request; its method is an int, unlike the String method of the other payment
 * parameters.
 */
package com.lormevo.sysatia.model.entities.payment;

/**
 * 充值参数实体类
 */
public class RechargeInfo {

    private String userId;
    private String money;
    private int method;

    public RechargeInfo(String userId, String money, int method) {
        this.userId = userId;
        this.money = money;
        this.method = method;
    }
}
