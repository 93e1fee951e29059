/*
 * Request body for machine-operator certification, filled in steps through setters. Being
 * Serializable lets the partly filled object move between screens before the photo fields are set.
 */
package com.lormevo.sysatia.model.entities.mine;

import java.io.Serializable;

/**
 * 机手认证参数实体类; it travels to the photo step as a Serializable extra.
 */
public class AuthMachineInfo implements Serializable {

    private String userId;
    private String realName;
    private String idCard;
    private String mobile;
    /**
     * Working years are text rather than a number, so a value such as "3" goes in unchanged.
     */
    private String workingYears;
    private String stateId;
    /**
     * The two image fields are plain strings that stay null until their setters run.
     */
    private String drivingImg;
    private String handDrivingImg;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setWorkingYears(String workingYears) {
        this.workingYears = workingYears;
    }

    public void setStateId(String stateId) {
        this.stateId = stateId;
    }

    public void setDrivingImg(String drivingImg) {
        this.drivingImg = drivingImg;
    }

    public void setHandDrivingImg(String handDrivingImg) {
        this.handDrivingImg = handDrivingImg;
    }
}
