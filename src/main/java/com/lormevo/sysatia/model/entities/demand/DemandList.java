/*
 * Response for one page of the demand hall. BaseResponseBody supplies the envelope, and data holds
 * the page's demands as DataBean items that are read only through getters.
 */
package com.lormevo.sysatia.model.entities.demand;

import com.lormevo.sysatia.model.entities.BaseResponseBody;

import java.util.List;

/**
 * 需求大厅，一页
 */
public class DemandList extends BaseResponseBody {

    /**
     * Stays null unless the response fills it, so callers iterating it should check first.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One demand; taskTime in milliseconds, state as in DemandDetailInfo.
     */
    public static class DataBean {

        private String releaseTaskId;
        private String province;
        private String city;
        /**
         * Coordinates arrive as strings and must be parsed, for example with Double.parseDouble,
         * before any map or distance use.
         */
        private String latitude;
        private String longitude;
        /**
         * taskArea is an int here, but a String in DemandPublishBody and a double in
         * PublishListResult.
         */
        private int taskArea;
        /**
         * The price is text and must be converted before any arithmetic.
         */
        private String unitPrice;
        private String crop;
        private boolean depositPay;
        private long taskTime;
        private int state;

        public String getReleaseTaskId() {
            return releaseTaskId;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public int getTaskArea() {
            return taskArea;
        }

        public String getUnitPrice() {
            return unitPrice;
        }

        public String getCrop() {
            return crop;
        }

        public boolean isDepositPay() {
            return depositPay;
        }

        public long getTaskTime() {
            return taskTime;
        }

        public int getState() {
            return state;
        }
    }
}
