/*
 * Holds the user whose addresses are listed; userId stays null until it is set.
 */
package com.lormevo.sysatia.model.entities.user;

/**
 * 地址列表参数实体类
 */
public class LocationListInfo {

    private String userId;

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
