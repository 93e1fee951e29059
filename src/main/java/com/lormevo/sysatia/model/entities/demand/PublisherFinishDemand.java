/*
 * Request payload with a public user id and task id, in the same order as FinishDemandBody.
 */
package com.lormevo.sysatia.model.entities.demand;

/**
 * 发包方完成订单
 **/

public class PublisherFinishDemand {
    public String userId;
    public String taskId;

    public PublisherFinishDemand(String userId, String taskId) {
        this.userId = userId;
        this.taskId = taskId;
    }
}
