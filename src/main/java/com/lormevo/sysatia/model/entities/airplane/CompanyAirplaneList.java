package com.lormevo.sysatia.model.entities.airplane;

/**
 * 公司的飞机，一页; the rows are those of a station's list (DataBean is inherited).
 */
public class CompanyAirplaneList extends StationAlirplaneList {
}
