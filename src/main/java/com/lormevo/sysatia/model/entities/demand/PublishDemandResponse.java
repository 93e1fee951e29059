/*
 * Response model that adds one DataBean to BaseResponseBody. The DataBean holds a cost, a deposit
 * and a release task id, all kept as strings.
 */
package com.lormevo.sysatia.model.entities.demand;

import com.lormevo.sysatia.model.entities.BaseResponseBody;

import java.io.Serializable;

public class PublishDemandResponse extends BaseResponseBody {

    /**
     * Null until setData runs. getData returns this same object, not a copy.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * cost and deposit are strings, so the caller must parse them before any arithmetic. A
         * value that was never set is null, not zero.
         */
        private String cost;
        private String deposit;
        private String releaseTaskId;

        public String getCost() {
            return cost;
        }

        public void setCost(String cost) {
            this.cost = cost;
        }

        public String getReleaseTaskId() {
            return releaseTaskId;
        }

        public void setReleaseTaskId(String releaseTaskId) {
            this.releaseTaskId = releaseTaskId;
        }

        public String getDeposit() {
            return deposit;
        }

        public void setDeposit(String deposit) {
            this.deposit = deposit;
        }
    }

}
