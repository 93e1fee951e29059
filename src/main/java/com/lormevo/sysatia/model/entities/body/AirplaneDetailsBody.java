/*
 * Request payload that bundles an aircraft id, a user id, a rent number and an int type. All four
 * are set once in the constructor and have no getters or setters.
 */
package com.lormevo.sysatia.model.entities.body;

public class AirplaneDetailsBody {
    String planId;
    String userId;
    String rentNumber;
    int type;

    public AirplaneDetailsBody(String planId, String userId, String rentNumber, int type) {
        this.planId = planId;
        this.userId = userId;
        this.rentNumber = rentNumber;
        this.type = type;
    }
}
