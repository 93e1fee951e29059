/*
 * Holds the data part of a task-list reply, alongside whatever BaseResponseBody itself holds. A
 * nested DataBean carries user fields (nickname, head icon, f_integnal, f_level, lcode, oknum and
 * scorenum) plus a list of GlistBean task entries. Each GlistBean has a title, an image, score and
 * limit numbers, a sort key, a type and a count. The classes only store and return values and
 * check nothing.
 */
package com.lormevo.sysatia.model.entities.user;

import com.lormevo.sysatia.model.entities.BaseResponseBody;

import java.util.List;

public class TaskListResult extends BaseResponseBody {

    /**
     * Null until setData is called; getData does not create a default DataBean.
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
         * The int fields here and in GlistBean read 0 when never set, so a reader cannot tell a
         * missing value from a real zero.
         */
        private int f_integnal;
        private int f_level;
        /**
         * Stored as a String rather than a number, so any leading zeros in it are kept exactly as
         * set.
         */
        private String lcode;
        private int oknum;
        private int scorenum;
        /**
         * Null until setGlist runs. The setter keeps the caller's list object itself, so changes
         * made to that list later are seen through getGlist.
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

        public int getF_integnal() {
            return f_integnal;
        }

        public void setF_integnal(int f_integnal) {
            this.f_integnal = f_integnal;
        }

        public int getF_level() {
            return f_level;
        }

        public void setF_level(int f_level) {
            this.f_level = f_level;
        }

        public String getLcode() {
            return lcode;
        }

        public void setLcode(String lcode) {
            this.lcode = lcode;
        }

        public int getOknum() {
            return oknum;
        }

        public void setOknum(int oknum) {
            this.oknum = oknum;
        }

        public int getScorenum() {
            return scorenum;
        }

        public void setScorenum(int scorenum) {
            this.scorenum = scorenum;
        }

        public List<GlistBean> getGlist() {
            return glist;
        }

        public void setGlist(List<GlistBean> glist) {
            this.glist = glist;
        }

        /**
         * One task entry; the list order is whatever order it was set in, and f_sort is only
         * stored here, never used to reorder anything.
         */
        public static class GlistBean {
            private String f_title;
            private String f_img;
            /**
             * Kept as an int; it is not summed or checked against f_maxnum or f_num anywhere in
             * this class.
             */
            private int f_scorevalue;
            private String f_other;
            private int f_maxnum;
            /**
             * Only stored. A screen that wants the entries ordered must sort glist by this value
             * itself.
             */
            private int f_sort;
            /**
             * An int code with no set of allowed values here; any int is accepted.
             */
            private int f_type;
            private int f_num;

            public String getF_title() {
                return f_title;
            }

            public void setF_title(String f_title) {
                this.f_title = f_title;
            }

            public String getF_img() {
                return f_img;
            }

            public void setF_img(String f_img) {
                this.f_img = f_img;
            }

            public int getF_scorevalue() {
                return f_scorevalue;
            }

            public void setF_scorevalue(int f_scorevalue) {
                this.f_scorevalue = f_scorevalue;
            }

            public String getF_other() {
                return f_other;
            }

            public void setF_other(String f_other) {
                this.f_other = f_other;
            }

            public int getF_maxnum() {
                return f_maxnum;
            }

            public void setF_maxnum(int f_maxnum) {
                this.f_maxnum = f_maxnum;
            }

            public int getF_sort() {
                return f_sort;
            }

            public void setF_sort(int f_sort) {
                this.f_sort = f_sort;
            }

            public int getF_type() {
                return f_type;
            }

            public void setF_type(int f_type) {
                this.f_type = f_type;
            }

            public int getF_num() {
                return f_num;
            }

            public void setF_num(int f_num) {
                this.f_num = f_num;
            }
        }
    }
}
