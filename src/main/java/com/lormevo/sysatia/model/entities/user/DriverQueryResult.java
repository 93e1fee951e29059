/*
 * Response that carries one operator authentication record under data, next to the base response
 * fields.
 */
package com.lormevo.sysatia.model.entities.user;

import com.lormevo.sysatia.model.entities.BaseResponseBody;

/**
 * 无人机认证信息
 */
public class DriverQueryResult extends BaseResponseBody {

    /**
     * Null when the response has no data object.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * The operator's machine authentication record.
     */
    public static class DataBean {

        /**
         * Only getters exist, so these fields are set by reflection alone. A key absent from the
         * response leaves a String null and an int such as this one at 0.
         */
        private int verifyImgState;
        private String realName;
        private String idCard;
        private String mobile;
        private String workingYears;
        private String stateFullName;
        private int machineNums;

        public int getVerifyImgState() {
            return verifyImgState;
        }

        public String getRealName() {
            return realName;
        }

        public String getIdCard() {
            return idCard;
        }

        public String getMobile() {
            return mobile;
        }

        public String getWorkingYears() {
            return workingYears;
        }

        public String getStateFullName() {
            return stateFullName;
        }

        public int getMachineNums() {
            return machineNums;
        }
    }
}
