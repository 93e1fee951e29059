/*
 * Holds the user and machine ids for deleting a machine; it is built with setters, so an unset
 * field stays null.
 */
package com.lormevo.sysatia.model.entities.user;

/**
 * 删除机器参数实体类
 */
public class DeleteMachineInfo {

    private String userId;
    private String machineId;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setMachineId(String machineId) {
        this.machineId = machineId;
    }
}
