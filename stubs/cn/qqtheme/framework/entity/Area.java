// Stand-in for the unserved AndroidPicker library (cn.qqtheme.framework); it is not the library.
// Only the members this app uses.
package cn.qqtheme.framework.entity;

/**
 * A named place of the address picker.
 */
public abstract class Area {

    private String areaName;

    protected Area(String areaName) {
        this.areaName = areaName;
    }

    public String getAreaName() {
        return areaName;
    }
}
