/*
 * Holds the reply to a rental check: data carries plan totals, an operateType code and a nested
 * PlanBaseInfoBean describing the plan itself. All fields are filled through setters with no
 * checks, so unset numbers stay 0 and unset objects stay null. Several setters accept int while
 * their fields are double, so through those setters the values can only be whole numbers.
 */
package com.lormevo.sysatia.model.entities.payment;

import com.lormevo.sysatia.model.entities.BaseResponseBody;

/**
 * 是否可以租赁接口
 */
public class PayRentResult extends BaseResponseBody{

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Unlike the order rows in OrderListResult, neither this class nor PlanBaseInfoBean implements
     * Serializable.
     */
    public static class DataBean {

        private double totalBatchMu;
        private double totalPlanOwingFee;
        /**
         * Integer code whose values are not defined here; PaymentInfo has a field with the same
         * name and type.
         */
        private int operateType;
        private double totalPlanPayFee;
        private PlanBaseInfoBean planBaseInfo;

        /**
         * Paired with an int overload further down: an int argument such as 300 chooses that one
         * and is stored as 300.0, while 300.5 comes here and is kept as given.
         */
        public void setTotalPlanPayFee(double totalPlanPayFee) {
            this.totalPlanPayFee = totalPlanPayFee;
        }

        public int getOperateType() {
            return operateType;
        }

        public void setOperateType(int operateType) {
            this.operateType = operateType;
        }

        public PlanBaseInfoBean getPlanBaseInfo() {
            return planBaseInfo;
        }

        public void setPlanBaseInfo(PlanBaseInfoBean planBaseInfo) {
            this.planBaseInfo = planBaseInfo;
        }

        public double getTotalBatchMu() {
            return totalBatchMu;
        }

        public void setTotalBatchMu(double totalBatchMu) {
            this.totalBatchMu = totalBatchMu;
        }

        public double getTotalPlanOwingFee() {
            return totalPlanOwingFee;
        }

        public void setTotalPlanOwingFee(double totalPlanOwingFee) {
            this.totalPlanOwingFee = totalPlanOwingFee;
        }

        public double getTotalPlanPayFee() {
            return totalPlanPayFee;
        }

        public void setTotalPlanPayFee(int totalPlanPayFee) {
            this.totalPlanPayFee = totalPlanPayFee;
        }

        /**
         * Describes one plan; planId and planName share names with fields in OrderListResult's
         * rows, and planBodyId shares its name with the field ReminderInfo carries.
         */
        public static class PlanBaseInfoBean {

            private int engineType;
            private double ensureMoney;
            private double flyMu;
            private int flyState;
            private String planImg;
            private String planName;
            private String planBodyId;
            private String planId;
            private double unitPrice;

            public double getUnitPrice() {
                return unitPrice;
            }

            /**
             * The only setter for unitPrice, and it takes an int, so through it the double field
             * holds whole values only; for example 25 is stored as 25.0.
             */
            public void setUnitPrice(int unitPrice) {
                this.unitPrice = unitPrice;
            }

            public double getEnsureMoney() {
                return ensureMoney;
            }

            /**
             * Same int-only setter as for unitPrice: 1500 is stored as 1500.0, and a fractional
             * amount cannot be passed here.
             */
            public void setEnsureMoney(int ensureMoney) {
                this.ensureMoney = ensureMoney;
            }

            public int getFlyState() {
                return flyState;
            }

            public void setFlyState(int flyState) {
                this.flyState = flyState;
            }

            public String getPlanImg() {
                return planImg;
            }

            public void setPlanImg(String planImg) {
                this.planImg = planImg;
            }

            public String getPlanName() {
                return planName;
            }

            public void setPlanName(String planName) {
                this.planName = planName;
            }

            public int getEngineType() {
                return engineType;
            }

            public void setEngineType(int engineType) {
                this.engineType = engineType;
            }

            public String getPlanId() {
                return planId;
            }

            public void setPlanId(String planId) {
                this.planId = planId;
            }

            public double getFlyMu() {
                return flyMu;
            }

            public void setFlyMu(double flyMu) {
                this.flyMu = flyMu;
            }

            public String getPlanBodyId() {
                return planBodyId;
            }

            public void setPlanBodyId(String planBodyId) {
                this.planBodyId = planBodyId;
            }
        }
    }
}
