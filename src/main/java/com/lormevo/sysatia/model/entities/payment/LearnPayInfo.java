/*
 * Holds a study-fee payment request: the user, the money as text and the pay method. The
 * constructor fixes all three, since there are no setters.
 */
package com.lormevo.sysatia.model.entities.payment;

/**
 * 学习费用支付参数实体类
 */
public class LearnPayInfo {

    private String userId;
    private String money;
    private String method;

    public LearnPayInfo(String userId, String money, String method) {
        this.userId = userId;
        this.money = money;
        this.method = method;
    }
}
