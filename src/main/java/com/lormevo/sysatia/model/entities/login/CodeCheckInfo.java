/*
 * Request body that pairs a phone number with the code to verify, both fixed at construction.
 */
package com.lormevo.sysatia.model.entities.login;

/**
 * 验证码校验参数实体类
 */
public class CodeCheckInfo {

    private String mobile;
    private String code;

    public CodeCheckInfo(String mobile, String code) {
        this.mobile = mobile;
        this.code = code;
    }
}
