/*
 * Paging request payload with a string page index and page size plus a user id. The constructor
 * arguments follow that same order.
 */
package com.lormevo.sysatia.model.entities.body;

public class StationAirplaneListBody {
    String pageIndex;
    String pageSize;
    String userId;

    public StationAirplaneListBody(String pageIndex, String pageSize, String userId) {
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
        this.userId = userId;
    }
}
