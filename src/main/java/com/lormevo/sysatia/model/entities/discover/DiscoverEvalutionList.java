/*
 * Models a list response: the inherited code and message plus a list of DataBean records. Each
 * record links to its author through MemberBean and to a list of replies through MessageBean. Each
 * reply in turn carries a UserBean. Under Gson's default field naming, the tree is filled by field
 * name, except for the one annotated field. Every level overrides toString, so printing the top
 * object prints the whole nested tree.
 */
package com.lormevo.sysatia.model.entities.discover;

import com.lormevo.sysatia.model.entities.BaseResponseBody;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DiscoverEvalutionList extends BaseResponseBody{

    /**
     * Null when the payload has no data key, so callers iterating it need a null check first. An
     * empty JSON array gives an empty list instead.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "DiscoverEvalutionList{" +
                "code=" + code +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * One entry in the list. f_addtime is kept as the raw String from the payload, with no date
     * parsing here.
     */
    public static class DataBean {

        private String f_id;
        private String f_memid;
        private String f_newsid;
        private String f_description;
        private String f_addtime;
        private MemberBean member;
        /**
         * Gson fills messageX from the JSON key "message". Renaming the field keeps working, but
         * removing or changing the annotation would leave the list null.
         */
        @SerializedName("message")
        private List<MessageBean> messageX;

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

        public String getF_newsid() {
            return f_newsid;
        }

        public void setF_newsid(String f_newsid) {
            this.f_newsid = f_newsid;
        }

        public String getF_description() {
            return f_description;
        }

        public void setF_description(String f_description) {
            this.f_description = f_description;
        }

        public String getF_addtime() {
            return f_addtime;
        }

        public void setF_addtime(String f_addtime) {
            this.f_addtime = f_addtime;
        }

        public MemberBean getMember() {
            return member;
        }

        public void setMember(MemberBean member) {
            this.member = member;
        }

        public List<MessageBean> getMessageX() {
            return messageX;
        }

        public void setMessageX(List<MessageBean> messageX) {
            this.messageX = messageX;
        }

        @Override
        public String toString() {
            return "DataBean{" +
                    "f_id='" + f_id + '\'' +
                    ", f_memid='" + f_memid + '\'' +
                    ", f_newsid='" + f_newsid + '\'' +
                    ", f_description='" + f_description + '\'' +
                    ", f_addtime='" + f_addtime + '\'' +
                    ", member=" + member +
                    ", messageX=" + messageX +
                    '}';
        }

        /**
         * Same five fields as UserBean, but a separate type, so a field added to one is not added
         * to the other.
         */
        public static class MemberBean {

            private String f_id;
            private String f_account;
            private String f_headicon;
            private String f_nickname;
            /**
             * A primitive int, so a missing or null f_type in the payload reads back as 0 rather
             * than null. That 0 cannot be told apart from a real 0.
             */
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

            @Override
            public String toString() {
                return "MemberBean{" +
                        "f_id='" + f_id + '\'' +
                        ", f_account='" + f_account + '\'' +
                        ", f_headicon='" + f_headicon + '\'' +
                        ", f_nickname='" + f_nickname + '\'' +
                        ", f_type=" + f_type +
                        '}';
            }
        }

        /**
         * One reply under an entry. touser is the only field without the f_ prefix, and it is
         * matched by that exact name.
         */
        public static class MessageBean {

            private String f_memid;
            private String f_userid;
            private String touser;
            private String f_content;
            private String f_addtime;
            /**
             * Nested object for the reply's user. It is null when the payload omits it, which
             * toString prints as user=null.
             */
            private UserBean user;

            public String getF_memid() {
                return f_memid;
            }

            public void setF_memid(String f_memid) {
                this.f_memid = f_memid;
            }

            public String getF_userid() {
                return f_userid;
            }

            public void setF_userid(String f_userid) {
                this.f_userid = f_userid;
            }

            public String getTouser() {
                return touser;
            }

            public void setTouser(String touser) {
                this.touser = touser;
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

            public UserBean getUser() {
                return user;
            }

            public void setUser(UserBean user) {
                this.user = user;
            }

            @Override
            public String toString() {
                return "MessageBean{" +
                        "f_memid='" + f_memid + '\'' +
                        ", f_userid='" + f_userid + '\'' +
                        ", touser='" + touser + '\'' +
                        ", f_content='" + f_content + '\'' +
                        ", f_addtime='" + f_addtime + '\'' +
                        ", user=" + user +
                        '}';
            }

            /**
             * Nested inside MessageBean, so elsewhere it is referenced as
             * DiscoverEvalutionList.DataBean.MessageBean.UserBean. It has the same layout as
             * MemberBean and the same default of 0 for f_type.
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

                @Override
                public String toString() {
                    return "UserBean{" +
                            "f_id='" + f_id + '\'' +
                            ", f_account='" + f_account + '\'' +
                            ", f_headicon='" + f_headicon + '\'' +
                            ", f_nickname='" + f_nickname + '\'' +
                            ", f_type=" + f_type +
                            '}';
                }
            }
        }
    }
}
