/*
 * Request body holding payer, amount and payment method as text; its values are set only through
 * the constructor.
 */
package com.lormevo.sysatia.model.entities.airplane;

/**
 * 激活飞机的支付参数; method 0 余额, 1 支付宝, 2 微信
 */
public class ActivePlaneInfo {

    private String userId;
    private String amount;
    private String method;

    public ActivePlaneInfo(String userId, String amount, String method) {
        this.userId = userId;
        this.amount = amount;
        this.method = method;
    }
}
