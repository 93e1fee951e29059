/*
 * Request body for a flyer certificate lookup by ID card number.
 */
package com.lormevo.sysatia.model.entities.mine;

/**
 * 飞手证书查询参数实体类
 */
public class FlyerQueryInfo {

    private String idCard;

    public FlyerQueryInfo(String idCard) {
        this.idCard = idCard;
    }
}
