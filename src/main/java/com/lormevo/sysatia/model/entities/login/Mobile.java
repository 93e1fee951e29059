/*
 * Request body that holds one phone number, set through its only setter.
 */
package com.lormevo.sysatia.model.entities.login;

/**
 * 手机号参数实体类
 */
public class Mobile {

    private String mobile;

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
