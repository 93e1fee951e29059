/*
 * Plain public holder for a station's details; coordinates are kept as strings, not numbers.
 */
package com.lormevo.sysatia.model.entities.servicestation;

public class ServiceStation {
    public String address;
    public String stationId;
    public String longitude;
    public String latitude;
    public String stationName;
    public String phone;
    public String desc;
    public String contact;
}
