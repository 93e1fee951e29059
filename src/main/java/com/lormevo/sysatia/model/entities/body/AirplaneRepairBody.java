/*
 * Request payload with a user id, an aircraft id and a rent number. Unlike AirplaneDetailsBody,
 * the constructor takes userId before planId, so swapped arguments still compile.
 */
package com.lormevo.sysatia.model.entities.body;

public class AirplaneRepairBody {
    String userId;
    String planId;
    String rentNumber;

    public AirplaneRepairBody(String userId, String planId, String rentNumber) {
        this.userId = userId;
        this.planId = planId;
        this.rentNumber = rentNumber;
    }
}
