/*
 * Request payload with a public user id and task id, both set by the constructor.
 */
package com.lormevo.sysatia.model.entities.demand;

public class FinishDemandBody {
    public String userId;
    public String taskId;

    public FinishDemandBody(String userId, String taskId) {
        this.userId = userId;
        this.taskId = taskId;
    }
}
