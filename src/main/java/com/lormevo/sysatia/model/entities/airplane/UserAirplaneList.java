/*
 * Response model that adds one list of aircraft records to BaseResponseBody. Each record is a
 * DataBean holding ids, display text and int state codes behind plain getters and setters. No
 * method validates or converts a value, so every getter returns exactly what was last stored, and
 * a field that was never set stays null for strings or 0 for ints.
 */
package com.lormevo.sysatia.model.entities.airplane;

import com.lormevo.sysatia.model.entities.BaseResponseBody;

import java.io.Serializable;
import java.util.List;

public class UserAirplaneList extends BaseResponseBody {

    /**
     * Stays null until setData is called. getData returns this same list reference, so callers
     * must check for null, and any change they make to the returned list shows up here.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * This class is static, so a record can be created without an enclosing UserAirplaneList.
     * Because it implements Serializable, a single record can be serialized on its own.
     */
    public static class DataBean implements Serializable{

        private String planId;//无人机id
        private String planImgUrl;//机型图片url
        private String planBodyId;//机身id
        private String planTypeName;//机型名称
        private String payStateDesc;
        /**
         * Stored as an int, so a value that was never set reads as 0 rather than null.
         */
        private int engineType;//类型id
        private String planName;//无人机name;
        /**
         * durationTime and workPerformance are kept as text, so the caller must parse them before
         * any numeric use.
         */
        private String durationTime;
        private String workPerformance;


        /**
         * rentNumber and repairOrderId are plain strings that stay null until their setters run.
         */
        private String rentNumber;
        private String repairOrderId;
        /**
         * Like engineType, this is an int code that defaults to 0 when it is never set.
         */
        private int flyState;

        public String getRentNumber() {
            return rentNumber;
        }

        public void setRentNumber(String rentNumber) {
            this.rentNumber = rentNumber;
        }

        public String getRepairOrderId() {
            return repairOrderId;
        }

        public void setRepairOrderId(String repairOrderId) {
            this.repairOrderId = repairOrderId;
        }

        public int getFlyState() {
            return flyState;
        }

        public void setFlyState(int flyState) {
            this.flyState = flyState;
        }

        public String getPlanId() {
            return planId;
        }

        public void setPlanId(String planId) {
            this.planId = planId;
        }

        public String getPlanImgUrl() {
            return planImgUrl;
        }

        public void setPlanImgUrl(String planImgUrl) {
            this.planImgUrl = planImgUrl;
        }

        public String getPlanBodyId() {
            return planBodyId;
        }

        public void setPlanBodyId(String planBodyId) {
            this.planBodyId = planBodyId;
        }

        public String getPlanTypeName() {
            return planTypeName;
        }

        public void setPlanTypeName(String planTypeName) {
            this.planTypeName = planTypeName;
        }

        public String getPayStateDesc() {
            return payStateDesc;
        }

        public void setPayStateDesc(String payStateDesc) {
            this.payStateDesc = payStateDesc;
        }

        public int getEngineType() {
            return engineType;
        }

        public void setEngineType(int engineType) {
            this.engineType = engineType;
        }

        public String getPlanName() {
            return planName;
        }

        public void setPlanName(String planName) {
            this.planName = planName;
        }

        public String getDurationTime() {
            return durationTime;
        }

        public void setDurationTime(String durationTime) {
            this.durationTime = durationTime;
        }

        public String getWorkPerformance() {
            return workPerformance;
        }

        public void setWorkPerformance(String workPerformance) {
            this.workPerformance = workPerformance;
        }


    }
}
