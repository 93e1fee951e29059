package com.lormevo.sysatia.model.entities.im;

import java.io.Serializable;

/**
 * A location sent in a chat message; it travels to the map screen as a Serializable extra.
 */
public class LocationInfo implements Serializable {

    private String address;
    private double lat;
    private double lon;

    public LocationInfo(String address, double lat, double lon) {
        this.address = address;
        this.lat = lat;
        this.lon = lon;
    }

    public String getAddress() {
        return address;
    }

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }
}
