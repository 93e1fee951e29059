/*
 * Pairs two strings, tk and udid, set together by the constructor and changeable later by setters.
 */
package com.lormevo.sysatia.model.entities.login;

public class UpdateImieInfo {

    /**
     * 用户身份认证
     */
    private String tk;

    /**
     * 手机型号ID，格式：“操作系统平台 - 手机唯一标识码”
     */
    private String udid;

    /**
     * There is no no-argument constructor, so both values must be given when an instance is
     * created.
     */
    public UpdateImieInfo(String tk, String udid) {
        this.tk = tk;
        this.udid = udid;
    }

    public String getTk() {
        return tk;
    }

    public void setTk(String tk) {
        this.tk = tk;
    }

    public String getUdid() {
        return udid;
    }

    public void setUdid(String udid) {
        this.udid = udid;
    }
}
