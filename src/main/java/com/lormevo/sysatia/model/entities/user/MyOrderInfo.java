/*
 * Holds one page request for the user's payment orders: user, category, page index and page size,
 * all set through setters. pageIndex and pageSize stay 0 if never set.
 */
package com.lormevo.sysatia.model.entities.user;

/**
 * 支付订单列表参数实体类
 */
public class MyOrderInfo {

    private String userId;
    private String category;
    private int pageIndex;
    private int pageSize;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
