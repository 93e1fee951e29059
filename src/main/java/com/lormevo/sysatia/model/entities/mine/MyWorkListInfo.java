/*
 * Paged request for a user's list, with page index and size held as strings, so a caller passes
 * values such as "1" and "10".
 */
package com.lormevo.sysatia.model.entities.mine;

/**
 * 我的接单/发布列表参数实体类
 */
public class MyWorkListInfo {

    private String userId;
    private String pageIndex;
    private String pageSize;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setPageIndex(String pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }
}
