/*
 * Holds one entry for a list that can show a plane, a coupon or a rent payment result, tagged by
 * an int type. The two-argument constructors fill planeData or rentData, and couponItem is set
 * only through its setter, so any payload not supplied stays null. Nothing checks that type
 * matches the payload that was filled, so readers should check the payload for null.
 */
package com.lormevo.sysatia.model.entities.scan;

import com.lormevo.sysatia.model.entities.airplane.PlaneListResult;
import com.lormevo.sysatia.model.entities.mine.CouponListResult;
import com.lormevo.sysatia.model.entities.payment.PayRentResult;

public class PlaneDepositEntry {
    /**
     * Tag chosen by the caller; no values are defined or checked here, and the no-arg constructor
     * leaves it at 0.
     */
    private int type;
    private PlaneListResult.PlaneItem planeData;
    private CouponListResult.DataBean couponItem;
    private PayRentResult rentData;

    public PlaneDepositEntry() {
    }

    public PlaneDepositEntry(int type, PlaneListResult.PlaneItem planeData) {
        this.type = type;
        this.planeData = planeData;
    }

    public PlaneDepositEntry(int type, PayRentResult rentData) {
        this.type = type;
        this.rentData = rentData;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public PlaneListResult.PlaneItem getPlaneData() {
        return planeData;
    }

    public void setPlaneData(PlaneListResult.PlaneItem planeData) {
        this.planeData = planeData;
    }

    public CouponListResult.DataBean getCouponItem() {
        return couponItem;
    }

    public void setCouponItem(CouponListResult.DataBean couponItem) {
        this.couponItem = couponItem;
    }

    public PayRentResult getRentData() {
        return rentData;
    }

    public void setRentData(PayRentResult rentData) {
        this.rentData = rentData;
    }
}
