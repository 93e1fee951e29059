/*
 * Flat holder for application configuration values, with a getter and setter per field and no
 * other logic. Unlike InitConfig.InitConfigInfo, it extends no response base class and carries its
 * own code field. It also lacks several of that class's fields, such as f_StudyMoney and the
 * version fields.
 */
package com.lormevo.sysatia.model.entities.init;

public class ConfigInfo {

    private String f_Id;
    private String f_AppName;
    private String f_APIUrl;
    private String f_WebUrl;
    private String f_FilePath;
    /**
     * Amounts such as f_Money, f_BusyCoin and f_FreeCoin are Strings, so arithmetic needs parsing.
     * Double.parseDouble throws NumberFormatException on non-numeric text and NullPointerException
     * on null.
     */
    private String f_Money;
    private String f_BusyCoin;
    private String f_FreeCoin;
    private String f_ApiVision;
    /**
     * Typed Object, so the logo value's runtime type depends on the payload; check it before
     * casting.
     */
    private Object f_APPLogo;
    private String f_Telphone;
    private String f_Company;
    /**
     * f_IsAutoUpdate, f_MinArea and code are primitive ints, so an absent key leaves them at 0
     * instead of null.
     */
    private int f_IsAutoUpdate;
    private int f_MinArea;
    private String f_Description;
    /**
     * Declared here directly rather than inherited from BaseResponseBody, so this code is
     * independent of any response wrapper's code.
     */
    private int code;

    public String getF_Id() {
        return f_Id;
    }

    public void setF_Id(String f_Id) {
        this.f_Id = f_Id;
    }

    public String getF_AppName() {
        return f_AppName;
    }

    public void setF_AppName(String f_AppName) {
        this.f_AppName = f_AppName;
    }

    public String getF_APIUrl() {
        return f_APIUrl;
    }

    public void setF_APIUrl(String f_APIUrl) {
        this.f_APIUrl = f_APIUrl;
    }

    public String getF_WebUrl() {
        return f_WebUrl;
    }

    public void setF_WebUrl(String f_WebUrl) {
        this.f_WebUrl = f_WebUrl;
    }

    public String getF_FilePath() {
        return f_FilePath;
    }

    public void setF_FilePath(String f_FilePath) {
        this.f_FilePath = f_FilePath;
    }

    public String getF_Money() {
        return f_Money;
    }

    public void setF_Money(String f_Money) {
        this.f_Money = f_Money;
    }

    public String getF_BusyCoin() {
        return f_BusyCoin;
    }

    public void setF_BusyCoin(String f_BusyCoin) {
        this.f_BusyCoin = f_BusyCoin;
    }

    public String getF_FreeCoin() {
        return f_FreeCoin;
    }

    public void setF_FreeCoin(String f_FreeCoin) {
        this.f_FreeCoin = f_FreeCoin;
    }

    public String getF_ApiVision() {
        return f_ApiVision;
    }

    public void setF_ApiVision(String f_ApiVision) {
        this.f_ApiVision = f_ApiVision;
    }

    public Object getF_APPLogo() {
        return f_APPLogo;
    }

    public void setF_APPLogo(Object f_APPLogo) {
        this.f_APPLogo = f_APPLogo;
    }

    public String getF_Telphone() {
        return f_Telphone;
    }

    public void setF_Telphone(String f_Telphone) {
        this.f_Telphone = f_Telphone;
    }

    public String getF_Company() {
        return f_Company;
    }

    public void setF_Company(String f_Company) {
        this.f_Company = f_Company;
    }

    public int getF_IsAutoUpdate() {
        return f_IsAutoUpdate;
    }

    public void setF_IsAutoUpdate(int f_IsAutoUpdate) {
        this.f_IsAutoUpdate = f_IsAutoUpdate;
    }

    public int getF_MinArea() {
        return f_MinArea;
    }

    public void setF_MinArea(int f_MinArea) {
        this.f_MinArea = f_MinArea;
    }

    public String getF_Description() {
        return f_Description;
    }

    public void setF_Description(String f_Description) {
        this.f_Description = f_Description;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
