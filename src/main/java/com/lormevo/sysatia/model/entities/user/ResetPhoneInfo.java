/*
 * Holds a user id and a mobile number for a change of login phone.
 */
package com.lormevo.sysatia.model.entities.user;

/**
 * 修改登录手机号参数实体类
 */

public class ResetPhoneInfo {

    private String userId;
    private String mobile;

    public ResetPhoneInfo(String userId, String mobile) {
        this.userId = userId;
        this.mobile = mobile;
    }

    /**
     * The tk accessors read and write userId and the tel accessors read and write mobile.
     */
    public String getTk() {
        return userId;
    }

    public void setTk(String userId) {
        this.userId = userId;
    }

    public String getTel() {
        return mobile;
    }

    public void setTel(String mobile) {
        this.mobile = mobile;
    }
}
