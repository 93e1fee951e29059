/*
 * Request parameter holding only a user id, set by the constructor.
 */
package com.lormevo.sysatia.model.entities.user;

/**
 * 只带用户id的参数实体类
 */
public class SampleInfo {

    private String userId;

    public SampleInfo(String userId) {
        this.userId = userId;
    }
}
