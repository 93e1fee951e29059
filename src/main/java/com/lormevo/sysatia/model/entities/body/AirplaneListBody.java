/*
 * Request payload holding only a user id, which the constructor sets.
 */
package com.lormevo.sysatia.model.entities.body;

public class AirplaneListBody {
    String userId;

    public AirplaneListBody(String userId) {
        this.userId = userId;
    }
}
