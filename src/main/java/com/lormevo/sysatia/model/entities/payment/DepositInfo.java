/*
 * Carries a rental deposit payment request, with every field set once in the constructor and no
 * setters.
 */
package com.lormevo.sysatia.model.entities.payment;

import java.util.List;

/**
 * 租机押金支付参数实体类
 */
public class DepositInfo {

    private String userId;
    private String method;
    private String amount;
    private String rentDays;
    /**
     * The caller's list reference is stored as given, so later changes to that list show up here.
     */
    private List<String> planIds;

    public DepositInfo(String userId, String method, String amount, String rentDays, List<String> planIds) {
        this.userId = userId;
        this.method = method;
        this.amount = amount;
        this.rentDays = rentDays;
        this.planIds = planIds;
    }
}
