/*
 * Holds the mobile number that a verification code is requested for.
 */
package com.lormevo.sysatia.model.entities.user;

/**
 * 获取验证码参数实体类
 */
public class GetCodeInfo {

    private String mobile;

    public GetCodeInfo(String mobile) {
        this.mobile = mobile;
    }
}
