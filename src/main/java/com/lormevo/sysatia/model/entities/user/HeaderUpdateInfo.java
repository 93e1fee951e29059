package com.lormevo.sysatia.model.entities.user;

/**
 * 修改头像参数实体类 (POST member/UpdateHeadUrl): the user and the new image as Base64 JPEG.
 */
public class HeaderUpdateInfo {

    private String userId;
    private String headImg;

    public HeaderUpdateInfo(String userId, String headImg) {
        this.userId = userId;
        this.headImg = headImg;
    }
}
