/*
 * Pairs two strings, tk and money, set together by the constructor and changeable later through
 * setters; money stays text, so nothing here parses or range-checks it.
 */
package com.lormevo.sysatia.model.entities.payment;

public class DrawCashInfo {

    private String tk;
    private String money;

    public DrawCashInfo(String tk, String money) {
        this.tk = tk;
        this.money = money;
    }

    public String getTk() {
        return tk;
    }

    public void setTk(String tk) {
        this.tk = tk;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
