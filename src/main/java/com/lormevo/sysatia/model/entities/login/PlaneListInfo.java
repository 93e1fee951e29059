/*
 * Request body for a plane list, made of a user id, a list of plane body ids and an int type, all
 * set through setters.
 */
package com.lormevo.sysatia.model.entities.login;

import java.util.List;

/**
 * 飞机列表参数实体类
 */
public class PlaneListInfo {

    private String userId;
    /**
     * The caller's list is stored by reference, so later changes to that list show up here.
     */
    private List<String> planBodyIds;
    private int type;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setPlanBodyIds(List<String> planBodyIds) {
        this.planBodyIds = planBodyIds;
    }

    public void setType(int type) {
        this.type = type;
    }
}
