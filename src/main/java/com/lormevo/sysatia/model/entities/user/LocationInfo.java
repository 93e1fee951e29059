/*
 * Wraps one address entry with a current type, a new flag and the type it started with.
 */
package com.lormevo.sysatia.model.entities.user;

public class LocationInfo {
    private int type;
    private boolean isNew;
    private LocationListResult.LocationEntry entry;
    /**
     * Set from type in the constructor and left alone by setType, so after new LocationInfo(1,
     * false, e) and setType(2), getType gives 2 while getOrigin_type still gives 1; only
     * setOrigin_type changes it.
     */
    private int origin_type;

    public LocationInfo(int type, boolean isNew, LocationListResult.LocationEntry entry) {
        this.type = type;
        this.isNew = isNew;
        this.entry = entry;
        this.origin_type = type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isNew() {
        return isNew;
    }

    public void setNew(boolean aNew) {
        isNew = aNew;
    }

    public int getOrigin_type() {
        return origin_type;
    }

    public void setOrigin_type(int origin_type) {
        this.origin_type = origin_type;
    }

    public LocationListResult.LocationEntry getEntry() {
        return entry;
    }

    public void setEntry(LocationListResult.LocationEntry entry) {
        this.entry = entry;
    }
}
