/*
 * Wraps a single DataBean under the inherited response fields. DataBean holds an id, area, name
 * and mobile number as Strings, plus a description of unfixed type.
 */
package com.lormevo.sysatia.model.entities.discover;

import com.lormevo.sysatia.model.entities.BaseResponseBody;

public class HiService extends BaseResponseBody{

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * No toString override here, so printing a DataBean gives the default class-name-and-hash
     * form.
     */
    public static class DataBean {

        private String f_id;
        private String f_area;
        private String f_rname;
        private String f_mobile;
        /**
         * Typed Object, so it holds whatever the deserializer produced for that key, or null.
         * Callers must check its runtime type before casting.
         */
        private Object f_description;

        public String getF_id() {
            return f_id;
        }

        public void setF_id(String f_id) {
            this.f_id = f_id;
        }

        public String getF_area() {
            return f_area;
        }

        public void setF_area(String f_area) {
            this.f_area = f_area;
        }

        public String getF_rname() {
            return f_rname;
        }

        public void setF_rname(String f_rname) {
            this.f_rname = f_rname;
        }

        public String getF_mobile() {
            return f_mobile;
        }

        public void setF_mobile(String f_mobile) {
            this.f_mobile = f_mobile;
        }

        public Object getF_description() {
            return f_description;
        }

        public void setF_description(Object f_description) {
            this.f_description = f_description;
        }
    }
}
