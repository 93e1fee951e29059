/*
 * Paged request for a user's bills, with pageIndex and pageSize held as ints, unlike the string
 * paging of MyWorkListInfo.
 */
package com.lormevo.sysatia.model.entities.mine;

/**
 * 账单列表参数实体类
 */
public class BillListInfo {

    private String userId;
    private int pageIndex;
    private int pageSize;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
