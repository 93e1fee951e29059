/*
 * Response listing the user's machines, one DataBean each. Each carries the same owner, nickname,
 * name and crop fields that AddMachineInfo sends, plus an id and an image.
 */
package com.lormevo.sysatia.model.entities.user;

import com.lormevo.sysatia.model.entities.BaseResponseBody;

import java.util.List;

/**
 * 我的机器列表
 */
public class MachineListResult extends BaseResponseBody {

    /**
     * No initializer, so a response without a data key leaves this null rather than empty, and
     * callers must check before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One machine.
     */
    public static class DataBean {

        /**
         * None of these fields has a setter, so reflection is the only way they are set.
         */
        private String machineId;
        private String userId;
        private String machineImg;
        private String machineNickName;
        private String machineName;
        private String machineCropTypeDesc;

        public String getMachineId() {
            return machineId;
        }

        public String getUserId() {
            return userId;
        }

        public String getMachineImg() {
            return machineImg;
        }

        public String getMachineNickName() {
            return machineNickName;
        }

        public String getMachineName() {
            return machineName;
        }

        public String getMachineCropTypeDesc() {
            return machineCropTypeDesc;
        }
    }
}
