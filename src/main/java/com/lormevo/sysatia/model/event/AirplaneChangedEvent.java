package com.lormevo.sysatia.model.event;

/**
 * Posted when the user has chosen another airplane.
 */
public class AirplaneChangedEvent {

    private int type;

    public AirplaneChangedEvent(int type) {
        this.type = type;
    }
}
