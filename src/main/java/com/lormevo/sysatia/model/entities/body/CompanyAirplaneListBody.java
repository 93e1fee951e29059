/*
 * Paging request payload. The page index and page size are strings here, while DemandListBody
 * holds them as ints.
 */
package com.lormevo.sysatia.model.entities.body;

public class CompanyAirplaneListBody {
    String pageIndex;
    String pageSize;

    public CompanyAirplaneListBody(String pageIndex, String pageSize) {
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
    }
}
