/*
 * Holds the data part of a reward reply, alongside whatever BaseResponseBody itself holds. A
 * nested DataBean carries a nickname, a head icon, an int count, a double money total and a list
 * of GlistBean entries. Each GlistBean pairs its own nickname with a money amount.
 */
package com.lormevo.sysatia.model.entities.user;

import com.lormevo.sysatia.model.entities.BaseResponseBody;

import java.util.List;

public class RewardResponse extends BaseResponseBody {

    /**
     * Stays null until setData is called, so a caller of getData must handle null.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String f_nickname;
        private String f_headicon;
        /**
         * As a Java int it reads 0 until it is set, so 0 cannot tell "unset" apart from a real
         * zero.
         */
        private int f_count;
        private double f_moneyall;
        /**
         * setGlist stores the caller's list reference as it is, so later changes to that list show
         * through getGlist; until set, getGlist returns null.
         */
        private List<GlistBean> glist;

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

        public int getF_count() {
            return f_count;
        }

        public void setF_count(int f_count) {
            this.f_count = f_count;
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

        /**
         * Each entry holds only a nickname and an amount; nothing here ties f_money to f_moneyall
         * in DataBean, so any sum is up to the sender.
         */
        public static class GlistBean {
            private String f_nickname;
            private double f_money;

            public String getF_nickname() {
                return f_nickname;
            }

            public void setF_nickname(String f_nickname) {
                this.f_nickname = f_nickname;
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
