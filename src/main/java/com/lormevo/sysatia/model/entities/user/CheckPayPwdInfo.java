/*
 * Holds the user id and the pay password to be checked, both fixed by the constructor.
 */
package com.lormevo.sysatia.model.entities.user;

/**
 * 验证支付密码参数实体类
 */
public class CheckPayPwdInfo {

    private String userId;
    private String payPassword;

    public CheckPayPwdInfo(String userId, String payPassword) {
        this.userId = userId;
        this.payPassword = payPassword;
    }
}
