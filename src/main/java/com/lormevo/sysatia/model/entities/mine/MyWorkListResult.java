/*
 * Response for a page of tasks the user accepted. Each DataBean matches a DemandList entry field
 * for field, but names its id taskId rather than releaseTaskId.
 */
package com.lormevo.sysatia.model.entities.mine;

import com.lormevo.sysatia.model.entities.BaseResponseBody;

import java.util.List;

/**
 * 我的接单列表
 */
public class MyWorkListResult extends BaseResponseBody {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One accepted task.
     */
    public static class DataBean {

        /**
         * Called taskId here where DemandList uses releaseTaskId, so code that moves between the
         * hall and this list must map the two names.
         */
        private String taskId;
        private String province;
        private String city;
        /**
         * Area as an int and price as text, the same types DemandList uses for these fields.
         */
        private int taskArea;
        private String unitPrice;
        /**
         * Coordinates are strings and need a parse before any map or distance use.
         */
        private String latitude;
        private String longitude;
        private long taskTime;
        private String crop;
        private boolean depositPay;
        private int state;

        public String getTaskId() {
            return taskId;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public int getTaskArea() {
            return taskArea;
        }

        public String getUnitPrice() {
            return unitPrice;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public long getTaskTime() {
            return taskTime;
        }

        public String getCrop() {
            return crop;
        }

        public boolean isDepositPay() {
            return depositPay;
        }

        public int getState() {
            return state;
        }
    }
}
