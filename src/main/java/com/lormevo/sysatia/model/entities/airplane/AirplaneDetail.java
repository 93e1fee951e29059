/*
 * Holds one nested response record. AirplaneDetail wraps a single DataBean. The DataBean carries
 * owner details in UserInfoBean, specification values in PlanBaseInfoBean, and a list of
 * RepairListBean entries, each of which holds its own RepairContentListBean items. Every class
 * declared here implements Serializable, so the whole tree can be written with Java serialization,
 * for example into an Android Bundle or Intent extra. The classes only store fields through
 * accessors. The one twist is UserInfoBean, whose username accessors share the nickName field.
 */
package com.lormevo.sysatia.model.entities.airplane;

import com.lormevo.sysatia.model.entities.BaseResponseBody;

import java.io.Serializable;
import java.util.List;

/**
 * If BaseResponseBody does not itself implement Serializable, Java serialization writes none of
 * its fields and calls its no-argument constructor when reading an instance back.
 */
public class AirplaneDetail extends BaseResponseBody implements Serializable {

    /**
     * The only payload and null until set, so callers of getData must handle null. The getter
     * hands back this same instance, so changes made through it alter this response.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * When a DataBean is serialized, every non-null field must be Serializable too, which is why
     * each nested type below implements it. A new field of a non-serializable type would make
     * writing fail with NotSerializableException. No serialVersionUID is declared in any class
     * here, so the runtime derives one from each class's shape, and adding or renaming a field
     * makes earlier serialized copies unreadable.
     */
    public static class DataBean implements Serializable{

        /**
         * Independent of the mobile field in UserInfoBean; setting one does not change the other.
         */
        private String mobile;
        /**
         * A primitive, so it reads 0 both when 0 was set and when no value was ever given; the two
         * cases can't be told apart.
         */
        private int flyState;
        private String stateId;
        private String stateFullName;
        private UserInfoBean userInfo;
        private PlanBaseInfoBean planBaseInfo;
        /**
         * Kept as a String exactly as received; no number format is checked or applied here, so
         * any arithmetic must parse it first.
         */
        private String realBatchMu;
        private String totalBatchMu;
        /**
         * A plain int like flyState; no range is enforced, so any value set is kept.
         */
        private int alreadyAddBill;
        private String flyStateDesc;
        /**
         * Null rather than empty until a list is set, so check for null before looping over it.
         */
        private List<RepairListBean> repairList;

        public String getRealBatchMu() {
            return realBatchMu;
        }

        public void setRealBatchMu(String realBatchMu) {
            this.realBatchMu = realBatchMu;
        }

        /**
         * Returns the stored list itself, not a copy, so adding or removing entries through it
         * changes this bean.
         */
        public List<RepairListBean> getRepairList() {
            return repairList;
        }

        public void setRepairList(List<RepairListBean> repairList) {
            this.repairList = repairList;
        }

        public String getTotalBatchMu() {
            return totalBatchMu;
        }

        /**
         * Accepts null or any text; none of the setters in these classes validate or trim their
         * input.
         */
        public void setTotalBatchMu(String totalBatchMu) {
            this.totalBatchMu = totalBatchMu;
        }

        public PlanBaseInfoBean getPlanBaseInfo() {
            return planBaseInfo;
        }

        /**
         * Stores the given object itself, so later edits the caller makes to it show through this
         * bean.
         */
        public void setPlanBaseInfo(PlanBaseInfoBean planBaseInfo) {
            this.planBaseInfo = planBaseInfo;
        }

        public UserInfoBean getUserInfo() {
            return userInfo;
        }

        public void setUserInfo(UserInfoBean userInfo) {
            this.userInfo = userInfo;
        }

        public int getFlyState() {
            return flyState;
        }

        public void setFlyState(int flyState) {
            this.flyState = flyState;
        }

        public String getStateId() {
            return stateId;
        }

