// Stand-in for the unserved AndroidPicker library (cn.qqtheme.framework); it is not the library.
// Only the members this app uses.
package cn.qqtheme.framework.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * A city, the province it lies in and its counties.
 */
public class City extends Area {

    private String provinceId;
    private List<County> counties = new ArrayList<>();

    public City(String areaName) {
        super(areaName);
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public List<County> getCounties() {
        return counties;
    }

    public void setCounties(List<County> counties) {
        this.counties = counties;
    }
}
