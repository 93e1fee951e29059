/*
 * Wraps one DataBean under the fields inherited from BaseResponseBody. DataBean holds an icon, an
 * int position, a double total and a list of GlistBean entries. Each entry has a nickname, an icon
 * and a double amount, all exposed by plain getters and setters.
 */
package com.lormevo.sysatia.model.entities.mine;

import com.lormevo.sysatia.model.entities.BaseResponseBody;

import java.util.List;

public class RankResponse extends BaseResponseBody {


    /**
     * This is null until setData is called, so check getData() before use.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String f_headicon;
        private int f_mysort;
        private double f_moneyall;
        /**
         * Returned as stored, and nothing here sorts it. Its order is whatever it was built with,
         * and it may be null, so check before iterating.
         */
        private List<GlistBean> glist;

        public String getF_headicon() {
            return f_headicon;
        }

        public void setF_headicon(String f_headicon) {
            this.f_headicon = f_headicon;
        }

        public int getF_mysort() {
            return f_mysort;
        }

        public void setF_mysort(int f_mysort) {
            this.f_mysort = f_mysort;
        }

        public double getF_moneyall() {
            return f_moneyall;
        }

        public void setF_moneyall(double f_moneyall) {
            this.f_moneyall = f_moneyall;
        }

        public List<GlistBean> getGlist() {
            return glist;
        }

        public void setGlist(List<GlistBean> glist) {
            this.glist = glist;
        }

        public static class GlistBean {

            private String f_nickname;
            private String f_headicon;
            private double f_money;

            public String getF_nickname() {
                return f_nickname;
            }

            public void setF_nickname(String f_nickname) {
                this.f_nickname = f_nickname;
            }

            public String getF_headicon() {
                return f_headicon;
            }

            public void setF_headicon(String f_headicon) {
                this.f_headicon = f_headicon;
            }

            public double getF_money() {
                return f_money;
            }

            public void setF_money(double f_money) {
                this.f_money = f_money;
            }
        }
    }
}
