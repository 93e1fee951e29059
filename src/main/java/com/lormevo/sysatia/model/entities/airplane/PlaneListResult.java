/*
 * A response body whose JSON data key Gson reads into a list of PlaneItem records through
 * @SerializedName. Each PlaneItem is a flat record that mixes camelCase fields with f_-prefixed
 * ones, and it does nothing beyond storing fields. Both classes implement Serializable, so a
 * fetched list can be passed on whole.
 */
package com.lormevo.sysatia.model.entities.airplane;

import com.lormevo.sysatia.model.entities.BaseResponseBody;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PlaneListResult extends BaseResponseBody implements Serializable {

    /**
     * Gson fills planeList from the key data; without this annotation it would look for a key
     * named planeList and leave the list null.
     */
    @SerializedName("data")
    private List<PlaneItem> planeList;

    /**
     * Returns null when data was absent, and otherwise the stored list itself, so edits through it
     * change this result.
     */
    public List<PlaneItem> getPlaneList() {
        return planeList;
    }

    public void setPlaneList(List<PlaneItem> planeList) {
        this.planeList = planeList;
    }

    /**
     * Its planTypeName is a String, while the same-named field in AirplaneDetail.PlanBaseInfoBean
     * is Object. A JSON object under that key therefore fails Gson parsing here but is accepted
     * there, and a number is kept here as its text.
     */
    public static class PlaneItem implements Serializable {

        private String id;
        private String stateId;
        private String engineTypeDesc;
        private String planName;
        /**
         * An int, so a fractional JSON value such as 12.5 makes Gson parsing fail instead of being
         * rounded; an absent key leaves 0.
         */
        private int ensureMoney;
        private String planTypeName;
        private String planId;
        private int flyState;
        /**
         * Gson matches these underscored names to JSON keys exactly, so renaming one to camelCase
         * would leave it null after parsing.
         */
        private String f_fwz;
        /**
         * Like f_unclosingarea, f_worktime, f_serviceman and f_creatortime, this field is Object.
         * It holds whatever Gson builds: a String for text, a Double for a number, a map for an
         * object, or null.
         */
        private Object f_devid;
        private String f_plid;
        private String planBodyId;
        private String f_type;
        private String f_sprayswath;
        private String f_version;
        private String f_attributionplace;
        private int engineType;
        private Object f_unclosingarea;
        private Object f_worktime;
        private String planImg;
        private Object f_serviceman;
        private Object f_creatortime;
        private String f_zyxl;
        private String f_xhsj;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getStateId() {
            return stateId;
        }

        public void setStateId(String stateId) {
            this.stateId = stateId;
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

        public int getEnsureMoney() {
            return ensureMoney;
        }

        public void setEnsureMoney(int ensureMoney) {
            this.ensureMoney = ensureMoney;
        }

        public String getPlanTypeName() {
            return planTypeName;
        }

        public void setPlanTypeName(String planTypeName) {
            this.planTypeName = planTypeName;
        }

        public String getPlanId() {
            return planId;
        }

        public void setPlanId(String planId) {
            this.planId = planId;
        }

        public int getFlyState() {
            return flyState;
        }

        public void setFlyState(int flyState) {
            this.flyState = flyState;
        }

        public String getF_fwz() {
            return f_fwz;
        }

        public void setF_fwz(String f_fwz) {
            this.f_fwz = f_fwz;
        }

        /**
         * Check the runtime type before casting the result; for example, a number arrives as a
         * Double, not an Integer.
         */
        public Object getF_devid() {
            return f_devid;
        }

        public void setF_devid(Object f_devid) {
            this.f_devid = f_devid;
        }

        public String getF_plid() {
            return f_plid;
        }

        public void setF_plid(String f_plid) {
            this.f_plid = f_plid;
        }

        public String getPlanBodyId() {
            return planBodyId;
        }

        public void setPlanBodyId(String planBodyId) {
            this.planBodyId = planBodyId;
        }

        public String getF_type() {
            return f_type;
        }

        public void setF_type(String f_type) {
            this.f_type = f_type;
        }

        public String getF_sprayswath() {
            return f_sprayswath;
        }

        public void setF_sprayswath(String f_sprayswath) {
            this.f_sprayswath = f_sprayswath;
        }

        public String getF_version() {
            return f_version;
        }

        public void setF_version(String f_version) {
            this.f_version = f_version;
        }

        public String getF_attributionplace() {
            return f_attributionplace;
        }

        public void setF_attributionplace(String f_attributionplace) {
            this.f_attributionplace = f_attributionplace;
        }

        public int getEngineType() {
            return engineType;
        }

        public void setEngineType(int engineType) {
            this.engineType = engineType;
        }

        public Object getF_unclosingarea() {
            return f_unclosingarea;
        }

        public void setF_unclosingarea(Object f_unclosingarea) {
            this.f_unclosingarea = f_unclosingarea;
        }

        public Object getF_worktime() {
            return f_worktime;
        }

        public void setF_worktime(Object f_worktime) {
            this.f_worktime = f_worktime;
        }

        public String getPlanImg() {
            return planImg;
        }

        public void setPlanImg(String planImg) {
            this.planImg = planImg;
        }

        public Object getF_serviceman() {
            return f_serviceman;
        }

        public void setF_serviceman(Object f_serviceman) {
            this.f_serviceman = f_serviceman;
        }

        public Object getF_creatortime() {
            return f_creatortime;
        }

        public void setF_creatortime(Object f_creatortime) {
            this.f_creatortime = f_creatortime;
        }

        public String getF_zyxl() {
            return f_zyxl;
        }

        public void setF_zyxl(String f_zyxl) {
            this.f_zyxl = f_zyxl;
        }

        public String getF_xhsj() {
            return f_xhsj;
        }

        /**
         * No setter here validates its input, so null and empty text are stored as given.
         */
        public void setF_xhsj(String f_xhsj) {
            this.f_xhsj = f_xhsj;
        }


    }
}
