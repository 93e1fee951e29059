/*
 * Reply envelope holding one page of airplanes as a list of read-only rows; CompanyAirplaneList
 * reuses it for a company's airplanes.
 */
package com.lormevo.sysatia.model.entities.airplane;

import com.lormevo.sysatia.model.entities.BaseResponseBody;

import java.util.List;

/**
 * 服务站的飞机，一页
 */
public class StationAlirplaneList extends BaseResponseBody {

    /**
     * Null when the reply carries no data field, so guard before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One airplane of the list; flyState is the code UiUtil.getStatusColor colours.
     */
    public static class DataBean {

        private String planId;
        private String planImg;
        private String planName;
        private String planBodyId;
        private String engineTypeDesc;
        private String flyStateDesc;
        /**
         * flyState is the numeric state code and flyStateDesc its display text; a row carries
         * both.
         */
        private int flyState;
        /**
         * rentNumber is kept as text, not as a number.
         */
        private String rentNumber;

        public String getPlanId() {
            return planId;
        }

        public String getPlanImg() {
            return planImg;
        }

        public String getPlanName() {
            return planName;
        }

        public String getPlanBodyId() {
            return planBodyId;
        }

        public String getEngineTypeDesc() {
            return engineTypeDesc;
        }

        public String getFlyStateDesc() {
            return flyStateDesc;
        }

        public int getFlyState() {
            return flyState;
        }

        public String getRentNumber() {
            return rentNumber;
        }
    }
}
