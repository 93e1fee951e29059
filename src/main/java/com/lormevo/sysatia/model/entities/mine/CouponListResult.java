/*
 * Response for a page of coupons, where data lists DataBean entries with an id, amount, validity
 * window, description and expiry indicator.
 */
package com.lormevo.sysatia.model.entities.mine;

import com.lormevo.sysatia.model.entities.BaseResponseBody;

import java.io.Serializable;
import java.util.List;

/**
 * 优惠券列表
 */
public class CouponListResult extends BaseResponseBody {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One coupon; it travels between screens as a Serializable extra ("couponData").
     */
    public static class DataBean implements Serializable {

        private String couponId;
        /**
         * The amount is text and needs parsing before arithmetic; for example, "5" + 10 in Java
         * gives "510".
         */
        private String money;
        /**
         * startTime and endTime are longs that bound the validity window, while isExpire is sent
         * separately as an int rather than a boolean.
         */
        private long startTime;
        private long endTime;
        private String desc;
        private int isExpire;

        public String getCouponId() {
            return couponId;
        }

        public String getMoney() {
            return money;
        }

        public long getStartTime() {
            return startTime;
        }

        public long getEndTime() {
            return endTime;
        }

        public String getDesc() {
            return desc;
        }

        public int getIsExpire() {
            return isExpire;
        }
    }
}
