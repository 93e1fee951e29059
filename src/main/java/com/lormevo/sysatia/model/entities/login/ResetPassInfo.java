/*
 * Request body for resetting a password by phone number, with both values fixed in the
 * constructor.
 */
package com.lormevo.sysatia.model.entities.login;

/**
 * 重置密码参数实体类
 */
public class ResetPassInfo {

    private String mobile;
    private String password;

    public ResetPassInfo(String mobile, String password) {
        this.mobile = mobile;
        this.password = password;
    }
}
