/*
 * Request payload pairing a user id with a task id, both set once.
 */
package com.lormevo.sysatia.model.entities.body;

public class FreezeMoneyBody {
    String userId;
    String taskId;

    public FreezeMoneyBody(String userId, String taskId) {
        this.userId = userId;
        this.taskId = taskId;
    }
}
