package com.lormevo.sysatia.model.entities.user;

/**
 * 添加机器参数实体类 (POST machine/add)
 */
public class AddMachineInfo {
}
