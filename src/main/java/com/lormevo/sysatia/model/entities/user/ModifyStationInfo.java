/*
 * Holds a user id and a stateId; each is filled only through its setter, and neither has a getter.
 */
package com.lormevo.sysatia.model.entities.user;

/**
 * 修改所属服务站参数实体类
 */
public class ModifyStationInfo {

    private String userId;
    private String stateId;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setStateId(String stateId) {
        this.stateId = stateId;
    }
}
