package com.lormevo.sysatia.model.entities.mine;

import java.io.Serializable;

/**
 * 一条账单; it travels to the bill detail screen as a Serializable extra.
 */
public class BillItem implements Serializable {

    private long addedOn;
    private String moneyUseDesc;
    private int hasAddMoney;
    private String balance;

    public long getAddedOn() {
        return addedOn;
    }

    public String getMoneyUseDesc() {
        return moneyUseDesc;
    }

    public int getHasAddMoney() {
        return hasAddMoney;
    }

    public String getBalance() {
        return balance;
    }
}
