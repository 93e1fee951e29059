/*
 * Request payload holding a longitude and then a latitude, both kept as strings.
 */
package com.lormevo.sysatia.model.entities.body;

public class NearbyStationBody {
    String lng;
    String lat;

    public NearbyStationBody(String lng, String lat) {
        this.lng = lng;
        this.lat = lat;
    }
}
