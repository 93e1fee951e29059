/*
 * Carries a list of DataBean records under the fields inherited from BaseResponseBody. Each
 * DataBean holds text fields for ids, content, time, link and message. It also holds an optional
 * nested UserBean with the related user's id, account, icon, nickname and type. All three classes
 * are plain holders with getters and setters. The list and nested objects are returned as stored,
 * so changes made through them show up in this object.
 */
package com.lormevo.sysatia.model.entities.mine;

import com.lormevo.sysatia.model.entities.BaseResponseBody;

import java.util.List;

public class CommentAtResult extends BaseResponseBody {
    /**
     * This is null until set, so an empty list and a missing list need separate checks.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Declared static, so instances exist independently of any CommentAtResult.
     */
    public static class DataBean {

        private String f_memid;
        private String f_content;
        /**
         * f_addtime is kept as a String, so sorting by it compares text, not time.
         */
        private String f_addtime;
        private String f_commentid;
        private String f_newsid;
        private String f_url;
        private String f_message;

        public String getF_message() {
            return f_message;
        }

        public void setF_message(String f_message) {
            this.f_message = f_message;
        }

        /**
         * This is null unless setUser is called; check it before reading the nickname or icon.
         */
        private UserBean user;

        public String getF_memid() {
            return f_memid;
        }

        public void setF_memid(String f_memid) {
            this.f_memid = f_memid;
        }

        public String getF_content() {
            return f_content;
        }

        public void setF_content(String f_content) {
            this.f_content = f_content;
        }

        public String getF_addtime() {
            return f_addtime;
        }

        public void setF_addtime(String f_addtime) {
            this.f_addtime = f_addtime;
        }

        public String getF_commentid() {
            return f_commentid;
        }

        public void setF_commentid(String f_commentid) {
            this.f_commentid = f_commentid;
        }

        public String getF_newsid() {
            return f_newsid;
        }

        public void setF_newsid(String f_newsid) {
            this.f_newsid = f_newsid;
        }

        public String getF_url() {
            return f_url;
        }

        public void setF_url(String f_url) {
            this.f_url = f_url;
        }

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        /**
         * Distinct from UserInfo in the login package, and its fields use lowercase names such as
         * f_type rather than f_Type.
         */
        public static class UserBean {

            private String f_id;
            private String f_account;
            private String f_headicon;
            private String f_nickname;
            private int f_type;

            public String getF_id() {
                return f_id;
            }

            public void setF_id(String f_id) {
                this.f_id = f_id;
            }

            public String getF_account() {
                return f_account;
            }

            public void setF_account(String f_account) {
                this.f_account = f_account;
            }

            public String getF_headicon() {
                return f_headicon;
            }

            public void setF_headicon(String f_headicon) {
                this.f_headicon = f_headicon;
            }

            public String getF_nickname() {
                return f_nickname;
            }

            public void setF_nickname(String f_nickname) {
                this.f_nickname = f_nickname;
            }

            public int getF_type() {
                return f_type;
            }

            public void setF_type(int f_type) {
                this.f_type = f_type;
            }
        }
    }
}
