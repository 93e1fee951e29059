/*
 * Request body for real-name verification, holding a user id, real name and ID card number, all
 * set once in the constructor.
 */
package com.lormevo.sysatia.model.entities.mine;

/**
 * 实名认证参数实体类
 */
public class AuthenticationInfo {

    private String userId;
    private String realName;
    private String idCard;

    public AuthenticationInfo(String userId, String realName, String idCard) {
        this.userId = userId;
        this.realName = realName;
        this.idCard = idCard;
    }
}
