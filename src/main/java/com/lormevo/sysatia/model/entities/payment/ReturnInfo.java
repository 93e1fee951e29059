/*
 * Holds a request made of userId, totalAmount and payPassword plus one of two extras chosen by
 * constructor: a method string, or the trio payAccount, payConfirmAccount and payRealName.
 * Whichever constructor is used, the other group stays null until a setter fills it.
 */
package com.lormevo.sysatia.model.entities.payment;

public class ReturnInfo {

    private String userId;
    /**
     * Kept as text, so no numeric check or parsing happens here.
     */
    private String totalAmount;
    private String payPassword;
    private String method;

    /**
     * getPayPassword and getPaypass read the same field, and both setters write it, so a change
     * through either name is seen through both.
     */
    public String getPayPassword() {
        return payPassword;
    }

    public void setPayPassword(String payPassword) {
        this.payPassword = payPassword;
    }

    private String payAccount;
    /**
     * Stored beside payAccount; nothing in this class compares the two values.
     */
    private String payConfirmAccount;
    private String payRealName;

    public String getPayConfirmAccount() {
        return payConfirmAccount;
    }

    public void setPayConfirmAccount(String payConfirmAccount) {
        this.payConfirmAccount = payConfirmAccount;
    }

    public ReturnInfo(String userId, String totalAmount, String payPassword, String method) {
        this.userId = userId;
        this.totalAmount = totalAmount;
        this.payPassword = payPassword;
        this.method = method;
    }

    public ReturnInfo(String userId, String totalAmount, String payPassword, String payAccount, String payConfirmAccount, String payRealName) {
        this.userId = userId;
        this.totalAmount = totalAmount;
        this.payPassword = payPassword;
        this.payAccount = payAccount;
        this.payConfirmAccount = payConfirmAccount;
        this.payRealName = payRealName;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getPaypass() {
        return payPassword;
    }

    public void setPaypass(String payPassword) {
        this.payPassword = payPassword;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public String getPayAccount() {
        return payAccount;
    }

    public void setPayAccount(String payAccount) {
        this.payAccount = payAccount;
    }

    public String getPayRealName() {
        return payRealName;
    }

    public void setPayRealName(String payRealName) {
        this.payRealName = payRealName;
    }
}
