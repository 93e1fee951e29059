// Stand-in for the unserved AndroidPicker library (cn.qqtheme.framework); it is not the library.
// Only the members this app uses.
package cn.qqtheme.framework.entity;

/**
 * A county (district) and the city it lies in.
 */
public class County extends Area {

    private String cityId;

    public County(String areaName) {
        super(areaName);
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }
}
