/*
 * Reply envelope for one service station: data holds the station record, the airplanes in
 * planList, and stateMachines with its machine counts and models. Every nested bean implements
 * Serializable so the whole DataBean graph can be put into an Intent; a nested type that was not
 * Serializable would make that write fail at runtime.
 */
package com.lormevo.sysatia.model.entities.airplane;

import com.lormevo.sysatia.model.entities.BaseResponseBody;

import java.io.Serializable;
import java.util.List;

/**
 * 服务站详情: the station, its airplanes and its machines. DataBean goes into Intents and, as JSON,
 * into map marker snippets.
 */
public class StationDetails extends BaseResponseBody {

    /**
     * Null when the reply has no data, so check it before reading the station.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * No serialVersionUID is declared, so Java computes one from the class's structure and any
     * field change alters it.
     */
    public static class DataBean implements Serializable {

        private String stateId;
        private String fullName;
        private String address;
        private String mobile;
        private String backImg;
        private String headImg;
        private String stateDescription;
        private String username;
        /**
         * Latitude and longitude arrive as text and must be parsed before numeric use; parsing
         * fails on null or empty values.
         */
        private String latitude;
        private String longitude;
        /**
         * Counts by engine type, with planTotalNum and planCanUseNum giving the total and
         * available airplanes; nothing here ties these counts to planList's size.
         */
        private int oilEngineNum;
        private int electricEngineNum;
        private int planTotalNum;
        private int planCanUseNum;
        /**
         * Null when the reply omits the list, as it is never assigned otherwise.
         */
        private List<PlanListBean> planList;
        /**
         * Machines are grouped in their own bean, with their totals beside the model list.
         */
        private StateMachinesBean stateMachines;

        public String getStateId() {
            return stateId;
        }

        public String getFullName() {
            return fullName;
        }

        public String getAddress() {
            return address;
        }

        public String getMobile() {
            return mobile;
        }

        public String getBackImg() {
            return backImg;
        }

        public String getHeadImg() {
            return headImg;
        }

        public String getStateDescription() {
            return stateDescription;
        }

        public String getUsername() {
            return username;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public int getOilEngineNum() {
            return oilEngineNum;
        }

        public int getElectricEngineNum() {
            return electricEngineNum;
        }

        public int getPlanTotalNum() {
            return planTotalNum;
        }

        public int getPlanCanUseNum() {
            return planCanUseNum;
        }

        public List<PlanListBean> getPlanList() {
            return planList;
        }

        public StateMachinesBean getStateMachines() {
            return stateMachines;
        }

        /**
         * A lighter airplane row than StationAlirplaneList.DataBean: it has no planName or
         * rentNumber.
         */
        public static class PlanListBean implements Serializable {

            private String planId;
            private String planImg;
            private String planBodyId;
            private String engineTypeDesc;
            private String flyStateDesc;
            /**
             * flyState is the numeric code and flyStateDesc its text.
             */
            private int flyState;

            public String getPlanId() {
                return planId;
            }

            public String getPlanImg() {
                return planImg;
            }

            public String getPlanBodyId() {
                return planBodyId;
            }

            public String getEngineTypeDesc() {
                return engineTypeDesc;
            }

            public String getFlyStateDesc() {
                return flyStateDesc;
            }

            public int getFlyState() {
                return flyState;
            }
        }

        /**
         * machineCanUseNum is the available part of machineTotalNum.
         */
        public static class StateMachinesBean implements Serializable {

            private int machineTotalNum;
            private int machineCanUseNum;
            private List<MachineModelListBean> machineModelList;

            public int getMachineTotalNum() {
                return machineTotalNum;
            }

            public int getMachineCanUseNum() {
                return machineCanUseNum;
            }

            public List<MachineModelListBean> getMachineModelList() {
                return machineModelList;
            }

            /**
             * One machine, with its owner's userId, as listed at the station.
             */
            public static class MachineModelListBean implements Serializable {

                private String machineId;
                private String userId;
                private String machineImg;
                private String machineName;
                private String machineTypeDesc;

                public String getMachineId() {
                    return machineId;
                }

                public String getUserId() {
                    return userId;
                }

                public String getMachineImg() {
                    return machineImg;
                }

                public String getMachineName() {
                    return machineName;
                }

                public String getMachineTypeDesc() {
                    return machineTypeDesc;
                }
            }
        }
    }
}
