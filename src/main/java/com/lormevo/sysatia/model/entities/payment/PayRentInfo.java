package com.lormevo.sysatia.model.entities.payment;

/**
 * Both values are Strings, including rentNumber, which is passed on as given and never parsed
 * here.
 */
public class PayRentInfo {
    public PayRentInfo(String planId, String rentNumber) {
        this.planId = planId;
        this.rentNumber = rentNumber;
    }

    private String planId;
    private String rentNumber;

    public String getPlanId() {
        return planId;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    public String getRentNumber() {
        return rentNumber;
    }

    public void setRentNumber(String rentNumber) {
        this.rentNumber = rentNumber;
    }
}
