/*
 * Request payload with a public user id and task id, both assigned once by the constructor.
 */
package com.lormevo.sysatia.model.entities.demand;

/**
 * 接包方取消订单
 **/

public class ReceiveFlyerCancleOrder {
    public String userId;
    public String taskId;

    public ReceiveFlyerCancleOrder(String userId, String taskId) {
        this.userId = userId;
        this.taskId = taskId;
    }
}
