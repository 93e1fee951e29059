/*
 * Holds the user id and the new login password for a password change, both set only by the
 * constructor.
 */
package com.lormevo.sysatia.model.entities.user;

/**
 * 修改登录密码参数实体类
 */
public class ChangeLoginPwdInfo {

    private String userId;
    private String password;

    public ChangeLoginPwdInfo(String userId, String password) {
        this.userId = userId;
        this.password = password;
    }
}
