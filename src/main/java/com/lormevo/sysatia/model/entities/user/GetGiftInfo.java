/*
 * Holds a scanned gift claim; the constructor sets the user and code, while deviceId stays null
 * unless setDeviceId is called.
 */
package com.lormevo.sysatia.model.entities.user;

/**
 * 扫码领取礼品参数实体类
 */
public class GetGiftInfo {

    private String userId;
    private String code;
    private String deviceId;

    public GetGiftInfo(String userId, String code) {
        this.userId = userId;
        this.code = code;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
