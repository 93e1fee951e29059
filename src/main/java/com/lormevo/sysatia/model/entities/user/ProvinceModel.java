/*
 * Root of the province, city and district tree: a province name and its CityModel list, with each
 * city holding its districts.
 */
package com.lormevo.sysatia.model.entities.user;

import java.util.List;

/**
 * 省（assets/province_data.xml 的 province 节点）。
 */
public class ProvinceModel {

    private String name;
    /**
     * Null until setCityList is called.
     */
    private List<CityModel> cityList;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<CityModel> getCityList() {
        return cityList;
    }

    public void setCityList(List<CityModel> cityList) {
        this.cityList = cityList;
    }
}
