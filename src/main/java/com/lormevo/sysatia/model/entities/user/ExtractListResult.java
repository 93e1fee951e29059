/*
 * Response body whose data field holds a list of extract records, each a DataBean of plain fields
 * with getters and setters. Nothing is validated or derived here: the list and every field hold
 * whatever was set.
 */
package com.lormevo.sysatia.model.entities.user;

import com.lormevo.sysatia.model.entities.BaseResponseBody;

import java.io.Serializable;
import java.util.List;

public class ExtractListResult extends BaseResponseBody {

    /**
     * Null until set, so callers must check it before iterating; an empty list and a null list are
     * different states.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Implements Serializable, so single records can be serialized apart from the outer response,
     * which does not declare Serializable here.
     */
    public static class DataBean implements Serializable {

        /**
         * Both times are raw long values; there is no conversion and no check that endedOn comes
         * after addedOn.
         */
        private long addedOn;
        private long endedOn;
        private String desc;
        private String extractId;
        /**
         * The amount is kept as text, so sums or comparisons need parsing first.
         */
        private String extractMoney;
        private String extractStateDesc;
        private String extractMethod;
        /**
         * Numeric state kept alongside extractStateDesc; the two are set separately and nothing
         * keeps them consistent.
         */
        private int extractState;

        public long getEndedOn() {
            return endedOn;
        }

        public void setEndedOn(long endedOn) {
            this.endedOn = endedOn;
        }

        public String getExtractMethod() {
            return extractMethod;
        }

        public void setExtractMethod(String extractMethod) {
            this.extractMethod = extractMethod;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getExtractId() {
            return extractId;
        }

        public void setExtractId(String extractId) {
            this.extractId = extractId;
        }

        public String getExtractMoney() {
            return extractMoney;
        }

        public void setExtractMoney(String extractMoney) {
            this.extractMoney = extractMoney;
        }

        public String getExtractStateDesc() {
            return extractStateDesc;
        }

        public void setExtractStateDesc(String extractStateDesc) {
            this.extractStateDesc = extractStateDesc;
        }

        public long getAddedOn() {
            return addedOn;
        }

        public void setAddedOn(long addedOn) {
            this.addedOn = addedOn;
        }

        public int getExtractState() {
            return extractState;
        }

        public void setExtractState(int extractState) {
            this.extractState = extractState;
        }
    }
}
