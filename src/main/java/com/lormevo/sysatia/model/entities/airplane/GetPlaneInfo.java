/*
 * Holds the two values tk and pno, set together by the constructor and changeable afterwards
 * through the setters.
 */
package com.lormevo.sysatia.model.entities.airplane;

public class GetPlaneInfo {
    private String tk;
    private String pno;

    public GetPlaneInfo(String tk, String pno) {
        this.tk = tk;
        this.pno = pno;
    }

    public String getTk() {
        return tk;
    }

    public void setTk(String tk) {
        this.tk = tk;
    }

    public String getPno() {
        return pno;
    }

    public void setPno(String pno) {
        this.pno = pno;
    }
}
