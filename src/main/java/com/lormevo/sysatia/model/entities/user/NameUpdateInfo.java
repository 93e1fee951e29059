/*
 * Holds the user id and the new nickname, both fixed by the constructor.
 */
package com.lormevo.sysatia.model.entities.user;

/**
 * 修改昵称参数实体类
 */
public class NameUpdateInfo {

    private String userId;
    private String nickName;

    public NameUpdateInfo(String userId, String nickName) {
        this.userId = userId;
        this.nickName = nickName;
    }
}
