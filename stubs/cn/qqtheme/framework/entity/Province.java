// Stand-in for the unserved AndroidPicker library (cn.qqtheme.framework); it is not the library.
// Only the members this app uses.
package cn.qqtheme.framework.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * A province and its cities.
 */
public class Province extends Area {

    private List<City> cities = new ArrayList<>();

    public Province(String areaName) {
        super(areaName);
    }

    public List<City> getCities() {
        return cities;
    }

    public void setCities(List<City> cities) {
        this.cities = cities;
    }
}
