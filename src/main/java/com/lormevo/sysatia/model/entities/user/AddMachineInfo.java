package com.lormevo.sysatia.model.entities.user;

/**
 * 添加机器参数实体类 (POST machine/add): the owner, the machine's own name, its kind and the crop
 * it works, as machine/list gives them back.
 */
public class AddMachineInfo {

    private String userId;
    private String machineNickName;
    private String machineName;
    private String machineCropTypeDesc;

    public AddMachineInfo(String userId, String machineNickName, String machineName, String machineCropTypeDesc) {
        this.userId = userId;
        this.machineNickName = machineNickName;
        this.machineName = machineName;
        this.machineCropTypeDesc = machineCropTypeDesc;
    }
}
