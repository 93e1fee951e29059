/*
 * Holds a user's profile and account state as plain fields, each with a getter and setter and no
 * validation or logic between them. Numeric flags are ints whose listed meanings appear in the
 * comments below. A few fields whose content may vary in type (full name, address, longitude,
 * latitude) are declared as Object. Fields that are never set keep Java defaults: 0 for numbers,
 * and null for strings and objects. toString prints most fields but leaves out token,
 * recommendCode, machineState and f_birthday.
 */
package com.lormevo.sysatia.model.entities.login;

public class UserInfo {

    /**
     * userId : 直接使用客户端参数返回的userId值即可
     * token : 验证token
     * f_ispass : 0:无操作按钮，1:查看飞行数据，13:申请机具按钮，14:静止模拟按钮
     * f_isstudy : 0: 无学习按钮，1：学习按钮，2：学习中
     * f_isNew : 是否弹出注册引导图，0：默认弹出，1：不弹出
     * f_isSetPay :是否设置密码  1：设置  2：未设置
     * f_Account :登录账号（手机号）
     * f_FullName : 姓名
     * f_MobilePhone : 手机号
     * f_Gold : 奖金钱包
     * f_HeadIcon : 用户头像
     * f_Level : C=1-10
     * f_Type : C用户类型：1：一般用户 3：微信用户  0：后台用户
     * f_Score : 总绩效
     * f_UnRead : 系统消息未读数
     * f_Cash : 红包
     * f_Unit : 紧急程度（0,1,2,3）
     * f_NickName : 昵称
     * f_address : 地址
     * f_longitude : 经度
     * f_latitude : 纬度
     * f_birthday : 生日
     * f_card : 飞行卡号
     * cardState : 状态
     * f_cert : 飞行数据
     * flyState : 飞行状态
     * f_realname : 真实姓名
     */

    private String userId;

    private int code;
    /**
     * Any int is accepted, and values outside the listed codes (0, 1, 13, 14) are stored
     * unchanged. An unset field reads 0, which matches the no-button case.
     */
    private int f_ispass;
    private int f_isstudy;
    /**
     * An unset f_isNew reads 0, which by the listed codes means the guide is shown.
     */
    private int f_isNew;
    /**
     * Only 1 and 2 are listed, so an unset value of 0 matches neither. Check for 1 or 2 explicitly
     * rather than treating anything other than 1 as not set.
     */
    private int f_isSetPay;
    private String f_Account;
    /**
     * Declared as Object, so getF_FullName returns whatever was stored, and toString prints it
     * through that value's own toString or as null.
     */
    private Object f_FullName;
    private String f_MobilePhone;
    /**
     * f_Gold is a double while f_Cash is an int, so Gold keeps fractional amounts and Cash holds
     * whole numbers only.
     */
    private double f_Gold;
    private String f_HeadIcon;
    /**
     * The listed range is 1 to 10, but the setter accepts any int, and an unset value reads 0,
     * below that range.
     */
    private int f_Level;
    /**
     * An unset f_Type reads 0, the same as the listed back-end user type, so a missing value
     * cannot be told apart from it.
     */
    private int f_Type;
    private int f_Score;
    private int f_UnRead;
    private int f_Cash;
    /**
     * 0 is both the lowest listed level and the unset default.
     */
    private int f_Unit;
    private String f_NickName;
    /**
     * f_address, f_longitude and f_latitude are Object, so callers must check the runtime type
     * before treating a value as text or a number. Coordinates are not stored as double here.
     */
    private Object f_address;
    private Object f_longitude;
    private Object f_latitude;
    private String f_card;
    private int cardState;
    private String recommendCode;
    private String f_cert;
    /**
     * cardState and flyState are ints, while QueryData stores a flyState as a String, so moving a
     * value between the two needs explicit parsing.
     */
    private int flyState;
    private String f_realname;

    private String token;

    private int machineState;
    //推荐人手机号
    private String f_bonuscode;
    //工人状态：0未申请,1未设置地址,2没有匹配作业中心,3未激活,4正常,5未通过,6冻结,7已删除
     private int f_drawstate;

    //私密选课和积分选课
    private int f_study;
    /**
     * Nothing in this class ties f_choosecode to f_study: the value is stored and returned
     * whatever f_study holds. Readers must check that f_study equals 5 themselves.
     */
    private String f_choosecode;//厂商代码，只有f_study为5时有效

