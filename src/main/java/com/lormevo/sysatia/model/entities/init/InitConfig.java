/*
 * Response carrying application configuration: the inherited response fields plus one
 * InitConfigInfo. That object holds app name, URLs, file path, amounts, contact details, update
 * settings and version details. Under Gson's default naming, JSON keys bind to the field names,
 * with the one annotated field as the exception, so renaming a field without adding
 * @SerializedName breaks its mapping. InitConfigInfo has accessors only, plus a toString that
 * prints part of its fields.
 */
package com.lormevo.sysatia.model.entities.init;

import com.lormevo.sysatia.model.entities.BaseResponseBody;
import com.google.gson.annotations.SerializedName;

public class InitConfig extends BaseResponseBody{

    /**
     * Null when the payload carries no data key, so reading any setting through getData() needs a
     * null check first.
     */
    private InitConfigInfo data;

    public InitConfigInfo getData() {
        return data;
    }

    public void setData(InitConfigInfo data) {
        this.data = data;
    }

    /**
     * Holds every ConfigInfo field, with code mapped onto codeX. It adds f_StudyMoney, f_apkPath,
     * the three version fields, publish_rate and f_MinUnit.
     */
    public static class InitConfigInfo {

        private String f_Id;
        private String f_AppName;
        private String f_APIUrl;
        private String f_WebUrl;
        private String f_FilePath;
        private String f_Money;
        /**
         * A String amount like f_Money; parse it before doing arithmetic.
         */
        private String f_StudyMoney;
        private String f_BusyCoin;
        private String f_FreeCoin;
        private String f_ApiVision;
        /**
         * Typed Object, so the logo's runtime type depends on the payload; check it before
         * casting.
         */
        private Object f_APPLogo;
        private String f_Telphone;
        private String f_Company;
        /**
         * Primitive ints, so f_IsAutoUpdate and f_MinArea read back as 0 when the key is absent.
         */
        private int f_IsAutoUpdate;
        private int f_MinArea;
        private String f_Description;
        /**
         * Gson fills codeX from the JSON key "code" inside the data object, which is separate from
         * the outer response's code. A missing key leaves it at 0.
         */
        @SerializedName("code")
        private int codeX;
        private String f_apkPath;
        private String f_versionDetail;
        /**
         * Version code and name are Strings, so String.compareTo would order "10" before "9".
         * Parse the code to a number before comparing versions.
         */
        private String f_versionCode;
        private String f_versionName;
        /**
         * Kept as a String, unlike f_MinUnit. Turning it into a number needs parsing, which throws
         * NumberFormatException if the payload sends non-numeric text.
         */
        private String publish_rate;
        /**
         * A primitive double, so an absent or null key leaves it at 0.0, with no way to tell that
         * from a sent 0.
         */
        private double f_MinUnit;

        public double getF_MinUnit() {
            return f_MinUnit;
        }

        public void setF_MinUnit(double f_MinUnit) {
            this.f_MinUnit = f_MinUnit;
        }

        public String getPublish_rate() {
            return publish_rate;
        }

        public void setPublish_rate(String publish_rate) {
            this.publish_rate = publish_rate;
        }

        public String getF_versionCode() {
            return f_versionCode;
        }

        public void setF_versionCode(String f_versionCode) {
            this.f_versionCode = f_versionCode;
        }

        public String getF_versionName() {
            return f_versionName;
        }

        public void setF_versionName(String f_versionName) {
            this.f_versionName = f_versionName;
        }

        public String getF_versionDetail() {
            return f_versionDetail;
        }

        public void setF_versionDetail(String f_versionDetail) {
            this.f_versionDetail = f_versionDetail;
        }

        public String getF_apkPath() {
            return f_apkPath;
        }

        public void setF_apkPath(String f_apkPath) {
            this.f_apkPath = f_apkPath;
        }

        public String getF_StudyMoney() {
            return f_StudyMoney;
        }

        public void setF_StudyMoney(String f_StudyMoney) {
            this.f_StudyMoney = f_StudyMoney;
        }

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

        public int getCodeX() {
            return codeX;
        }

        public void setCodeX(int codeX) {
            this.codeX = codeX;
        }

        @Override
        public String toString() {
            return "InitConfigInfo{" +
                    "f_Id='" + f_Id + '\'' +
                    ", f_AppName='" + f_AppName + '\'' +
                    ", f_APIUrl='" + f_APIUrl + '\'' +
                    ", f_WebUrl='" + f_WebUrl + '\'' +
                    ", f_FilePath='" + f_FilePath + '\'' +
                    ", f_Money='" + f_Money + '\'' +
                    ", f_StudyMoney='" + f_StudyMoney + '\'' +
                    ", f_BusyCoin='" + f_BusyCoin + '\'' +
                    ", f_FreeCoin='" + f_FreeCoin + '\'' +
                    ", f_ApiVision='" + f_ApiVision + '\'' +
                    ", f_APPLogo=" + f_APPLogo +
                    ", f_Telphone='" + f_Telphone + '\'' +
                    ", f_Company='" + f_Company + '\'' +
                    ", f_IsAutoUpdate=" + f_IsAutoUpdate +
                    ", f_MinArea=" + f_MinArea +
                    ", f_Description='" + f_Description + '\'' +
                    ", codeX=" + codeX +
                    '}';
        }
    }
}
