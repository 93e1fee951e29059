/*
 * Wraps a single DataBean under the fields inherited from BaseResponseBody. DataBean is a flat
 * holder of machine, owner and rental details, each exposed by a getter and setter with no logic.
 */
package com.lormevo.sysatia.model.entities.machine;

import com.lormevo.sysatia.model.entities.BaseResponseBody;

public class MachineDetails extends BaseResponseBody {

    /**
     * This is null until setData is called, so callers must check getData() before reading
     * DataBean fields.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Declared static, so it can be created without a MachineDetails instance.
     */
    public static class DataBean {

        private String headImg;
        private String machineImg;
        private String stateName;
        private String mobile;
        /**
         * machineCropType is a String while machineType is an int, and each has a separate ...Desc
         * text field. Nothing here keeps a code and its description in step, so setting one does
         * not update the other.
         */
        private String machineCropType;
        private String machineCropTypeDesc;
        private String machineTypeDesc;
        private String machineName;
        private int machineType;
        /**
         * rentNumber is held as a String, so any leading zeros or non-digit characters are kept
         * exactly as given.
         */
        private String rentNumber;
        private String realName;
        /**
         * Only a description is stored for this state; there is no matching numeric code field.
         */
        private String retnStateDesc;

        public String getRetnStateDesc() {
            return retnStateDesc;
        }

        public void setRetnStateDesc(String retnStateDesc) {
            this.retnStateDesc = retnStateDesc;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public String getMachineCropTypeDesc() {
            return machineCropTypeDesc;
        }

        public void setMachineCropTypeDesc(String machineCropTypeDesc) {
            this.machineCropTypeDesc = machineCropTypeDesc;
        }

        public String getRentNumber() {
            return rentNumber;
        }

        public void setRentNumber(String rentNumber) {
            this.rentNumber = rentNumber;
        }

        public String getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public String getMachineImg() {
            return machineImg;
        }

        public void setMachineImg(String machineImg) {
            this.machineImg = machineImg;
        }

        public String getStateName() {
            return stateName;
        }

        public void setStateName(String stateName) {
            this.stateName = stateName;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getMachineCropType() {
            return machineCropType;
        }

        public void setMachineCropType(String machineCropType) {
            this.machineCropType = machineCropType;
        }

        public String getMachineTypeDesc() {
            return machineTypeDesc;
        }

        public void setMachineTypeDesc(String machineTypeDesc) {
            this.machineTypeDesc = machineTypeDesc;
        }

        public String getMachineName() {
            return machineName;
        }

        public void setMachineName(String machineName) {
            this.machineName = machineName;
        }

        public int getMachineType() {
            return machineType;
        }

        public void setMachineType(int machineType) {
            this.machineType = machineType;
        }
    }
}
