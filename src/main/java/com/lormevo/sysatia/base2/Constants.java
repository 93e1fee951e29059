package com.lormevo.sysatia.base2;

/**
 * Keys shared between screens.
 */
public class Constants {

    public static String stationDetailsKey = "stationDetails";
}