        public void setStateId(String stateId) {
            this.stateId = stateId;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getStateFullName() {
            return stateFullName;
        }

        public void setStateFullName(String stateFullName) {
            this.stateFullName = stateFullName;
        }

        public int getAlreadyAddBill() {
            return alreadyAddBill;
        }

        public void setAlreadyAddBill(int alreadyAddBill) {
            this.alreadyAddBill = alreadyAddBill;
        }

        public String getFlyStateDesc() {
            return flyStateDesc;
        }

        /**
         * flyStateDesc is kept apart from flyState, and setting one leaves the other as it was;
         * code that changes the state must set both to keep them matching.
         */
        public void setFlyStateDesc(String flyStateDesc) {
            this.flyStateDesc = flyStateDesc;
        }

        /**
         * One entry of repairList. Its payStatus code and payStatusDesc text are separate fields,
         * and nothing here ties them together.
         */
        public static class RepairListBean implements Serializable{

            private String orderId;
            private String payStatusDesc;
            private String planName;
            private int payStatus;
            /**
             * This userId is stored apart from the one in UserInfoBean; nothing here links or
             * compares them.
             */
            private String userId;
            /**
             * Text as received, so a value such as 12.50 keeps its trailing zero and is never
             * rounded here.
             */
            private String realPrice;
            /**
             * Null until set; each element is written along with this entry when it is serialized.
             */
            private List<RepairContentListBean> repairContentList;

            public String getOrderId() {
                return orderId;
            }

            public void setOrderId(String orderId) {
                this.orderId = orderId;
            }

            public String getPayStatusDesc() {
                return payStatusDesc;
            }

            public void setPayStatusDesc(String payStatusDesc) {
                this.payStatusDesc = payStatusDesc;
            }

            public String getPlanName() {
                return planName;
            }

            public void setPlanName(String planName) {
                this.planName = planName;
            }

            public int getPayStatus() {
                return payStatus;
            }

            public void setPayStatus(int payStatus) {
                this.payStatus = payStatus;
            }

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public String getRealPrice() {
                return realPrice;
            }

            public void setRealPrice(String realPrice) {
                this.realPrice = realPrice;
            }

            public List<RepairContentListBean> getRepairContentList() {
                return repairContentList;
            }

            public void setRepairContentList(List<RepairContentListBean> repairContentList) {
                this.repairContentList = repairContentList;
            }

            /**
             * Holds a partName and a unitCount. unitCount is a String, so a value like "3" must be
             * parsed before it is used as a number.
             */
            public static class RepairContentListBean implements Serializable{

                private String partName;
                private String unitCount;

                public String getUnitCount() {
                    return unitCount;
                }

                public void setUnitCount(String unitCount) {
                    this.unitCount = unitCount;
                }

                public String getPartName() {
                    return partName;
                }

                public void setPartName(String partName) {
                    this.partName = partName;
                }
            }

        }

        /**
         * Owner details. Its mobile and flyState are separate copies of the same-named DataBean
         * fields, and nothing here keeps them equal.
         */
        public static class UserInfoBean implements Serializable{

            private String realName;
            private String mobile;
            /**
             * Kept as text, so a value such as 007 keeps its leading zeros.
             */
            private String rentNumber;
            /**
             * headImg and headImgUrl are distinct fields; setting one leaves the other unchanged.
             */
            private String headImg;
            private String userId;
            /**
             * Field-based mappers such as Gson read and write this under the key nickName, not
             * username, because the accessors play no part in that mapping.
             */
            private String nickName;
            private String headImgUrl;
            private int flyState;

            public String getRealName() {
                return realName;
            }

            public void setRealName(String realName) {
                this.realName = realName;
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

            public String getHeadImgUrl() {
                return headImgUrl;
            }

            public void setHeadImgUrl(String headImgUrl) {
                this.headImgUrl = headImgUrl;
            }

            public int getFlyState() {
                return flyState;
            }

            public void setFlyState(int flyState) {
                this.flyState = flyState;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            // the username is stored in the nickName field
            public String getUsername() {
                return nickName;
            }

            /**
             * Overwrites nickName, so the value set here is what getUsername returns and what
             * serialization writes under nickName.
             */
            public void setUsername(String username) {
                this.nickName = username;
            }
        }

        /**
         * Specification record in which almost every value is text. Only engineType and sprayerNum
         * are int, and planTypeName is Object, so no text value here is converted or
         * range-checked.
         */
        public static class PlanBaseInfoBean implements Serializable{

            /**
             * id, planId and planBodyId are three separate identifiers; nothing here derives one
             * from another.
             */
            private String id;
            private String planBodyId;
            private String controlId;
            /**
             * Declared as Object, so it holds whatever the mapper builds. Under Gson, a JSON
             * string becomes a String, a number a Double, and an object a map.
             */
            private Object planTypeName;
            /**
             * planImg and planImgURL are stored separately; setting one does not fill the other.
             */
            private String planImg;
            private String planImgURL;
            /**
             * engineType and engineTypeDesc are independent, so updating the code does not update
             * the text.
             */
            private int engineType;
            private String engineTypeDesc;
            private String planName;
            private String attributionPlace;
            private String planDescription;
            private String workPerformance;
            private String durationTime;
            private String weight;
            private String batteryCapacity;
            private String mainWing;
            private String mainMaterials;
            private String overallSize;
            private String spraySwath;
            private String version;
            private String sprayHighCrop;
            /**
             * A primitive that defaults to 0 when no value was set.
             */
            private int sprayerNum;
            private String sprayFlow;
            private String medicineCapacity;
            private String workingTemperature;
            private String planId;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getPlanId() {
                return planId;
            }

            public void setPlanId(String planId) {
                this.planId = planId;
            }

            public String getPlanBodyId() {
                return planBodyId;
            }

            public void setPlanBodyId(String planBodyId) {
                this.planBodyId = planBodyId;
            }

            public String getControlId() {
                return controlId;
            }

            public void setControlId(String controlId) {
                this.controlId = controlId;
            }

            /**
             * Check the runtime type before casting: a cast to String fails with
             * ClassCastException if a number or a map was stored.
             */
            public Object getPlanTypeName() {
                return planTypeName;
            }

            /**
             * Accepts any object, but for this bean to serialize, the value set here must be
             * Serializable or null.
             */
            public void setPlanTypeName(Object planTypeName) {
                this.planTypeName = planTypeName;
            }

            public String getPlanImg() {
                return planImg;
            }

            public void setPlanImg(String planImg) {
                this.planImg = planImg;
            }

            public String getPlanImgURL() {
                return planImgURL;
            }

            public void setPlanImgURL(String planImgURL) {
                this.planImgURL = planImgURL;
            }

            public int getEngineType() {
                return engineType;
            }

            public void setEngineType(int engineType) {
                this.engineType = engineType;
            }

            public String getEngineTypeDesc() {
                return engineTypeDesc;
            }

            public void setEngineTypeDesc(String engineTypeDesc) {
                this.engineTypeDesc = engineTypeDesc;
            }

            public String getPlanName() {
                return planName;
            }

            public void setPlanName(String planName) {
                this.planName = planName;
            }

            public String getAttributionPlace() {
                return attributionPlace;
            }

            public void setAttributionPlace(String attributionPlace) {
                this.attributionPlace = attributionPlace;
            }

            public String getPlanDescription() {
                return planDescription;
            }

            public void setPlanDescription(String planDescription) {
                this.planDescription = planDescription;
            }

            public String getWorkPerformance() {
                return workPerformance;
            }

            public void setWorkPerformance(String workPerformance) {
                this.workPerformance = workPerformance;
            }

            public String getDurationTime() {
                return durationTime;
            }

            public void setDurationTime(String durationTime) {
                this.durationTime = durationTime;
            }

            public String getWeight() {
                return weight;
            }

            public void setWeight(String weight) {
                this.weight = weight;
            }

            public String getBatteryCapacity() {
                return batteryCapacity;
            }

            public void setBatteryCapacity(String batteryCapacity) {
                this.batteryCapacity = batteryCapacity;
            }

            public String getMainWing() {
                return mainWing;
            }

            public void setMainWing(String mainWing) {
                this.mainWing = mainWing;
            }

            public String getMainMaterials() {
                return mainMaterials;
            }

            public void setMainMaterials(String mainMaterials) {
                this.mainMaterials = mainMaterials;
            }

            public String getOverallSize() {
                return overallSize;
            }

            public void setOverallSize(String overallSize) {
                this.overallSize = overallSize;
            }

            public String getSpraySwath() {
                return spraySwath;
            }

            public void setSpraySwath(String spraySwath) {
                this.spraySwath = spraySwath;
            }

            /**
             * Text, so compareTo orders values character by character: "10" sorts before "9".
             */
            public String getVersion() {
                return version;
            }

            public void setVersion(String version) {
                this.version = version;
            }

            public String getSprayHighCrop() {
                return sprayHighCrop;
            }

            public void setSprayHighCrop(String sprayHighCrop) {
                this.sprayHighCrop = sprayHighCrop;
            }

            public int getSprayerNum() {
                return sprayerNum;
            }

            public void setSprayerNum(int sprayerNum) {
                this.sprayerNum = sprayerNum;
            }

            public String getSprayFlow() {
                return sprayFlow;
            }

            public void setSprayFlow(String sprayFlow) {
                this.sprayFlow = sprayFlow;
            }

            public String getMedicineCapacity() {
                return medicineCapacity;
            }

            public void setMedicineCapacity(String medicineCapacity) {
                this.medicineCapacity = medicineCapacity;
            }

            public String getWorkingTemperature() {
                return workingTemperature;
            }

            /**
             * Like every setter here, stores the value as given, without conversion.
             */
            public void setWorkingTemperature(String workingTemperature) {
                this.workingTemperature = workingTemperature;
            }
        }
    }
}
