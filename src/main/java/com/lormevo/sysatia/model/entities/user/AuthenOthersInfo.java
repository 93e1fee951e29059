/*
 * Carries the five values of an identity check on another person, all as strings. The constructor
 * takes them in the order tk, headImg, rname, cardno, certno; swapping two arguments compiles
 * without error but fills the wrong fields.
 */
package com.lormevo.sysatia.model.entities.user;

/**
 * 他人身份验证参数实体类
 */

public class AuthenOthersInfo {
    /**
     * Each value is stored as given; no field is checked for null or format.
     */
    private String  tk;
    private  String headImg;
    private String rname;
    private String  cardno;
    private String certno;

    public AuthenOthersInfo(String tk, String headImg, String rname, String cardno, String certno) {
        this.tk = tk;
        this.headImg = headImg;
        this.rname = rname;
        this.cardno = cardno;
        this.certno = certno;
    }

    public String getTk() {
        return tk;
    }

    public void setTk(String tk) {
        this.tk = tk;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getRname() {
        return rname;
    }

    public void setRname(String rname) {
        this.rname = rname;
    }

    public String getCardno() {
        return cardno;
    }

    public void setCardno(String cardno) {
        this.cardno = cardno;
    }

    public String getCertno() {
        return certno;
    }

    public void setCertno(String certno) {
        this.certno = certno;
    }
}
