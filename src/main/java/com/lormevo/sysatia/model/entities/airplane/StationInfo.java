/*
 * Reply envelope for a nearby-station lookup: data is the nearest station, and its fuzlist holds
 * the others, each typed as FuzlistBean, a subclass of DataBean with the same fields. Unlike
 * StationDetails, DataBean here has setters for every field but distance and fuzlist, so code can
 * build or change a station record as well as read one.
 */
package com.lormevo.sysatia.model.entities.airplane;

import com.lormevo.sysatia.model.entities.BaseResponseBody;

import java.io.Serializable;
import java.util.List;

/**
 * 附近的服务站: the nearest one in data, the others in its fuzlist. The whole reply goes into map
 * marker snippets as JSON.
 */
public class StationInfo extends BaseResponseBody {

    /**
     * Null when the reply lacks data, so guard before reading the nearest station.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Serializable, and FuzlistBean is too through inheritance, so the nearby list travels inside
     * the DataBean.
     */
    public static class DataBean implements Serializable {

        private String id;
        private String stateAccout;
        private String stateId;
        private String fullName;
        private String address;
        private String backImg;
        private String headImg;
        private String mobile;
        private String description;
        /**
         * Coordinates, plancount and distance are all text; parse them before any arithmetic,
         * expecting failure on null or empty values.
         */
        private String longitude;
        private String latitude;
        private String plancount;
        private String distance;
        /**
         * Because FuzlistBean extends DataBean, each entry also has a fuzlist field of its own,
         * which the class note says stays empty.
         */
        private List<FuzlistBean> fuzlist;

        public String getId() {
            return id;
        }

        public String getStateAccout() {
            return stateAccout;
        }

        public String getStateId() {
            return stateId;
        }

        public String getFullName() {
            return fullName;
        }

        public String getAddress() {
            return address;
        }

        public String getBackImg() {
            return backImg;
        }

        public String getHeadImg() {
            return headImg;
        }

        public String getMobile() {
            return mobile;
        }

        public String getDescription() {
            return description;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getPlancount() {
            return plancount;
        }

        public String getDistance() {
            return distance;
        }

        public List<FuzlistBean> getFuzlist() {
            return fuzlist;
        }

        /**
         * Each setter only assigns, with no checks on its value.
         */
        public void setId(String id) {
            this.id = id;
        }

        public void setStateAccout(String stateAccout) {
            this.stateAccout = stateAccout;
        }

        public void setStateId(String stateId) {
            this.stateId = stateId;
        }

        public void setFullName(String fullName) {
            this.fullName = fullName;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setBackImg(String backImg) {
            this.backImg = backImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        /**
         * There is no setter for distance or fuzlist, so those two cannot be changed through this
         * class.
         */
        public void setPlancount(String plancount) {
            this.plancount = plancount;
        }

        /**
         * Another station nearby, with the same fields (its own fuzlist stays empty).
         */
        public static class FuzlistBean extends DataBean {
        }
    }
}
