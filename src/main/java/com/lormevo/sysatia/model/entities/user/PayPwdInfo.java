/*
 * Holds the user id and the pay password to set, both fixed by the constructor.
 */
package com.lormevo.sysatia.model.entities.user;

/**
 * 设置支付密码参数实体类
 */
public class PayPwdInfo {

    private String userId;
    private String payPassword;

    public PayPwdInfo(String userId, String payPassword) {
        this.userId = userId;
        this.payPassword = payPassword;
    }
}
