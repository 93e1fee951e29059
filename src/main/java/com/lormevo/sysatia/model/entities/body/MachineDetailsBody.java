/*
 * Request body for machine details, with the user id and machine id set once in the constructor
 * and never changed.
 */
package com.lormevo.sysatia.model.entities.body;

/**
 * 农机详情请求
 */
public class MachineDetailsBody {

    private String machineUserId;
    private String machineId;

    public MachineDetailsBody(String machineUserId, String machineId) {
        this.machineUserId = machineUserId;
        this.machineId = machineId;
    }
}
