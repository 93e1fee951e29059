/*
 * Paging request payload that holds the page index and page size as ints.
 */
package com.lormevo.sysatia.model.entities.body;

public class DemandListBody {
    int pageIndex;
    int pageSize;

    public DemandListBody(int pageIndex, int pageSize) {
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
    }
}
