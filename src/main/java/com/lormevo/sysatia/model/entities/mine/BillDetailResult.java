/*
 * Wraps one ItemDetail record under the fields inherited from BaseResponseBody. ItemDetail is a
 * flat holder of a single record's ids, integer codes, two double amounts, description and
 * creation time, with plain getters and setters.
 */
package com.lormevo.sysatia.model.entities.mine;

import com.lormevo.sysatia.model.entities.BaseResponseBody;

public class BillDetailResult extends BaseResponseBody {
    /**
     * This is null until setData is called; check it before calling ItemDetail getters.
     */
    private ItemDetail data;



    public ItemDetail getData() {
        return data;
    }

    public void setData(ItemDetail data) {
        this.data = data;
    }

    public static class ItemDetail {
        private String f_id;
        private String f_memid;
        /**
         * f_category, f_type and f_method are plain ints with no listed values here, and unset
         * they read 0.
         */
        private int f_category;
        private int f_type;
        /**
         * Both amounts are double, so sums of several records can pick up binary rounding: 0.1 +
         * 0.2 gives 0.30000000000000004. Round before display.
         */
        private double f_money;
        private double f_client;
        private int f_method;
        private String f_description;
        /**
         * Creation time is kept as raw text; no parsing or format check happens here.
         */
        private String f_creatortime;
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

        public int getF_category() {
            return f_category;
        }

        public void setF_category(int f_category) {
            this.f_category = f_category;
        }

        public int getF_type() {
            return f_type;
        }

        public void setF_type(int f_type) {
            this.f_type = f_type;
        }

        public double getF_money() {
            return f_money;
        }

        public void setF_money(double f_money) {
            this.f_money = f_money;
        }

        public double getF_client() {
            return f_client;
        }

        public void setF_client(double f_client) {
            this.f_client = f_client;
        }

        public int getF_method() {
            return f_method;
        }

        public void setF_method(int f_method) {
            this.f_method = f_method;
        }

        public String getF_description() {
            return f_description;
        }

        public void setF_description(String f_description) {
            this.f_description = f_description;
        }

        public String getF_creatortime() {
            return f_creatortime;
        }

        public void setF_creatortime(String f_creatortime) {
            this.f_creatortime = f_creatortime;
        }
    }
}
