/*
 * Holds a flyer authentication request: user id, real name, id number and flyNum, all set once by
 * the constructor.
 */
package com.lormevo.sysatia.model.entities.user;

/**
 * 飞手行当审核参数实体类
 */
public class FlyerAuthenInfo {

    private String userId;
    private String realName;
    private String idNumber;
    private String flyNum;

    public FlyerAuthenInfo(String userId, String realName, String idNumber, String flyNum) {
        this.userId = userId;
        this.realName = realName;
        this.idNumber = idNumber;
        this.flyNum = flyNum;
    }
}
