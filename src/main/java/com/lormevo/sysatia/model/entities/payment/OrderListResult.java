/*
 * Holds a reply whose data is a list of order rows. Each row is a DataBean, which nests its own
 * list of RepairContentListBean entries. Every class here is a plain holder whose getters and
 * setters read and write fields with no checks, so a value never given keeps Java's default: null
 * for text and lists, 0 for numbers. Money-like values are split across types, some double and
 * some String, so callers must parse the string ones themselves before doing arithmetic.
 */
package com.lormevo.sysatia.model.entities.payment;

import com.lormevo.sysatia.model.entities.BaseResponseBody;

import java.io.Serializable;
import java.util.List;

/**
 * 我的订单列表
 */
public class OrderListResult extends BaseResponseBody{

    /**
     * Null until setData is called, and a null list and an empty list are two different states
     * that a reader of this result has to handle separately.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One order row. It is Serializable, so a row can be written with Java serialization as long
     * as the list held in repairContentList is itself a serializable implementation, because the
     * declared List type does not guarantee that.
     */
    public static class DataBean implements Serializable{

        private String acceptUserId;
        private String city;
        private String planName;
        /**
         * Stored as double, unlike remainMoney and realPrice, which stay text; a row that never
         * had money set reads 0.0, the same as a real zero amount.
         */
        private double money;
        private String rentNumber;
        private String imgURL;
        private String province;
        private double cost;
        private String mobile;
        private String realName;
        private String headImg;
        private int taskArea;
        /**
         * Text rather than a number, so comparing it with money or cost needs parsing first.
         */
        private String remainMoney;
        private String headImgUrl;
        private double deposit;
        /**
         * Numeric code with its text in payStatusDesc; the two are set independently, so nothing
         * here keeps them in step. costState with costStateDesc and depositState with
         * depositStateDesc follow the same pattern.
         */
        private int payStatus;
        private String nickName;
        private String planId;
        private String payStatusDesc;
        private String orderId;
        private String realPrice;
        /**
         * Plain int code with no description field beside it; its values are not defined in this
         * class.
         */
        private int commentStatus;
        private int costState;
        private String costStateDesc;
        private String taskId;

        /**
         * Held apart from taskId; both are plain strings and no link between them is enforced
         * here.
         */
        private String releaseTaskId;
        private int depositState;
        private String depositStateDesc;
        /**
         * Null until set; each entry is one repair line with a part name and a unit count.
         */
        private List<RepairContentListBean> repairContentList;

        public int getCommentStatus() {
            return commentStatus;
        }

        public void setCommentStatus(int commentStatus) {
            this.commentStatus = commentStatus;
        }

        public String getAcceptUserId() {
            return acceptUserId;
        }

        public void setAcceptUserId(String acceptUserId) {
            this.acceptUserId = acceptUserId;
        }

        /**
         * One of two setCost overloads: this one keeps fractions, for example 12.5 stays 12.5.
         */
        public void setCost(double cost) {
            this.cost = cost;
        }

        public String getRentNumber() {
            return rentNumber;
        }

        public void setRentNumber(String rentNumber) {
            this.rentNumber = rentNumber;
        }

        public String getImgURL() {
            return imgURL;
        }

        public void setImgURL(String imgURL) {
            this.imgURL = imgURL;
        }

        public double getMoney() {
            return money;
        }

        public void setMoney(double money) {
            this.money = money;
        }

        public String getPlanName() {
            return planName;
        }

        public void setPlanName(String planName) {
            this.planName = planName;
        }

        public String getPlanId() {
            return planId;
        }

        public void setPlanId(String planId) {
            this.planId = planId;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getPayStatusDesc() {
            return payStatusDesc;
        }

        public void setPayStatusDesc(String payStatusDesc) {
            this.payStatusDesc = payStatusDesc;
        }

        public int getPayStatus() {
            return payStatus;
        }

        public void setPayStatus(int payStatus) {
            this.payStatus = payStatus;
        }

        public String getRealPrice() {
            return realPrice;
        }

        public void setRealPrice(String realPrice) {
            this.realPrice = realPrice;
        }

        /**
         * Returns the stored list itself, not a copy, so adding or removing entries through the
         * result changes this row.
         */
        public List<RepairContentListBean> getRepairContentList() {
            return repairContentList;
        }

        public void setRepairContentList(List<RepairContentListBean> repairContentList) {
            this.repairContentList = repairContentList;
        }

        public double getCost() {
            return cost;
        }

        /**
         * Widens the int to double, so 12 is stored as 12.0; a call with a literal such as 12
         * picks this overload, while 12.5 picks the double one.
         */
        public void setCost(int cost) {
            this.cost = cost;
        }

        public String getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getRemainMoney() {
            return remainMoney;
        }

        public void setRemainMoney(String remainMoney) {
            this.remainMoney = remainMoney;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getHeadImgUrl() {
            return headImgUrl;
        }

        public void setHeadImgUrl(String headImgUrl) {
            this.headImgUrl = headImgUrl;
        }

        public int getTaskArea() {
            return taskArea;
        }

        public void setTaskArea(int taskArea) {
            this.taskArea = taskArea;
        }

        /**
         * A double amount; its status lives separately in depositState and depositStateDesc.
         */
        public double getDeposit() {
            return deposit;
        }

        public void setDeposit(double deposit) {
            this.deposit = deposit;
        }

        public String getCostStateDesc() {
            return costStateDesc;
        }

        public void setCostStateDesc(String costStateDesc) {
            this.costStateDesc = costStateDesc;
        }

        public int getCostState() {
            return costState;
        }

        public void setCostState(int costState) {
            this.costState = costState;
        }

        public String getTaskId() {
            return taskId;
        }

        public void setTaskId(String taskId) {
            this.taskId = taskId;
        }

        public String getReleaseTaskId() {
            return releaseTaskId;
        }

        public void setReleaseTaskId(String releaseTaskId) {
            this.releaseTaskId = releaseTaskId;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getDepositStateDesc() {
            return depositStateDesc;
        }

        public void setDepositStateDesc(String depositStateDesc) {
            this.depositStateDesc = depositStateDesc;
        }

        public int getDepositState() {
            return depositState;
        }

        public void setDepositState(int depositState) {
            this.depositState = depositState;
        }

        /**
         * One repair line. unitCount is kept as text, so counting or summing units across lines
         * needs parsing by the caller.
         */
        public static class RepairContentListBean implements Serializable{
            private String unitCount;
            private String partName;

            public String getUnitCount() {
                return unitCount;
            }

            public void setUnitCount(String unitCount) {
                this.unitCount = unitCount;
            }

            public String getPartName() {
                return partName;
            }

            public void setPartName(String partName) {
                this.partName = partName;
            }
        }
    }
}
