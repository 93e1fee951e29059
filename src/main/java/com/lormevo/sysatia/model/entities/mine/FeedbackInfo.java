/*
 * Pairs feedback text with a mobile number. Both are required by the only constructor and can be
 * replaced later through setters.
 */
package com.lormevo.sysatia.model.entities.mine;

public class FeedbackInfo {
    /**
     * The getter and setter use this spelling too.
     */
    private String feebackContent;

    private String mobile;

    public FeedbackInfo(String feebackContent, String mobile) {
        this.feebackContent = feebackContent;
        this.mobile = mobile;
    }

    public String getFeebackContent() {
        return feebackContent;
    }

    public void setFeebackContent(String feebackContent) {
        this.feebackContent = feebackContent;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
