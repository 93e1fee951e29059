/*
 * Carries the editable parts of a demand from the form to the request. Setters fill it, getters
 * give back the place, time, duration and crop to prefill a form, and toString renders it as JSON
 * through JsonUtils. Because it is Serializable it can be stored whole in a Bundle, and
 * DemandPublishBody extends it with its price and payment fields.
 */
package com.lormevo.sysatia.model.entities.body.demand.publish;

import com.lormevo.sysatia.util.JsonUtils;

import java.io.Serializable;

/**
 * 修改需求: place, start time (milliseconds), days, crop, pesticide kind and phone of the demand
 * releaseTaskId. The publish body adds its terms to these, so both go into a Bundle.
 */
public class DemandEditBody implements Serializable {

    /**
     * userId, releaseTaskId and mobile have setters but no getters, so a screen that reads this
     * body back cannot recover them from it.
     */
    private String userId;
    private String releaseTaskId;
    private String province;
    private String city;
    private String area;
    private String address;
    /**
     * Held as a long in epoch milliseconds and left at 0 if never set.
     */
    private long taskTime;
    /**
     * An int, so it is 0 rather than null when never set.
     */
    private int taskDuration;
    private String crop;
    private String cropStatus;
    private String mobile;

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getArea() {
        return area;
    }

    public String getAddress() {
        return address;
    }

    public long getTaskTime() {
        return taskTime;
    }

    public int getTaskDuration() {
        return taskDuration;
    }

    public String getCrop() {
        return crop;
    }

    public String getCropStatus() {
        return cropStatus;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setReleaseTaskId(String releaseTaskId) {
        this.releaseTaskId = releaseTaskId;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setTaskTime(long taskTime) {
        this.taskTime = taskTime;
    }

    public void setTaskDuration(int taskDuration) {
        this.taskDuration = taskDuration;
    }

    public void setCrop(String crop) {
        this.crop = crop;
    }

    public void setCropStatus(String cropStatus) {
        this.cropStatus = cropStatus;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    /**
     * Subclasses such as DemandPublishBody inherit this override unchanged.
     */
    @Override
    public String toString() {
        return JsonUtils.toJson(this);
    }
}
