/*
 * Receives footer events from PayAdapter: coupon and care taps, and pay requests.
 */
package com.lormevo.sysatia.ui.pay.callback;

public interface PayCallback {

    void onCouponClick();

    void onCareClick();

    void payByMethod(int payType, String price);

    void payWithCoupon(String couponID, int payType, String price);

}
