/*
 * Response to a WeChat order request: the base response plus the order number and the prepaid
 * order whose fields are handed to WeChat pay. There are only getters, so every value arrives
 * through reflection.
 */
package com.lormevo.sysatia.model.entities.payment;

import com.google.gson.annotations.SerializedName;
import com.lormevo.sysatia.model.entities.BaseResponseBody;

/**
 * 微信下单结果
 */
public class WXOrderInfoResult extends BaseResponseBody {

    private OrderInfo orderInfo;
    private String orderno;

    public OrderInfo getOrderInfo() {
        return orderInfo;
    }

    public String getOrderno() {
        return orderno;
    }

    /**
     * The prepaid order that WeChat pay is asked with.
     */
    public static class OrderInfo {

        private String partnerid;
        private String prepayid;
        private String noncestr;
        private String timestamp;
        /**
         * Java reserves the word package, so the field is named packageX, and Gson maps the JSON
         * key package onto it.
         */
        @SerializedName("package")
        private String packageX;
        private String sign;

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getPackageX() {
            return packageX;
        }

        public String getSign() {
            return sign;
        }
    }
}