    //勾选借用接口逻辑：0.无借用 1.借用他人名下飞手 2.借用他人名下无人机
    private int f_activeplane;
    /**
     * The 0/1/2 codes above sit over f_activeplane, and f_borrowplane has no listed values of its
     * own. The two ints are set independently, so nothing here keeps them consistent.
     */
    private int f_borrowplane;
    //出生日期
    private long f_birthday;
    /**
     * Returns the birthday as a raw long; the class does no conversion to a date.
     */
    public long getF_birthday() {
        return f_birthday;
    }

    public void setF_birthday(long f_birthday) {
        this.f_birthday = f_birthday;
    }

    public String getF_choosecode() {
        return f_choosecode;
    }

    public void setF_choosecode(String f_choosecode) {
        this.f_choosecode = f_choosecode;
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

    public String getF_Account() {
        return f_Account;
    }

    public void setF_Account(String f_Account) {
        this.f_Account = f_Account;
    }

    public Object getF_FullName() {
        return f_FullName;
    }

    public void setF_FullName(Object f_FullName) {
        this.f_FullName = f_FullName;
    }

    public String getF_MobilePhone() {
        return f_MobilePhone;
    }

    public void setF_MobilePhone(String f_MobilePhone) {
        this.f_MobilePhone = f_MobilePhone;
    }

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

    public Object getF_address() {
        return f_address;
    }

    public void setF_address(Object f_address) {
        this.f_address = f_address;
    }

    public Object getF_longitude() {
        return f_longitude;
    }

    public void setF_longitude(Object f_longitude) {
        this.f_longitude = f_longitude;
    }

    public Object getF_latitude() {
        return f_latitude;
    }

    public void setF_latitude(Object f_latitude) {
        this.f_latitude = f_latitude;
    }

    public String getF_card() {
        return f_card;
    }

    public void setF_card(String f_card) {
        this.f_card = f_card;
    }

    public int getCardState() {
        return cardState;
    }

    public void setCardState(int cardState) {
        this.cardState = cardState;
    }

    public String getF_cert() {
        return f_cert;
    }

    public void setF_cert(String f_cert) {
        this.f_cert = f_cert;
    }

    public int getFlyState() {
        return flyState;
    }

    public void setFlyState(int flyState) {
        this.flyState = flyState;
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

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    @Override
    public String toString() {
        // Builds the text by concatenation, in an order different from the field declarations.
        // String fields are wrapped in single quotes, while numbers and Object fields are not. So
        // a null userId prints as userId='null', and a null f_address prints as f_address=null.
        return "UserInfo{" +
                "userId='" + userId + '\'' +
                ", f_Account='" + f_Account + '\'' +
                ", f_FullName=" + f_FullName +
                ", f_MobilePhone='" + f_MobilePhone + '\'' +
                ", f_Gold=" + f_Gold +
                ", f_HeadIcon='" + f_HeadIcon + '\'' +
                ", f_Level=" + f_Level +
                ", f_Type=" + f_Type +
                ", f_Score=" + f_Score +
                ", f_UnRead=" + f_UnRead +
                ", f_Cash=" + f_Cash +
                ", f_Unit=" + f_Unit +
                ", f_NickName='" + f_NickName + '\'' +
                ", f_address=" + f_address +
                ", f_longitude=" + f_longitude +
                ", f_latitude=" + f_latitude +
                ", f_card='" + f_card + '\'' +
                ", cardState=" + cardState +
                ", f_cert='" + f_cert + '\'' +
                ", flyState=" + flyState +
                ", f_realname='" + f_realname + '\'' +
                ", f_isSetPay=" + f_isSetPay +
                ", f_isNew=" + f_isNew +
                ", code=" + code +
                ", f_bonuscode='" + f_bonuscode + '\'' +
                ", f_drawstate=" + f_drawstate +
                ", f_study=" + f_study +
                ", f_isstudy=" + f_isstudy +
                ", f_ispass=" + f_ispass +
                ", f_activeplane=" + f_activeplane +
                ", f_borrowplane=" + f_borrowplane +
                ", f_choosecode='" + f_choosecode + '\'' +
                 '}';
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getRecommendCode() {
        return recommendCode;
    }

    public void setRecommendCode(String recommendCode) {
        this.recommendCode = recommendCode;
    }

    public int getMachineState() {
        return machineState;
    }

    public void setMachineState(int machineState) {
        this.machineState = machineState;
    }
}
