/*
 * One city of the province data with its districts; ProvinceModel holds a list of these, and each
 * city holds DistrictModel entries.
 */
package com.lormevo.sysatia.model.entities.user;

import java.util.List;

/**
 * 市（assets/province_data.xml 的 city 节点）。
 */
public class CityModel {

    private String name;
    /**
     * Stays null until setDistrictList is called.
     */
    private List<DistrictModel> districtList;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<DistrictModel> getDistrictList() {
        return districtList;
    }

    public void setDistrictList(List<DistrictModel> districtList) {
        this.districtList = districtList;
    }
}
