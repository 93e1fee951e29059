/*
 * Paged request for a user's available coupons, with the user id, page index and page size fixed
 * in the constructor.
 */
package com.lormevo.sysatia.model.entities.mine;

/**
 * 可用优惠券列表参数实体类
 */
public class CouponInfo {

    private String userId;
    private int pageIndex;
    private int pageSize;

    public CouponInfo(String userId, int pageIndex, int pageSize) {
        this.userId = userId;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
    }
}
