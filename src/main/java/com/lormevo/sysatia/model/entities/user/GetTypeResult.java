package com.lormevo.sysatia.model.entities.user;

import com.lormevo.sysatia.model.entities.BaseResponseBody;

import java.io.Serializable;
import java.util.List;

/**
 * 无人机可接取的行当
 */
public class GetTypeResult extends BaseResponseBody {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Machine kinds and the crops they can work.
     */
    public static class DataBean {

        private List<MachineTypeBean> machineTypeList;
        private List<MachineCropListBean> machineCropList;

        public List<MachineTypeBean> getMachineTypeList() {
            return machineTypeList;
        }

        public List<MachineCropListBean> getMachineCropList() {
            return machineCropList;
        }

        /**
         * A machine kind.
         */
        public static class MachineTypeBean {

            private String desc;

            public String getDesc() {
                return desc;
            }
        }

        /**
         * A crop; lists of them travel between screens as a Serializable extra.
         */
        public static class MachineCropListBean implements Serializable {

            private String desc;

            public String getDesc() {
                return desc;
            }
        }
    }
}
