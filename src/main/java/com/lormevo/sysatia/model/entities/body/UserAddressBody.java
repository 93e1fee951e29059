/*
 * Request body for uploading a user's position, with latitude and longitude carried as strings and
 * fixed in the constructor.
 */
package com.lormevo.sysatia.model.entities.body;

/**
 * 上传用户位置
 */
public class UserAddressBody {

    private String userId;
    private String latitude;
    private String longitude;

    public UserAddressBody(String userId, String latitude, String longitude) {
        this.userId = userId;
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
