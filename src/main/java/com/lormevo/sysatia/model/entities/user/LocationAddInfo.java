/*
 * Groups the three string values sent to add an address: a user id, a code description and a
 * detail address.
 */
package com.lormevo.sysatia.model.entities.user;

/**
 * 新增地址参数实体类
 */

public class LocationAddInfo {

    private String userId;
    private String codeDescription;
    private String detailAddress;

    /**
     * Argument order is userId, codeDescription, detailAddress; values are stored as given, with
     * no null or empty check.
     */
    public LocationAddInfo(String userId, String codeDescription, String detailAddress) {
        this.userId = userId;
        this.codeDescription = codeDescription;
        this.detailAddress = detailAddress;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCodeDescription() {
        return codeDescription;
    }

    public void setCodeDescription(String codeDescription) {
        this.codeDescription = codeDescription;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }
}
