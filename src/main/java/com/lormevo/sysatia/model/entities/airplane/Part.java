/*
 * Holds seven public String fields with matching getters and setters, plus a toString that lists
 * them all. It implements Serializable, so a Part inside AirplaneRepairList can be written with
 * Java serialization.
 */
package com.lormevo.sysatia.model.entities.airplane;

import java.io.Serializable;

public class Part implements Serializable {

    public String partName;
    /**
     * Prices and counts are text, and nothing multiplies them: with unitPrice "2.5" and unitCount
     * "4", partPrice is whatever was set, not "10".
     */
    public String unitPrice;
    public String unitCount;
    public String partPrice;
    public String manHourCost;
    /**
     * A String, not a boolean, so any text is kept as is and no true/false check happens here.
     */
    public String hasLovingCare;
    public String repairReason;

    public String getPartName() {
        return partName;
    }

    public void setPartName(String partName) {
        this.partName = partName;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }

    public String getUnitCount() {
        return unitCount;
    }

    public void setUnitCount(String unitCount) {
        this.unitCount = unitCount;
    }

    public String getPartPrice() {
        return partPrice;
    }

    public void setPartPrice(String partPrice) {
        this.partPrice = partPrice;
    }

    public String getManHourCost() {
        return manHourCost;
    }

    public void setManHourCost(String manHourCost) {
        this.manHourCost = manHourCost;
    }

    public String getHasLovingCare() {
        return hasLovingCare;
    }

    public void setHasLovingCare(String hasLovingCare) {
        this.hasLovingCare = hasLovingCare;
    }

    public String getRepairReason() {
        return repairReason;
    }

    public void setRepairReason(String repairReason) {
        this.repairReason = repairReason;
    }

    /**
     * Each value is quoted, so a null field prints as 'null', the same as the text "null".
     */
    @Override
    public String toString() {
        return "Part{" +
                "partName='" + partName + '\'' +
                ", unitPrice='" + unitPrice + '\'' +
                ", unitCount='" + unitCount + '\'' +
                ", partPrice='" + partPrice + '\'' +
                ", manHourCost='" + manHourCost + '\'' +
                ", hasLovingCare='" + hasLovingCare + '\'' +
                ", repairReason='" + repairReason + '\'' +
                '}';
    }
}
