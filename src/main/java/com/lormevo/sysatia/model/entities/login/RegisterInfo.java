/*
 * Registration request. Username, password and phone are set one by one, and a RegiserAttachBean
 * adds the app type, app version and device id.
 */
package com.lormevo.sysatia.model.entities.login;

/**
 * 注册参数实体类
 */
public class RegisterInfo {

    private String username;
    private String password;
    private String mobile;
    /**
     * Shares its name with LoginInfo's nested type but is a separate class with two more fields,
     * so one instance cannot serve both requests.
     */
    private RegiserAttachBean regiserAttach;

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setRegiserAttach(RegiserAttachBean regiserAttach) {
        this.regiserAttach = regiserAttach;
    }

    /**
     * The app and device that register.
     */
    public static class RegiserAttachBean {

        private String appType;
        /**
         * appVer, like appType, is a String, so a version is passed as text.
         */
        private String appVer;
        private String deviceId;

        public void setAppType(String appType) {
            this.appType = appType;
        }

        public void setAppVer(String appVer) {
            this.appVer = appVer;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }
    }
}
