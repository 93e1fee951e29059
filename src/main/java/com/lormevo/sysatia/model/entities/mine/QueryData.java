/*
 * Holds four strings, realName, flyCard, flyState and idCard, each with a plain getter and setter
 * and no validation.
 */
package com.lormevo.sysatia.model.entities.mine;

public class QueryData {

    private String realName;
    private String flyCard;
    /**
     * flyState is a String here, while UserInfo stores it as an int, so moving between them needs
     * parsing.
     */
    private String flyState;
    private String idCard;

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getFlyCard() {
        return flyCard;
    }

    public void setFlyCard(String flyCard) {
        this.flyCard = flyCard;
    }

    public String getFlyState() {
        return flyState;
    }

    public void setFlyState(String flyState) {
        this.flyState = flyState;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }
}
