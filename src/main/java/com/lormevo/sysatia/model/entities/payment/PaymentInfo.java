/*
 * Carries a payment request. Every constructor takes userId and money; method and operateType come
 * from the longer constructors or from setters, while planId, rentNumber, repairOrderId and
 * releaseTaskId are set only through setters.
 */
package com.lormevo.sysatia.model.entities.payment;

public class PaymentInfo {

    private String userId;
    /**
     * Text, not a number, so the amount format is whatever the caller builds.
     */
    private String money;
    private int method;
    private int operateType;
    private String planId;

    private String repairOrderId;
    private String releaseTaskId;

    public String getReleaseTaskId() {
        return releaseTaskId;
    }

    public void setReleaseTaskId(String releaseTaskId) {
        this.releaseTaskId = releaseTaskId;
    }

    /**
     * Only set through setRentNumber, and null until then.
     */
    private String rentNumber;

    /**
     * Sets all four values that any constructor accepts; the shorter constructors leave method or
     * operateType at 0, so a 0 here cannot tell an unset code from one given on purpose.
     */
    public PaymentInfo(String userId, String money, int method, int operateType) {
        this.userId = userId;
        this.money = money;
        this.method = method;
        this.operateType = operateType;
    }

    public PaymentInfo(String userId, String money, int method) {
        this.userId = userId;
        this.money = money;
        this.method = method;
    }

    public PaymentInfo(String userId, String money) {
        this.userId = userId;
        this.money = money;
    }

    public int getMethod() {
        return method;
    }

    public String getRentNumber() {
        return rentNumber;
    }

    public void setRentNumber(String rentNumber) {
        this.rentNumber = rentNumber;
    }

    public void setMethod(int method) {
        this.method = method;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public int getOperateType() {
        return operateType;
    }

    public void setOperateType(int operateType) {
        this.operateType = operateType;
    }

    public String getPlanId() {
        return planId;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    public String getRepairOrderId() {
        return repairOrderId;
    }

    public void setRepairOrderId(String repairOrderId) {
        this.repairOrderId = repairOrderId;
    }
}
