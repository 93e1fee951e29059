/*
 * Groups several text fields with a list of Part entries. Every field is public and also has a
 * getter and setter. The class is Serializable, and since Part is too, the whole object, list
 * included, can go through Java serialization.
 */
package com.lormevo.sysatia.model.entities.airplane;

import java.io.Serializable;
import java.util.List;

public class AirplaneRepairList implements Serializable {

    public String stateUserId;
    public String planId;
    public String orderPrice;
    public String insuranceBear;
    public String realPrice;
    /**
     * Public like every field here, so code can bypass the setter; null until set.
     */
    public List<Part> parts;

    public String getStateUserId() {
        return stateUserId;
    }

    public void setStateUserId(String stateUserId) {
        this.stateUserId = stateUserId;
    }

    public String getPlanId() {
        return planId;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    public String getOrderPrice() {
        return orderPrice;
    }

    public void setOrderPrice(String orderPrice) {
        this.orderPrice = orderPrice;
    }

    public String getInsuranceBear() {
        return insuranceBear;
    }

    public void setInsuranceBear(String insuranceBear) {
        this.insuranceBear = insuranceBear;
    }

    public String getRealPrice() {
        return realPrice;
    }

    public void setRealPrice(String realPrice) {
        this.realPrice = realPrice;
    }

    public List<Part> getParts() {
        return parts;
    }

    public void setParts(List<Part> parts) {
        this.parts = parts;
    }

    /**
     * Prints parts first, each through Part.toString, and wraps text fields in quotes; a null
     * planId prints as planId='null', which looks the same as the text "null".
     */
    @Override
    public String toString() {
        return "AirplaneRepairList{" +
                "parts=" + parts +
                ", stateUserId='" + stateUserId + '\'' +
                ", planId='" + planId + '\'' +
                ", orderPrice='" + orderPrice + '\'' +
                ", insuranceBear='" + insuranceBear + '\'' +
                ", realPrice='" + realPrice + '\'' +
                '}';
    }
}
