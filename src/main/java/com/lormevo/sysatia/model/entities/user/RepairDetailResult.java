/*
 * Response holding one repair order: its ids, contact mobile, time added, insurance and price
 * fields, pay status and the parts repaired. The whole object travels as a Serializable extra, so
 * the outer class, DataBean and PartListBean each implement Serializable. Java serialization
 * writes the full object graph and fails on any member that cannot be serialized.
 */
package com.lormevo.sysatia.model.entities.user;

import com.lormevo.sysatia.model.entities.BaseResponseBody;

import java.io.Serializable;
import java.util.List;

/**
 * 工单详情; it travels to the repair pay screen as a Serializable extra.
 */
public class RepairDetailResult extends BaseResponseBody implements Serializable {

    /**
     * Null when the response has no data object.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * The repair order.
     */
    public static class DataBean implements Serializable {

        private String orderId;
        private String userId;
        private String planId;
        private String mobile;
        private long addedOn;
        private String insuranceBear;
        /**
         * Prices are kept as the response's strings and nothing here parses them, so any
         * arithmetic must convert them first.
         */
        private String orderPrice;
        private String realPrice;
        private int payStatus;
        /**
         * Serialization also writes this list, so the list implementation the deserializer creates
         * must itself be serializable.
         */
        private List<PartListBean> partList;

        public String getOrderId() {
            return orderId;
        }

        public String getUserId() {
            return userId;
        }

        public String getPlanId() {
            return planId;
        }

        public String getMobile() {
            return mobile;
        }

        public long getAddedOn() {
            return addedOn;
        }

        public String getInsuranceBear() {
            return insuranceBear;
        }

        public String getOrderPrice() {
            return orderPrice;
        }

        public String getRealPrice() {
            return realPrice;
        }

        public int getPayStatus() {
            return payStatus;
        }

        public List<PartListBean> getPartList() {
            return partList;
        }

        /**
         * One repaired part.
         */
        public static class PartListBean implements Serializable {

            private String partName;
            private String repairReason;
            /**
             * Counts and flags are ints and stay 0 when the response lacks them.
             */
            private int unitCount;
            private String manHourCost;
            private String unitPrice;
            private int hasLovingCare;
            private String partPrice;

            public String getPartName() {
                return partName;
            }

            public String getRepairReason() {
                return repairReason;
            }

            public int getUnitCount() {
                return unitCount;
            }

            public String getManHourCost() {
                return manHourCost;
            }

            public String getUnitPrice() {
                return unitPrice;
            }

            public int getHasLovingCare() {
                return hasLovingCare;
            }

            public String getPartPrice() {
                return partPrice;
            }
        }
    }
}
