/*
 * Carries a list of DataBean records under the fields inherited from BaseResponseBody. Each record
 * holds ids, two int codes, a description, a link and a time string, with plain getters and
 * setters and no logic.
 */
package com.lormevo.sysatia.model.entities.mine;

import com.lormevo.sysatia.model.entities.BaseResponseBody;

import java.util.List;

public class SystemNewsResult extends BaseResponseBody {
    /**
     * This is null until setData is called, so treat a null list and an empty list as different
     * cases.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String f_id;
        private String f_memid;
        /**
         * f_ntype and f_state have no listed values here, and an unset int reads 0.
         */
        private int f_ntype;
        private int f_state;
        private String f_description;
        private String f_url;
        /**
         * Time stays as raw text; no parsing or format check happens here.
         */
        private String f_addtime;

        public String getF_id() {
            return f_id;
        }

        public void setF_id(String f_id) {
            this.f_id = f_id;
        }

        public String getF_memid() {
            return f_memid;
        }

        public void setF_memid(String f_memid) {
            this.f_memid = f_memid;
        }

        public int getF_ntype() {
            return f_ntype;
        }

        public void setF_ntype(int f_ntype) {
            this.f_ntype = f_ntype;
        }

        public int getF_state() {
            return f_state;
        }

        public void setF_state(int f_state) {
            this.f_state = f_state;
        }

        public String getF_description() {
            return f_description;
        }

        public void setF_description(String f_description) {
            this.f_description = f_description;
        }

        public String getF_url() {
            return f_url;
        }

        public void setF_url(String f_url) {
            this.f_url = f_url;
        }

        public String getF_addtime() {
            return f_addtime;
        }

        public void setF_addtime(String f_addtime) {
            this.f_addtime = f_addtime;
        }
    }
}
