/*
 * Bundles a userId with a planBodyId, both required by the only constructor and replaceable
 * through setters; planBodyId matches the field name in PayRentResult's plan info.
 */
package com.lormevo.sysatia.model.entities.payment;

public class ReminderInfo {

    private String userId;
    private String planBodyId;

    public ReminderInfo(String userId, String planBodyId) {
        this.userId = userId;
        this.planBodyId = planBodyId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPlanBodyId() {
        return planBodyId;
    }

    public void setPlanBodyId(String planBodyId) {
        this.planBodyId = planBodyId;
    }
}
