/*
 * Response for a page of the user's published demands, each with its id, province, city, area and
 * state.
 */
package com.lormevo.sysatia.model.entities.mine;

import com.lormevo.sysatia.model.entities.BaseResponseBody;

import java.util.List;

/**
 * 我的发布列表
 */
public class PublishListResult extends BaseResponseBody {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One published task.
     */
    public static class DataBean {

        private String releaseTaskId;
        private String province;
        private String city;
        /**
         * taskArea is a double here, while DemandList and MyWorkListResult use an int and
         * DemandPublishBody a String, so a fractional area such as 2.5 fits only this field.
         */
        private double taskArea;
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

        public double getTaskArea() {
            return taskArea;
        }

        public int getState() {
            return state;
        }
    }
}
