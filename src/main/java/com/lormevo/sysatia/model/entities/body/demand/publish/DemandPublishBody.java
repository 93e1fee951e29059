package com.lormevo.sysatia.model.entities.body.demand.publish;

/**
 * 发布需求: the fields of an edit (no releaseTaskId yet) plus area, unit price, channel, pay method and
 * whether the deposit is paid now.
 */
public class DemandPublishBody extends DemandEditBody {

    private int channelType;
    private int payMethod;
    private String taskArea;
    private String unitPrice;
    private boolean depositPay;

    public String getTaskArea() {
        return taskArea;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public boolean isDepositPay() {
        return depositPay;
    }

    public void setChannelType(int channelType) {
        this.channelType = channelType;
    }

    public void setPayMethod(int payMethod) {
        this.payMethod = payMethod;
    }

    public void setTaskArea(String taskArea) {
        this.taskArea = taskArea;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }

    public void setDepositPay(boolean depositPay) {
        this.depositPay = depositPay;
    }
}
