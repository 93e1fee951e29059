/*
 * Holds an edit of the service station named by stateId: its full name, address, mobile,
 * description and back image. Each field has its own setter, and any setter left uncalled leaves
 * that field null.
 */
package com.lormevo.sysatia.model.entities.user;

/**
 * 编辑服务站参数实体类
 */
public class StationEditInfo {

    private String stateId;
    private String fullName;
    private String address;
    private String mobile;
    private String stateDescription;
    private String backImg;

    public void setStateId(String stateId) {
        this.stateId = stateId;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setStateDescription(String stateDescription) {
        this.stateDescription = stateDescription;
    }

    public void setBackImg(String backImg) {
        this.backImg = backImg;
    }
}
