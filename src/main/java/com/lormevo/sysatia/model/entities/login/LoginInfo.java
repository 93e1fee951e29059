/*
 * Login request in which username and password come through the constructor, while device details
 * are attached afterwards through setRegiserAttach.
 */
package com.lormevo.sysatia.model.entities.login;

/**
 * 登录参数实体类
 */
public class LoginInfo {

    private String username;
    private String password;
    /**
     * Null until setRegiserAttach is called. Its type is a nested class distinct from
     * RegisterInfo's and holds only the device id.
     */
    private RegiserAttachBean regiserAttach;

    public LoginInfo(String username, String password) {
        this.username = username;
        this.password = password;
    }

    public String getUsername() {
        return username;
    }

    public void setRegiserAttach(RegiserAttachBean regiserAttach) {
        this.regiserAttach = regiserAttach;
    }

    /**
     * The device that logs in.
     */
    public static class RegiserAttachBean {

        private String deviceId;

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }
    }
}
