/*
 * Carries a receiver user ID and a task ID as public fields, set together through the constructor.
 */
package com.lormevo.sysatia.model.entities.demand;

public class ReceiveFlyerFinishOrder {

    public String userId;//接单人ID
    public String taskId;//任务ID

    public ReceiveFlyerFinishOrder(String userId, String taskId) {
        this.userId = userId;
        this.taskId = taskId;
    }
}
