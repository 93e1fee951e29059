/*
 * Response for the grade screen: a DataBean with head icon, nickname, lcode, nextlcode, two int
 * counts and the list of grades. Field names keep the response's own keys, including the F_
 * prefix, because only reflection fills them. Renaming a field would silently leave it at its
 * default.
 */
package com.lormevo.sysatia.model.entities.user;

import com.lormevo.sysatia.model.entities.BaseResponseBody;

import java.io.Serializable;
import java.util.List;

/**
 * 我的等级
 */
public class MyLevelResult extends BaseResponseBody {

    /**
     * Null when the response has no data object.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * The user's grade, points and the list of grades.
     */
    public static class DataBean {

        private String F_headicon;
        private String F_nickname;
        private String lcode;
        private String nextlcode;
        private int F_integnal;
        private int F_score;
        /**
         * Left null when the response has no glist key.
         */
        private List<GlistBean> glist;

        public String getF_headicon() {
            return F_headicon;
        }

        public String getF_nickname() {
            return F_nickname;
        }

        public String getLcode() {
            return lcode;
        }

        public String getNextlcode() {
            return nextlcode;
        }

        public int getF_integnal() {
            return F_integnal;
        }

        public int getF_score() {
            return F_score;
        }

        public List<GlistBean> getGlist() {
            return glist;
        }

        /**
         * One grade; it travels to the grade detail screen as a Serializable extra.
         */
        public static class GlistBean implements Serializable {

            /**
             * Every field is a String or an int, which keeps this class Serializable as an extra.
             * Adding a field of a non-serializable type would make writing it into an Intent fail.
             */
            private String F_title;
            private String F_code;
            private int F_unlock;
            private String F_description;
            private String F_img;

            public String getF_title() {
                return F_title;
            }

            public String getF_code() {
                return F_code;
            }

            public int getF_unlock() {
                return F_unlock;
            }

            public String getF_description() {
                return F_description;
            }

            public String getF_img() {
                return F_img;
            }
        }
    }
}
