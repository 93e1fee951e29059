/*
 * Holds the user and the fid of the address to delete; setUserId can replace the user after
 * construction.
 */
package com.lormevo.sysatia.model.entities.user;

/**
 * 删除地址参数实体类
 */
public class LocationDeleteInfo {

    private String userId;
    private String fid;

    public LocationDeleteInfo(String userId, String fid) {
        this.userId = userId;
        this.fid = fid;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
