package com.lormevo.sysatia.model.entities.user;

/**
 * 修改头像参数实体类 (POST member/UpdateHeadUrl)
 */
public class HeaderUpdateInfo {
}
