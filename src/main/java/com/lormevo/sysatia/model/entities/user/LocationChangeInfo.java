/*
 * Groups the four string values for changing an existing address, adding fid to the fields of a
 * new-address request.
 */
package com.lormevo.sysatia.model.entities.user;

/**
 * 修改地址参数
 */

public class LocationChangeInfo {

    private String fid;
    private String userId;
    private String codeDescription;
    private String detailAddress;

    /**
     * The constructor takes userId first and fid second, unlike the field order, so
     * LocationChangeInfo(a, b, c, d) sets userId to a and fid to b; swapping the two compiles
     * without error.
     */
    public LocationChangeInfo(String userId, String fid, String codeDescription, String detailAddress) {
        this.fid = fid;
        this.userId = userId;
        this.codeDescription = codeDescription;
        this.detailAddress = detailAddress;
    }

    public String getFid() {
        return fid;
    }

    public void setFid(String fid) {
        this.fid = fid;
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
