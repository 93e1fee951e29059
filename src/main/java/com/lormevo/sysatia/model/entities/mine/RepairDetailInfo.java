/*
 * Request body that names one repair order by its id, set in the constructor.
 */
package com.lormevo.sysatia.model.entities.mine;

/**
 * 工单详情参数实体类
 */
public class RepairDetailInfo {

    private String orderId;

    public RepairDetailInfo(String orderId) {
        this.orderId = orderId;
    }
}
