/*
 * Response body whose data field carries one large flat record of account details and counters,
 * mapped from JSON by Gson, as the SerializedName annotation on codeX shows. The outer toString
 * prints the inherited code and message together with data, which calls DataBean.toString, so one
 * call renders the whole response. DataBean only stores values: each getter returns the field as
 * set, with no defaults beyond Java's null, 0 and 0.0, and no checks.
 */
package com.lormevo.sysatia.model.entities.user;

import com.lormevo.sysatia.model.entities.BaseResponseBody;
import com.google.gson.annotations.SerializedName;

/**
 * Adds only the data field; code and message come from BaseResponseBody and must be visible here,
 * since toString reads them directly.
 */
public class RedPointInfo extends BaseResponseBody {

    /**
     * Null until set by setData or by deserialization, so getData may return null.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * String concatenation turns a null data into the text null, so this does not throw when data
     * is missing; message is quoted and code is not.
     */
    @Override
    public String toString() {
        return "RedPointInfo{" +
                "code=" + code +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * Declares no Serializable, unlike the entry classes of the list results, so it cannot go
     * through Java object serialization as it stands.
     */
    public static class DataBean {

        /**
         * Identity and contact fields are all strings; nothing here checks their format or length.
         */
        private String f_Id;
        private String f_Account;
        private String f_FullName;
        private String f_MobilePhone;
        /**
         * f_Gold is the only double in the record; every other numeric field is an int, so only
         * this one can hold a fractional value such as 12.5.
         */
        private double f_Gold;
        /**
         * f_HeadIcon and f_BackImg are both String fields, but their getters differ in return
         * type, as getF_BackImg shows.
         */
        private String f_HeadIcon;
        private String f_BackImg;
        private int f_Level;
        private int f_Type;
        private int f_Score;
        /**
         * Counters such as f_UnRead are plain ints with no lower bound, so a negative value passed
         * to the setter is kept as is.
         */
        private int f_UnRead;
        private int f_Cash;
        private int f_Unit;
        private String f_NickName;
        private String f_address;
        /**
         * Coordinates are strings, so any code needing numbers must parse them, for example with
         * Double.parseDouble, and handle null or empty text itself.
         */
        private String f_longitude;
        private String f_latitude;
        /**
         * f_card and f_cert each sit next to an int state field, f_cardstate and f_certstate; each
         * pair is set independently and nothing keeps them in step.
         */
        private String f_card;
        private int f_cardstate;
        private String f_cert;
        private int f_certstate;
        private String f_realname;
        /**
         * Flags such as f_isSetPay, f_isNew and f_deletemark are ints rather than booleans, so any
         * int can be stored and callers compare against the values they expect.
         */
        private int f_isSetPay;
        private int f_isNew;
        private int f_deletemark;
        private String f_bonuscode;
        private int f_drawstate;
        private int f_study;
        private int f_isstudy;
        private int f_ispass;
        private int f_activeplane;
        private int f_borrowplane;
        /**
         * A plain String that toString prints in full.
         */
        private String f_Token;
        private String f_description;
        private String f_creatortime;
        private String f_choosecode;
        private String f_groomcode;
        private String f_udid;
        /**
         * f_isvalid is a String while the other f_is flags are ints, so it has to be compared as
         * text, not numerically.
         */
        private String f_isvalid;
        /**
         * The counters from f_ZBSnum to f_BJYnum are separate ints; no total is derived from them
         * here.
         */
        private int f_ZBSnum;
        private int f_KTXnum;
        private int f_YHQnum;
        private int f_Ordernum;
        private int f_Paynum;
        private int f_Bagnum;
        private int f_BJYnum;
        private String f_mobilearea;
        private int f_myprice;
        /**
         * f_myprice and f_myunit are ints, unlike f_Gold, so they hold whole numbers only.
         */
        private int f_myunit;
        private String f_integnal;
        /**
         * f_birthday and f_age are stored separately; age is not computed from the birthday, so
         * the two can disagree.
         */
        private String f_birthday;
        private int f_age;
        /**
         * Gson reads the JSON key code inside the data object into codeX, keeping it apart in Java
         * from the response-level code that the outer toString prints.
         */
        @SerializedName("code")
        private int codeX;

        public String getF_Id() {
            return f_Id;
        }

        /**
         * Setters assign directly with no null check, so passing null clears the field.
         */
        public void setF_Id(String f_Id) {
            this.f_Id = f_Id;
        }

        public String getF_Account() {
            return f_Account;
        }

        public void setF_Account(String f_Account) {
            this.f_Account = f_Account;
        }

        public String getF_FullName() {
            return f_FullName;
        }

        public void setF_FullName(String f_FullName) {
            this.f_FullName = f_FullName;
        }

        public String getF_MobilePhone() {
            return f_MobilePhone;
        }

        public void setF_MobilePhone(String f_MobilePhone) {
            this.f_MobilePhone = f_MobilePhone;
        }

        /**
         * Returns the double unchanged; a value of 0.0 cannot be told apart from a field that was
         * never set.
         */
        public double getF_Gold() {
            return f_Gold;
        }

        public void setF_Gold(double f_Gold) {
            this.f_Gold = f_Gold;
        }

        public String getF_HeadIcon() {
            return f_HeadIcon;
        }

        public void setF_HeadIcon(String f_HeadIcon) {
            this.f_HeadIcon = f_HeadIcon;
        }

        /**
         * Declared to return Object although the field and the setter use String, so callers get
         * an Object and must cast or call toString to use it as text.
         */
        public Object getF_BackImg() {
            return f_BackImg;
        }

        /**
         * Takes a String, so the value read back through getF_BackImg is always a String or null
         * at runtime.
         */
        public void setF_BackImg(String f_BackImg) {
            this.f_BackImg = f_BackImg;
        }

        public int getF_Level() {
            return f_Level;
        }

        public void setF_Level(int f_Level) {
            this.f_Level = f_Level;
        }

        public int getF_Type() {
            return f_Type;
        }

        public void setF_Type(int f_Type) {
            this.f_Type = f_Type;
        }

        public int getF_Score() {
            return f_Score;
        }

        public void setF_Score(int f_Score) {
            this.f_Score = f_Score;
        }

        public int getF_UnRead() {
            return f_UnRead;
        }

        public void setF_UnRead(int f_UnRead) {
            this.f_UnRead = f_UnRead;
        }

        public int getF_Cash() {
            return f_Cash;
        }

        public void setF_Cash(int f_Cash) {
            this.f_Cash = f_Cash;
        }

        public int getF_Unit() {
            return f_Unit;
        }

        public void setF_Unit(int f_Unit) {
            this.f_Unit = f_Unit;
        }

        public String getF_NickName() {
            return f_NickName;
        }

        public void setF_NickName(String f_NickName) {
            this.f_NickName = f_NickName;
        }

        public String getF_address() {
            return f_address;
        }

        public void setF_address(String f_address) {
            this.f_address = f_address;
        }

        /**
         * Returns the raw text; Double.parseDouble on it throws NumberFormatException for
         * non-numeric text and NullPointerException for null.
         */
        public String getF_longitude() {
            return f_longitude;
        }

        public void setF_longitude(String f_longitude) {
            this.f_longitude = f_longitude;
        }

        public String getF_latitude() {
            return f_latitude;
        }

        public void setF_latitude(String f_latitude) {
            this.f_latitude = f_latitude;
        }

        public String getF_card() {
            return f_card;
        }

        public void setF_card(String f_card) {
            this.f_card = f_card;
        }

        public int getF_cardstate() {
            return f_cardstate;
        }

        public void setF_cardstate(int f_cardstate) {
            this.f_cardstate = f_cardstate;
        }

        public String getF_cert() {
            return f_cert;
        }

        public void setF_cert(String f_cert) {
            this.f_cert = f_cert;
        }

        public int getF_certstate() {
            return f_certstate;
        }

        public void setF_certstate(int f_certstate) {
            this.f_certstate = f_certstate;
        }

        public String getF_realname() {
            return f_realname;
        }

        public void setF_realname(String f_realname) {
            this.f_realname = f_realname;
        }

        public int getF_isSetPay() {
            return f_isSetPay;
        }

        public void setF_isSetPay(int f_isSetPay) {
            this.f_isSetPay = f_isSetPay;
        }

        public int getF_isNew() {
            return f_isNew;
        }

        public void setF_isNew(int f_isNew) {
            this.f_isNew = f_isNew;
        }

        public int getF_deletemark() {
            return f_deletemark;
        }

        public void setF_deletemark(int f_deletemark) {
            this.f_deletemark = f_deletemark;
        }

        public String getF_bonuscode() {
            return f_bonuscode;
        }

        public void setF_bonuscode(String f_bonuscode) {
            this.f_bonuscode = f_bonuscode;
        }

        public int getF_drawstate() {
            return f_drawstate;
        }

        public void setF_drawstate(int f_drawstate) {
            this.f_drawstate = f_drawstate;
        }

        public int getF_study() {
            return f_study;
        }

        public void setF_study(int f_study) {
            this.f_study = f_study;
        }

        public int getF_isstudy() {
            return f_isstudy;
        }

        public void setF_isstudy(int f_isstudy) {
            this.f_isstudy = f_isstudy;
        }

        public int getF_ispass() {
            return f_ispass;
        }

        public void setF_ispass(int f_ispass) {
            this.f_ispass = f_ispass;
        }

        public int getF_activeplane() {
            return f_activeplane;
        }

        public void setF_activeplane(int f_activeplane) {
            this.f_activeplane = f_activeplane;
        }

        public int getF_borrowplane() {
            return f_borrowplane;
        }

        public void setF_borrowplane(int f_borrowplane) {
            this.f_borrowplane = f_borrowplane;
        }

        public String getF_Token() {
            return f_Token;
        }

        public void setF_Token(String f_Token) {
            this.f_Token = f_Token;
        }

        public String getF_description() {
            return f_description;
        }

        public void setF_description(String f_description) {
            this.f_description = f_description;
        }

        public String getF_creatortime() {
            return f_creatortime;
        }

        public void setF_creatortime(String f_creatortime) {
            this.f_creatortime = f_creatortime;
        }

        public String getF_choosecode() {
            return f_choosecode;
        }

        public void setF_choosecode(String f_choosecode) {
            this.f_choosecode = f_choosecode;
        }

        public String getF_groomcode() {
            return f_groomcode;
        }

        public void setF_groomcode(String f_groomcode) {
            this.f_groomcode = f_groomcode;
        }

        public String getF_udid() {
            return f_udid;
        }

        public void setF_udid(String f_udid) {
            this.f_udid = f_udid;
        }

        /**
         * Returns a String, so comparisons need equals rather than ==.
         */
        public String getF_isvalid() {
            return f_isvalid;
        }

        public void setF_isvalid(String f_isvalid) {
            this.f_isvalid = f_isvalid;
        }

        public int getF_ZBSnum() {
            return f_ZBSnum;
        }

        public void setF_ZBSnum(int f_ZBSnum) {
            this.f_ZBSnum = f_ZBSnum;
        }

        public int getF_KTXnum() {
            return f_KTXnum;
        }

        public void setF_KTXnum(int f_KTXnum) {
            this.f_KTXnum = f_KTXnum;
        }

        public int getF_YHQnum() {
            return f_YHQnum;
        }

        public void setF_YHQnum(int f_YHQnum) {
            this.f_YHQnum = f_YHQnum;
        }

        public int getF_Ordernum() {
            return f_Ordernum;
        }

        public void setF_Ordernum(int f_Ordernum) {
            this.f_Ordernum = f_Ordernum;
        }

        public int getF_Paynum() {
            return f_Paynum;
        }

        public void setF_Paynum(int f_Paynum) {
            this.f_Paynum = f_Paynum;
        }

        public int getF_Bagnum() {
            return f_Bagnum;
        }

        public void setF_Bagnum(int f_Bagnum) {
            this.f_Bagnum = f_Bagnum;
        }

        public int getF_BJYnum() {
            return f_BJYnum;
        }

        public void setF_BJYnum(int f_BJYnum) {
            this.f_BJYnum = f_BJYnum;
        }

        public String getF_mobilearea() {
            return f_mobilearea;
        }

        public void setF_mobilearea(String f_mobilearea) {
            this.f_mobilearea = f_mobilearea;
        }

        public int getF_myprice() {
            return f_myprice;
        }

        public void setF_myprice(int f_myprice) {
            this.f_myprice = f_myprice;
        }

        public int getF_myunit() {
            return f_myunit;
        }

        public void setF_myunit(int f_myunit) {
            this.f_myunit = f_myunit;
        }

        public String getF_integnal() {
            return f_integnal;
        }

        public void setF_integnal(String f_integnal) {
            this.f_integnal = f_integnal;
        }

        public String getF_birthday() {
            return f_birthday;
        }

        public void setF_birthday(String f_birthday) {
            this.f_birthday = f_birthday;
        }

        public int getF_age() {
            return f_age;
        }

        /**
         * Accepts any int, including negatives; no range is enforced.
         */
        public void setF_age(int f_age) {
            this.f_age = f_age;
        }

        /**
         * Gives the code read from inside the data object, not the outer code of BaseResponseBody;
         * when no inner code was set it returns 0.
         */
        public int getCodeX() {
            return codeX;
        }

        public void setCodeX(int codeX) {
            this.codeX = codeX;
        }

        /**
         * Most String fields are wrapped in single quotes, but f_FullName and f_BackImg are
         * printed bare, so a null shows as 'null' for quoted fields and as null for those two; for
         * an f_Id of 7 the output begins DataBean{f_Id='7'. Every field, f_Token included, appears
         * in the result.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "f_Id='" + f_Id + '\'' +
                    ", f_Account='" + f_Account + '\'' +
                    ", f_FullName=" + f_FullName +
                    ", f_MobilePhone='" + f_MobilePhone + '\'' +
                    ", f_Gold=" + f_Gold +
                    ", f_HeadIcon='" + f_HeadIcon + '\'' +
                    ", f_BackImg=" + f_BackImg +
                    ", f_Level=" + f_Level +
                    ", f_Type=" + f_Type +
                    ", f_Score=" + f_Score +
                    ", f_UnRead=" + f_UnRead +
                    ", f_Cash=" + f_Cash +
                    ", f_Unit=" + f_Unit +
                    ", f_NickName='" + f_NickName + '\'' +
                    ", f_address='" + f_address + '\'' +
                    ", f_longitude='" + f_longitude + '\'' +
                    ", f_latitude='" + f_latitude + '\'' +
                    ", f_card='" + f_card + '\'' +
                    ", f_cardstate=" + f_cardstate +
                    ", f_cert='" + f_cert + '\'' +
                    ", f_certstate=" + f_certstate +
                    ", f_realname='" + f_realname + '\'' +
                    ", f_isSetPay=" + f_isSetPay +
                    ", f_isNew=" + f_isNew +
                    ", f_deletemark=" + f_deletemark +
                    ", f_bonuscode='" + f_bonuscode + '\'' +
                    ", f_drawstate=" + f_drawstate +
                    ", f_study=" + f_study +
                    ", f_isstudy=" + f_isstudy +
                    ", f_ispass=" + f_ispass +
                    ", f_activeplane=" + f_activeplane +
                    ", f_borrowplane=" + f_borrowplane +
                    ", f_Token='" + f_Token + '\'' +
                    ", f_description='" + f_description + '\'' +
                    ", f_creatortime='" + f_creatortime + '\'' +
                    ", f_choosecode='" + f_choosecode + '\'' +
                    ", f_groomcode='" + f_groomcode + '\'' +
                    ", f_udid='" + f_udid + '\'' +
                    ", f_isvalid='" + f_isvalid + '\'' +
                    ", f_ZBSnum=" + f_ZBSnum +
                    ", f_KTXnum=" + f_KTXnum +
                    ", f_YHQnum=" + f_YHQnum +
                    ", f_Ordernum=" + f_Ordernum +
                    ", f_Paynum=" + f_Paynum +
                    ", f_Bagnum=" + f_Bagnum +
                    ", f_BJYnum=" + f_BJYnum +
                    ", f_mobilearea='" + f_mobilearea + '\'' +
                    ", f_myprice=" + f_myprice +
                    ", f_myunit=" + f_myunit +
                    ", f_integnal='" + f_integnal + '\'' +
                    ", f_birthday='" + f_birthday + '\'' +
                    ", f_age=" + f_age +
                    ", codeX=" + codeX +
                    '}';
        }
    }
}
