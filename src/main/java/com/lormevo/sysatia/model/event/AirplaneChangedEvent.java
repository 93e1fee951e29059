package com.lormevo.sysatia.model.event;

/**
 * Posted when the user has chosen another airplane.
 */
public class AirplaneChangedEvent {

    /**
     * type: the kind of change; the subscribers do not tell kinds apart.
     */
    public AirplaneChangedEvent(int type) {
    }
}
