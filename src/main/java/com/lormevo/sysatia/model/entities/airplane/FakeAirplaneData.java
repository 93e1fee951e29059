/*
 * Models a server reply that adds a list of airplane records to the fields inherited from
 * BaseResponseBody. Each DataBean is a plain holder of one record: every field is a String except
 * two typed as Object, and each has a getter and a setter with no checks or conversion.
 * ChooseAirplaneAdapter reads the image, product, type and code fields of these records to fill
 * its rows and to send the chosen code.
 */
package com.lormevo.sysatia.model.entities.airplane;

import com.lormevo.sysatia.model.entities.BaseResponseBody;

import java.util.List;

public class FakeAirplaneData extends BaseResponseBody {

    /**
     * Nothing here initialises the list, so getData returns null until setData is called.
     */
    private List<DataBean> data;

    /**
     * Returns the live list reference, so changes made through it show up in this object.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested, so records can be created without an enclosing FakeAirplaneData; all fields
     * start as null and stay null unless set.
     */
    public static class DataBean {

        private String f_id;
        private String f_flystate;
        private String f_fwz;
        private String f_devid;
        private String f_plid;
        /**
         * Sent to chooseAirplane when its row is tapped, then stored as the user's chosen code
         * once that call succeeds.
         */
        private String f_codeno;
        /**
         * Shown as the row's type text in ChooseAirplaneAdapter.
         */
        private String f_type;
        private String f_sprayswath;
        private String f_version;
        private String f_attributionplace;
        private String f_enginetype;
        private String f_unclosingarea;
        private String f_worktime;
        /**
         * Given to ImageLoader.loadImage as the source of the row picture.
         */
        private String f_img;
        /**
         * Typed as Object, so its runtime type depends on whoever sets it; check it with
         * instanceof before casting.
         */
        private Object f_serviceman;
        private String f_creatortime;
        /**
         * Shown as the row's name text in ChooseAirplaneAdapter.
         */
        private String f_product;
        private String f_zyxl;
        private String f_xhsj;
        /**
         * Also typed as Object; the same care with casts applies as for f_serviceman.
         */
        private Object f_safeday;

        public String getF_id() {
            return f_id;
        }

        public void setF_id(String f_id) {
            this.f_id = f_id;
        }

        public String getF_flystate() {
            return f_flystate;
        }

        public void setF_flystate(String f_flystate) {
            this.f_flystate = f_flystate;
        }

        public String getF_fwz() {
            return f_fwz;
        }

        public void setF_fwz(String f_fwz) {
            this.f_fwz = f_fwz;
        }

        public String getF_devid() {
            return f_devid;
        }

        public void setF_devid(String f_devid) {
            this.f_devid = f_devid;
        }

        public String getF_plid() {
            return f_plid;
        }

        public void setF_plid(String f_plid) {
            this.f_plid = f_plid;
        }

        public String getF_codeno() {
            return f_codeno;
        }

        public void setF_codeno(String f_codeno) {
            this.f_codeno = f_codeno;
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

        public String getF_enginetype() {
            return f_enginetype;
        }

        public void setF_enginetype(String f_enginetype) {
            this.f_enginetype = f_enginetype;
        }

        public String getF_unclosingarea() {
            return f_unclosingarea;
        }

        public void setF_unclosingarea(String f_unclosingarea) {
            this.f_unclosingarea = f_unclosingarea;
        }

        public String getF_worktime() {
            return f_worktime;
        }

        public void setF_worktime(String f_worktime) {
            this.f_worktime = f_worktime;
        }

        public String getF_img() {
            return f_img;
        }

        public void setF_img(String f_img) {
            this.f_img = f_img;
        }

        /**
         * Returns the stored reference as is, with no cast or copy.
         */
        public Object getF_serviceman() {
            return f_serviceman;
        }

        public void setF_serviceman(Object f_serviceman) {
            this.f_serviceman = f_serviceman;
        }

        public String getF_creatortime() {
            return f_creatortime;
        }

        public void setF_creatortime(String f_creatortime) {
            this.f_creatortime = f_creatortime;
        }

        public String getF_product() {
            return f_product;
        }

        public void setF_product(String f_product) {
            this.f_product = f_product;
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

        public void setF_xhsj(String f_xhsj) {
            this.f_xhsj = f_xhsj;
        }

        public Object getF_safeday() {
            return f_safeday;
        }

        public void setF_safeday(Object f_safeday) {
            this.f_safeday = f_safeday;
        }
    }
}
