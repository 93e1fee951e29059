/*
 * Response for the reward list: F_count, F_moneyall, the user's head icon and nickname, and one
 * GlistBean per reward. Field names match the response's F_ keys because reflection alone sets
 * them.
 */
package com.lormevo.sysatia.model.entities.user;

import com.lormevo.sysatia.model.entities.BaseResponseBody;

import java.io.Serializable;
import java.util.List;

/**
 * 我的奖励 (红包) 列表
 */
public class RewardListResponse extends BaseResponseBody {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Reward totals and one page of rewards.
     */
    public static class DataBean {

        private int F_count;
        private String F_moneyall;
        private String F_headicon;
        private String F_nickname;
        /**
         * Null, not empty, when the response has no glist key.
         */
        private List<GlistBean> glist;

        public int getF_count() {
            return F_count;
        }

        public String getF_moneyall() {
            return F_moneyall;
        }

        public String getF_headicon() {
            return F_headicon;
        }

        public String getF_nickname() {
            return F_nickname;
        }

        public List<GlistBean> getGlist() {
            return glist;
        }

        /**
         * One reward; it travels to the reward screen as a Serializable extra.
         */
        public static class GlistBean implements Serializable {

            /**
             * This class has only String and int fields, so it can be written as a Serializable
             * extra. The enclosing DataBean is not Serializable and cannot travel that way.
             */
            private int F_state;
            private String F_description;
            private String F_nickname;

            public int getF_state() {
                return F_state;
            }

            public String getF_description() {
                return F_description;
            }

            public String getF_nickname() {
                return F_nickname;
            }
        }
    }
}
