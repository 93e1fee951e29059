/*
 * Request payload carrying a single id in its stateId field, which the constructor sets.
 */
package com.lormevo.sysatia.model.entities.body;

public class StationDetailsBody {
    String stateId;

    public StationDetailsBody(String stateId) {
        this.stateId = stateId;
    }
}
