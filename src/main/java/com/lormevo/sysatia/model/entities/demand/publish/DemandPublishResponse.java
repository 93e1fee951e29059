/*
 * Holds the reply to a demand publish call: the inherited response fields plus one nested DataBean
 * with cost, release task id, deposit amount and a deposit flag. Both classes are plain
 * getter/setter holders with no logic of their own.
 */
package com.lormevo.sysatia.model.entities.demand.publish;

import com.lormevo.sysatia.model.entities.BaseResponseBody;

import java.io.Serializable;

public class DemandPublishResponse extends BaseResponseBody implements Serializable{

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Must stay Serializable as well. Java serialization of the outer object follows the data
     * field, and a non-Serializable value there throws NotSerializableException.
     */
    public static class DataBean implements Serializable{
        private String cost;
        private String releaseTaskId;
        private boolean depositPay;
        private String deposit;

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

        public boolean isDepositPay() {
            return depositPay;
        }

        public void setDepositPay(boolean depositPay) {
            this.depositPay = depositPay;
        }

        public String getDeposit() {
            return deposit;
        }

        public void setDeposit(String deposit) {
            this.deposit = deposit;
        }
    }
}
